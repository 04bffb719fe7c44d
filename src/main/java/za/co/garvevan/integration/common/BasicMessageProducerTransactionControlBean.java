package za.co.garvevan.integration.common;

/**
 * Stateless session bean that sends as BasicMessageProducerBean does, in a transacted JMS session that it
 * commits itself.
 */
public class BasicMessageProducerTransactionControlBean extends BasicMessageProducerBean {

    protected boolean isTransacted() {
        return true;
    }
}
