package za.co.garvevan.integration.common;

/**
 * Sends a message to the queue of a message context in a JMS transaction of its own.
 */
public interface BasicMessageProducerTransactionControlLocal extends BasicMessageProducerLocal {
}
