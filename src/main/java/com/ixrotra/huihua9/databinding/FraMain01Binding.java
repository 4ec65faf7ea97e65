/*
 * Looks up the home tab's views: the gallery ViewPager, the all-wallpapers text, the category
 * TabLayout with its ViewPager2, and a frame container. Only tvAllWallpaper takes the click
 * listener. The tabLayout and vp_one ids recur in the drawing tab's layout, and AppTest.remadeTabs
 * finds the tabs by that shared id.
 */
package com.ixrotra.huihua9.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.jhm.R;

/** Hand-written binding of fra_main_01.xml. */
public class FraMain01Binding {
    public final ViewPager viewpager;
    public final TextView tvAllWallpaper;
    public final TabLayout tabLayout;
    public final ViewPager2 vpOne;
    public final FrameLayout container5;

    public FraMain01Binding(View root) {
        viewpager = root.findViewById(R.id.viewpager);
        tvAllWallpaper = root.findViewById(R.id.tv_all_wallpaper);
        tabLayout = root.findViewById(R.id.tabLayout);
        vpOne = root.findViewById(R.id.vp_one);
        container5 = root.findViewById(R.id.container5);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        tvAllWallpaper.setOnClickListener(listener);
    }
}
