/*
 * Shows each IconEntity as one picture page in a ViewPager. instantiateItem builds a fresh
 * ImageView for the position, adds it to the container and returns that same view as the page's
 * key. That is why isViewFromObject compares by identity, and why destroyItem casts the key back
 * to a View to remove it.
 */
package com.ixrotra.huihua9.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixrotra.huihua9.entitys.IconEntity;

import java.util.List;

/** The home gallery's pages, one picture each. */
public class GalleryAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The given list is kept as is, not copied, so getCount follows its size.
     */
    private final List<IconEntity> list;

    public GalleryAdapter(Context context, List<IconEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(list.get(position).getIcon());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
