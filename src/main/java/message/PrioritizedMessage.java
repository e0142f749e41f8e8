package message;

/**
 * Messages supporting priority.
 */
public interface PrioritizedMessage extends Message {

    /**
     * @return the label of the message.
     */
    public String getLabel();

    /**
     * @return the priority of the message.
     */
    public short getPriority();

}
