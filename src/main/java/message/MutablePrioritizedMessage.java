/*
 * Adds setters for the label and priority that PrioritizedMessage exposes.
 */
package message;

public interface MutablePrioritizedMessage extends MutableMessage, PrioritizedMessage {

    public void setLabel(String recipient);

    public void setPriority(short priority);

}
