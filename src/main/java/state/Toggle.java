/*
 * An enabled flag that can be read and set.
 */
package state;

public interface Toggle {

    boolean isEnabled();

    void setEnabled(boolean enabled);

}
