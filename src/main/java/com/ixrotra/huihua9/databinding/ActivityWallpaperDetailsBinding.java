/*
 * Looks up the details screen's four views once from the inflated root. setOnClickListener sends
 * taps on back, save and set to one shared listener, and leaves ivDetails without one.
 */
package com.ixrotra.huihua9.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lgzkmbg.jhm.R;

/** Hand-written binding of activity_wallpaper_details.xml. */
public class ActivityWallpaperDetailsBinding {
    public final ImageView ivDetails;
    public final ImageView ivBack;
    public final TextView ivSave;
    public final TextView tvSet;

    public ActivityWallpaperDetailsBinding(View root) {
        ivDetails = root.findViewById(R.id.iv_details);
        ivBack = root.findViewById(R.id.iv_back);
        ivSave = root.findViewById(R.id.iv_save);
        tvSet = root.findViewById(R.id.tv_set);
    }

    /**
     * All three views must exist in the layout: a missing id leaves its field null, and this call
     * would then throw.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivSave.setOnClickListener(listener);
        tvSet.setOnClickListener(listener);
    }
}
