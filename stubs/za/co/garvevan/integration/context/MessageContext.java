package za.co.garvevan.integration.context;

import java.io.Serializable;

/**
 * Stand-in for the maker's message context: the JNDI names of a JMS connection factory, a queue and a reply
 * queue, the correlation id of the message to receive, and how long to wait for it (milliseconds).
 */
public class MessageContext implements Serializable {
    private final String connectionFactoryName;
    private final String queueName;
    private String replyQueueName;
    private String correlationId;
    private long timeout;

    public MessageContext(String connectionFactoryName, String queueName) {
        this.connectionFactoryName = connectionFactoryName;
        this.queueName = queueName;
    }

    public String getConnectionFactoryName() { return connectionFactoryName; }
    public String getQueueName() { return queueName; }
    public String getReplyQueueName() { return replyQueueName; }
    public void setReplyQueueName(String replyQueueName) { this.replyQueueName = replyQueueName; }
    public String getCorrelationId() { return correlationId; }
    public void setCorrelationId(String correlationId) { this.correlationId = correlationId; }
    public long getTimeout() { return timeout; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
}
