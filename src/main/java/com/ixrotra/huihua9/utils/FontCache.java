/*
 * Keys combine the asset path and the style, so one font file asked for in two styles is stored
 * twice. Entries are never removed.
 */
package com.ixrotra.huihua9.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Loads each asset font once. */
public class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface getTypeface(String assetPath, Context context, int style) {
        String key = assetPath + "#" + style;
        Typeface typeface = CACHE.get(key);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), assetPath), style);
            CACHE.put(key, typeface);
        }
        return typeface;
    }
}
