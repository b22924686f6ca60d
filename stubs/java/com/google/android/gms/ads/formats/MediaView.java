/* Stand-in for com.google.android.gms.ads.formats.MediaView (see AdLoader): an empty frame for the ad's media. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private UnifiedNativeAd.MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(UnifiedNativeAd.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
