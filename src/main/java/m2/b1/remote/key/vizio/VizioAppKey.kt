/*
 * Lists apps that can be launched on a Vizio target, each given as a namespace number, an app id
 * string and a message payload. Namespace 2 entries use small numeric ids. Namespace 0 entries
 * pair an id with a JSON message naming a cast namespace and a cast message. Namespaces 3 and 5
 * hold one entry each.
 */
package m2.b1.remote.key.vizio

enum class VizioAppKey(val nameSpace: Int, val appid: String, val message: String) {

    HULU(2, "3", ""),
    PRIME_VIDEO(2, "4", ""),
    CRACKLE(2, "5", ""),
    IHEARTRADIO(2, "6", ""),
    FANDANGO_NOW(2, "7", ""),
    PLEX(2, "9", ""),
    NBC(2, "10", ""),
    BAEBLE(2, "11", ""),
    CURIOSITY_STREAM(2, "12", ""),
    NEWSY(2, "15", ""),
    DOVE_CHANNEL(2, "16", ""),
    CONTV(2, "18", ""),
    TOON_GOGGLES(2, "21", ""),
    /**
     * The namespace and app id are not unique: TOON_GOGGLES and VUDU both use 2 and "21". A lookup
     * by those two values alone cannot tell them apart.
     */
    VUDU(2, "21", "https://my.vudu.com/castReceiver/index.html?launch-source=app-icon"),
    WATCHFREE(2, "22", ""),
    FILMRISE(2, "24", ""),
    TASTE_IT(2, "26", ""),
    ASIAN_CRUSH(2, "27", "https://html5.asiancrush.com/?ua=viziosmartcast"),
    DAZN(2, "34", ""),
    FLIXFLING(2, "36", ""),
    CBS_ALL_ACCESS(2, "37", ""),
    FITFUSION(2, "39", ""),
    REDBOX(2, "41", ""),
    CBS_CBS_NEWS(2, "42", ""),
    COCORO_TV(2, "55", ""),
    LOVE_DESTINATION(2, "57", ""),
    HAYSTACK_TV(
        0,"898AF734",
        "{\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\",\"CAST_MESSAGE\":{\"type\":\"LOAD\",\"media\":{},\"autoplay\":true,\"currentTime\":0,\"customData\":{\"platform\":\"sctv\"}}}"
    ),
    XUMO(
        0,"36E1EA1F",
        "{\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\",\"CAST_MESSAGE\":{\"type\":\"LOAD\",\"media\":{},\"autoplay\":true,\"currentTime\":0,\"customData\":{}}}"
    ),
    PLUTO_TV(
        0,"E6F74C01",
        "{\"CAST_NAMESPACE\":\"urn:x-cast:tv.pluto\",\"CAST_MESSAGE\":{\"command\":\"initializePlayback\",\"channel\":\"\",\"episode\":\"\",\"time\":0}}"
    ),
    NETFLIX(3, "1", ""),
    YOUTUBE_TV(5, "1", "")

}
