package com.viterbi.common.base;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the maker's common library: BaseActivity under a toolbar with back button and title. */
public abstract class WrapperBaseActivity<VB, P extends BasePresenter> extends BaseActivity<VB, P> {
    private ImageView imageViewLeft;
    private TextView titleView;

    @Override
    protected View wrapContent(View root) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        imageViewLeft = new ImageView(this);
        imageViewLeft.setOnClickListener(v -> finish());
        toolbar.addView(imageViewLeft, size, size);
        titleView = new TextView(this);
        toolbar.addView(titleView);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, size);
        page.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    protected void initToolBar(String title) {
        titleView.setText(title);
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }
}
