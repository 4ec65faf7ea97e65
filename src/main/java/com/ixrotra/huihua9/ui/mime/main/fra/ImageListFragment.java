/*
 * The drawing type travels in the fragment's arguments under "type". initView reads it back,
 * queries the image table for that type on the calling thread, and sets up the grid. bindEvent
 * then hooks the adapter's taps to start BoardActivity02 with the tapped image's URL.
 */
package com.ixrotra.huihua9.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lgzkmbg.jhm.R;
import com.viterbi.board.ui.draw02.BoardActivity02;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.ixrotra.huihua9.adapter.ImageAdapter;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.databinding.FraImageListBinding;
import com.ixrotra.huihua9.entitys.ImageEntity;
import com.ixrotra.huihua9.utils.DimenUtil;

/** One drawing type's page: its pictures in two staggered columns; a tap opens the board over one. */
public class ImageListFragment extends BaseFragment<FraImageListBinding, BasePresenter> {
    private ImageAdapter imageAdapter;

    /**
     * Build pages through this method. initView reads the type from the arguments, and a fragment
     * made with the bare constructor has none, so getArguments would return null.
     */
    public static ImageListFragment newInstance(String type) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_image_list;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // imageAdapter is created only in initView, so this must run after it.
        imageAdapter.setOnItemClickLitener((view, position, data) -> {
            Intent intent = new Intent(mContext, BoardActivity02.class);
            // DrawingTabTest reads the image URL back under this same key.
            intent.putExtra("extra_image_path", ((ImageEntity) data).getImgUrl());
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
        String type = getArguments().getString("type");
        // The rows are read once, here. The type must equal the type column exactly, and a type
        // with no rows gives an empty grid.
        imageAdapter = new ImageAdapter(mContext, DatabaseManager.getInstance(mContext).getImageDao().getByType(type), R.layout.item_iamge);
        binding.rvOne.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvOne.addItemDecoration(new SimplePaddingDecoration(mContext, DimenUtil.dp2px(mContext, 10f)));
        binding.rvOne.setAdapter(imageAdapter);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
