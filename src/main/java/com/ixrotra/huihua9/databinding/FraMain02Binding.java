/*
 * Looks up the drawing tab's views: two drawing entries, the all-images text, the type TabLayout
 * with its ViewPager2, and a container; three of them take the click listener.
 */
package com.ixrotra.huihua9.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.jhm.R;

/** Hand-written binding of fra_main_02.xml. */
public class FraMain02Binding {
    public final TextView ivImageDraw01;
    public final TextView ivImageDraw02;
    public final TextView tvAllImage;
    public final TabLayout tabLayout;
    public final ViewPager2 vpOne;
    public final FrameLayout container;

    public FraMain02Binding(View root) {
        ivImageDraw01 = root.findViewById(R.id.iv_image_draw01);
        ivImageDraw02 = root.findViewById(R.id.iv_image_draw02);
        tvAllImage = root.findViewById(R.id.tv_all_image);
        tabLayout = root.findViewById(R.id.tabLayout);
        vpOne = root.findViewById(R.id.vp_one);
        container = root.findViewById(R.id.container);
    }

    /**
     * These are the views DrawingTabTest taps: iv_image_draw01 for a blank board, iv_image_draw02
     * for the picture picker, and tv_all_image for the grid of every image.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        ivImageDraw01.setOnClickListener(listener);
        ivImageDraw02.setOnClickListener(listener);
        tvAllImage.setOnClickListener(listener);
    }
}
