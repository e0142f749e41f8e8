package app.auth;

import org.apache.thrift.TEnum;

/**
 * A utility class for flag that extend {@link TEnum}.
 */

public class FlagUtil {

    /**
     * Combine all of the set flags into an <code>int</code> that can be easily compared.
     * @param value - starting point, eg 0x0, 0x1 etc.
     * @param flags - flags
     * @param <T>   - a type that extends TEnum
     * @return newly combined flags
     */
    public static <T extends TEnum> int combineFlags(int value,
                                                        T... flags) {
        // ORs in each flag; an empty list returns value unchanged. For example, 0x1 with flags of
        // 0x2 and 0x4 gives 0x7.
        for (T flag : flags) {
            value |= flag.getValue();
        }
        return value;
    }

    /**
     * Check if a {@link TEnum} is present in a value
     * @param value Value to check
     * @param flag flag to be verified
     * @param <T>   - a type that extends TEnum
     * @return true if a {@link TEnum} is present
     */
    public static <T extends TEnum> boolean hasFlag(int value,
                                                   T flag) {
        // A flag whose value is 0 always counts as present.
        return containsAllFlags(value, flag);
    }

    /**
     * Check whether all given flags contained in a value
     * @param value  value to be checked
     * @param flags flags to be verified
     * @param <T>   - a type that extends TEnum
     * @return true if flags contained in the value else false
     */
    public static <T extends TEnum> boolean containsAllFlags(int value,
                                                            T... flags) {
        int combinedFlags = unionFlags(flags);
        // Every bit of the union must be set. With no flags the union is 0, so the result is true.
        return (value & combinedFlags) == combinedFlags;
    }

    /**
     * Check if value contains at least one flag enabled
     * @param value value to check
     * @param flags flags to check in value
     * @param <T>   - a type that extends TEnum
     * @return true if any of flags enabled
     */
    public static <T extends TEnum> boolean containsAnyFlag(int value,
                                                           T... flags) {
        int combinedFlags = unionFlags(flags);
        // With no flags the union is 0, so the result is always false.
        return (value & combinedFlags) != 0;
    }

    /**
     * Check if value equals the union of the given flags
     * @param value value to check
     * @param flags flags to compare with the value
     * @param <T>   - a type that extends TEnum
     * @return true if value equals the union of the flags
     */
    public static <T extends TEnum> boolean equalsFlags(int value,
                                                       T... flags) {
        // Exact match: any extra bit in value gives false.
        return value == unionFlags(flags);
    }

    /**
     * Check if value is none flag combination
     * @param value - value to be checked
     * @return true if value is none flag combination
     */
    public static boolean isNone(int value) {
        return value == 0x0;
    }

    /**
     * Union all flags
     * @param flags flags to check in value
     * @param <T>   - a type that extends TEnum
     * @return union of all flags
     */
    public static <T extends TEnum> int unionFlags(T... flags) {
        return combineFlags(0x0, flags);
    }

    /**
     * Xor given flags
     * @param value Value to be used as starting point
     * @param flags flags to be xored
     * @param <T>   - a type that extends TEnum
     * @return xored flag combination
     */
    public static <T extends TEnum> int xorFlags(int value, T... flags) {
        // XOR toggles bits, so a flag listed twice cancels itself. For example, 0x3 with a flag of
        // 0x1 gives 0x2.
        for (T flag : flags) {
            value ^= flag.getValue();
        }
        return value;
    }
}
