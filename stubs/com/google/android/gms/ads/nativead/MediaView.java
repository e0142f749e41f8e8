// Stand-in for the Google Mobile Ads SDK view of the same name (see ../StandIn.java).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }

    /**
     * Only stored here; nothing is drawn, unlike the SDK.
     */
    public void setMediaContent(MediaContent content) { mediaContent = content; }
    public MediaContent getMediaContent() { return mediaContent; }
}
