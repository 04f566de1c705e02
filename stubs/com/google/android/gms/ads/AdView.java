/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (an ad service, not rebuilt here): an
 * empty view that never loads an ad, so its listener is never told of one and the frames that
 * wait for an ad stay hidden.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the listener, whereas the SDK's AdView keeps and calls it.
     */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad service is reached: nothing loads. */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
