/*
 * Stand-in for the AdMob banner view of Google Play services, which no registry here serves.
 * It is a plain View that the layouts show as a grey strip; loadAd asks no ad service.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
