/*
 * Forwards to ChannelFilter.detectBrand; despite the method name, no IP address is read.
 */
package brand

import com.connectsdk.device.ConnectableDevice

object TvBrandUtils {
    /** The brand shown for a device in the search list, e.g. "Roku" or "Other". */
    fun getBrandNameByIp(device: ConnectableDevice): String = ChannelFilter.detectBrand(device)
}
