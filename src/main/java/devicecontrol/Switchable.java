/*
 * Declares an enabled state that implementers expose through a boolean setter and getter.
 */
package devicecontrol;

public interface Switchable {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
