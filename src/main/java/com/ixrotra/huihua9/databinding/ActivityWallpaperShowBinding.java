/*
 * Holds the grid screen's RecyclerView, found by id recycler; setOnClickListener wires the
 * listener to no view.
 */
package com.ixrotra.huihua9.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lgzkmbg.jhm.R;

/** Hand-written binding of activity_wallpaper_show.xml. */
public class ActivityWallpaperShowBinding {
    public final RecyclerView recycler;

    public ActivityWallpaperShowBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
    }

    public void setOnClickListener(View.OnClickListener listener) {
    }
}
