/*
 * Immutable holder of three strings fixed by the constructor; the fields are public and final and
 * each getter returns its field as is, null included.
 */
package app.player.service;

/**
 * What a player has loaded, as the player's user sees it: the source, its metadata and any extra
 * data, each as the player was given it (SimplePlayerMediaInfo carries the same three on the wire).
 */
public class MediaInfo {
    public final String source;
    public final String metadata;
    public final String extra;

    public MediaInfo(String source, String metadata, String extra) {
        this.source = source;
        this.metadata = metadata;
        this.extra = extra;
    }

    public String getSource() {
        return source;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getExtra() {
        return extra;
    }
}
