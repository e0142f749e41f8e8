/*
 * Extends MessageImpl with a label and a short priority held in plain fields; until they are set,
 * the label is null and the priority is 0.
 */
package message;

public class PrioritizedMessageImpl extends MessageImpl implements MutablePrioritizedMessage {

    private String label;
    private short priority;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public short getPriority() {
        return priority;
    }

    @Override
    public void setPriority(short priority) {
        this.priority = priority;
    }

}
