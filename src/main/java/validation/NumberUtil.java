/*
 * Range check for integers read from the network: zero and positive values pass, negative values
 * fail.
 */
package validation;

/** Checks on numbers read from the network, e.g. the sequence in an mDNS service name. */
public class NumberUtil {
    /** A sequence or version number: zero or more. */
    public static boolean isValid(int number) {
        return number >= 0;
    }
}
