/*
 * Picks a brand string for a discovered device from the services it exposes and the words in its
 * maker, name and model.
 */
package brand

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.CastService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService

/**
 * Tells a discovered TV's brand from the services it answered for and from the maker, name and
 * model in its description. The names are the ones the connect dispatch and the brand logos use.
 */
object ChannelFilter {
    fun detectBrand(device: ConnectableDevice): String {
        // Null fields are skipped and the rest joined with spaces and lowercased, so matching
        // ignores case; with all three null the text is empty and only the service checks can
        // match.
        val text = listOfNotNull(device.manufacturer, device.friendlyName, device.modelName)
            .joinToString(" ").lowercase()
        // \b word boundaries mean a word counts only as a whole token. Example: "lg electronics"
        // matches "lg", but a token that merely contains those letters does not.
        fun has(word: String) = Regex("\\b$word\\b").containsMatchIn(text)
        // The first matching branch wins, so order matters: a name holding both a maker word and
        // "android" gets the maker, and the Cast service check comes last of all.
        return when {
            device.getServiceByName(RokuService.ID) != null || has("roku") -> "Roku"
            device.getServiceByName(WebOSTVService.ID) != null || has("lg") -> "LG"
            has("samsung") -> "Samsung"
            has("sony") || has("bravia") -> "Sony"
            has("tcl") -> "TCL"
            has("vizio") -> "Vizio"
            has("panasonic") -> "Panasonic TV"
            // "fire tv" is a plain substring test, not bounded by \b like the others.
            has("amazon") || text.contains("fire tv") -> "Fire TV"
            has("android") || device.getServiceByName(CastService.ID) != null -> "Android TV"
            else -> "Other"
        }
    }
}
