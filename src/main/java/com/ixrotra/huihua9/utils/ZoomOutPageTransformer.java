/*
 * At position 0 a page has scale 1 and alpha 1. At 0.5 away it has scale 0.925 and alpha 0.75.
 * From 1 away onward, scale stays at 0.85 and alpha at 0.5.
 */
package com.ixrotra.huihua9.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks and fades the gallery pages beside the current one. */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
