/*
 * Pairs each Sony remote button or app shortcut with the string a caller sends for it. The enum
 * only holds these strings: every entry needs one, because the constructor has no default. Two
 * kinds share the one code field, opaque IRCC strings for buttons and dotted activity paths for
 * launches, so a caller must decide by entry which kind it has. Declaration order sets ordinal()
 * and values() order, with the digits listed Num1 to Num9 and then Num0.
 */
package app.remote.key.sony

/**
 * Sony keys: the remote keys carry their IRCC code, the LAUNCH_* keys the app's uri.
 */
enum class KeySony(val code: String) {
    Power("AAAAAQAAAAEAAAAVAw=="),
    Input("AAAAAQAAAAEAAAAlAw=="),
    Left("AAAAAQAAAAEAAAA0Aw=="),
    Right("AAAAAQAAAAEAAAAzAw=="),
    Up("AAAAAQAAAAEAAAB0Aw=="),
    Down("AAAAAQAAAAEAAAB1Aw=="),
    NumOK("AAAAAQAAAAEAAABlAw=="),
    Back("AAAAAgAAAJcAAAAjAw=="),
    Home("AAAAAQAAAAEAAABgAw=="),
    Mute("AAAAAQAAAAEAAAAUAw=="),
    ChannelUp("AAAAAQAAAAEAAAAQAw=="),
    ChannelDown("AAAAAQAAAAEAAAARAw=="),
    VolumeUp("AAAAAQAAAAEAAAASAw=="),
    VolumeDown("AAAAAQAAAAEAAAATAw=="),
    Forward("AAAAAgAAAJcAAAAcAw=="),
    Rewind("AAAAAgAAAJcAAAAbAw=="),
    Pause("AAAAAgAAAJcAAAAZAw=="),
    Play("AAAAAgAAAJcAAAAaAw=="),
    Num1("AAAAAQAAAAEAAAAAAw=="),
    Num2("AAAAAQAAAAEAAAABAw=="),
    Num3("AAAAAQAAAAEAAAACAw=="),
    Num4("AAAAAQAAAAEAAAADAw=="),
    Num5("AAAAAQAAAAEAAAAEAw=="),
    Num6("AAAAAQAAAAEAAAAFAw=="),
    Num7("AAAAAQAAAAEAAAAGAw=="),
    Num8("AAAAAQAAAAEAAAAHAw=="),
    Num9("AAAAAQAAAAEAAAAIAw=="),
    Num0("AAAAAQAAAAEAAAAJAw=="),
    /**
     * From here on code holds a dotted activity path rather than an IRCC string.
     */
    LAUNCH_NETFLIX("com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity"),
    LAUNCH_YOUTUBE("com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity"),
    LAUNCH_PRIME_VIDEO("com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity"),
    LAUNCH_DISPLAY("com.sony.dtv.com.disney.disneyplus.com.bamtechmedia.dominguez.main.MainActivity"),
}
