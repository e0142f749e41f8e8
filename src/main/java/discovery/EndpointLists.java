/*
 * Set-like helpers over device lists. Two of them return the devices of one list that are absent
 * from another, and one picks devices present in both lists whose chosen properties changed.
 * Membership uses DeviceInfo.equals through removeAll and indexOf, and the input lists are never
 * modified.
 */
package discovery;

import calbedor.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class EndpointLists {

    public static List<DeviceInfo> complementOf(List<DeviceInfo> minusList, List<DeviceInfo> fromList) {
        // Copying first leaves fromList unchanged. The result holds fromList's entries not in
        // minusList, in their order, so [A, B, C] minus [B] gives [A, C].
        ArrayList<DeviceInfo> oldList = new ArrayList<DeviceInfo>(fromList);
        oldList.removeAll(minusList);
        return oldList;
    }

    /**
     * Returns a sublist of {@code toList} containing those devices for which
     * at least one of the provided {@code properties} had different values
     * between the equivalent device in {@code fromList}
     */
    public static List<DeviceInfo> filterMatching(List<DeviceInfo> fromList, List<DeviceInfo> toList,
            String... properties) {
        List<DeviceInfo> res = new ArrayList<>();

        for (DeviceInfo toDevice : toList) {
            // Devices found only in toList are skipped, and if fromList has duplicates the first
            // equal entry is used.
            int fromIndex = fromList.indexOf(toDevice);
            if (fromIndex != -1) {
                DeviceInfo fromDevice = fromList.get(fromIndex);
                for (String property : properties) {
                    String fromPropVal = fromDevice.getProperties().getProperty(property);
                    String toPropVal = toDevice.getProperties().getProperty(property);

                    // The break adds each device at most once even when several properties differ;
                    // with no properties given, nothing is added.
                    if (!equalsNullSafe(fromPropVal, toPropVal)) {
                        res.add(toDevice);
                        break;
                    }
                }
            }
        }

        return res;
    }

    public static boolean equalsNullSafe(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Works like complementOf with the arguments swapped: it returns the entries of toList that
     * fromList lacks.
     */
    public static List<DeviceInfo> difference(List<DeviceInfo> toList, List<DeviceInfo> fromList) {
        ArrayList<DeviceInfo> oldList = new ArrayList<DeviceInfo>(toList);
        oldList.removeAll(fromList);
        return oldList;
    }
}
