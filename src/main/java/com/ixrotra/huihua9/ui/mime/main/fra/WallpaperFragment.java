/*
 * Shows the wallpapers stored under one category in a two-column staggered grid and opens the
 * details screen for the tapped item. newInstance puts the category name in the arguments;
 * initView reads it back, loads the matching rows from the wallpaper table and hands them to
 * WallpaperAdapter. bindEvent attaches the item click listener to the adapter that initView
 * creates, so initView must run before it.
 */
package com.ixrotra.huihua9.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.lgzkmbg.jhm.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.ixrotra.huihua9.adapter.WallpaperAdapter;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.databinding.FraImageListBinding;
import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.ixrotra.huihua9.utils.DimenUtil;

import java.util.List;

public class WallpaperFragment extends BaseFragment<FraImageListBinding, BasePresenter> {
    private WallpaperAdapter wallpaperAdapter;
    private String name;
    /**
     * Filled once in initView from getByCategory(name).
     */
    private List<WallpaperEntity> wallpaperEntityList;
    /**
     * The name goes through the arguments Bundle, so it is still there when the fragment is
     * re-created; initView reads it back under the same "name" key.
     */
    public static WallpaperFragment newInstance(String name) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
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
        wallpaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // data is the clicked item, cast to WallpaperEntity and passed to the details
                // screen.
                WallpaperDetailsActivity.start(mContext, (WallpaperEntity) data);

            }
        });
    }

    @Override
    public void initView() {
        //Fragment 传递参数接收参数
        name = getArguments().getString("name");
        // The grid shows whatever getByCategory returns for this category name.
        wallpaperEntityList = DatabaseManager.getInstance(mContext).getWallpaperDao().getByCategory(name);
        wallpaperAdapter = new WallpaperAdapter(mContext, wallpaperEntityList, R.layout.item_iamge);
        // Two columns laid out vertically; 10 dp, converted to pixels, is the padding given to
        // SimplePaddingDecoration.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvOne.setLayoutManager(layoutManager);
        binding.rvOne.addItemDecoration(new SimplePaddingDecoration(mContext, DimenUtil.dp2px(mContext, 10f)));
        binding.rvOne.setAdapter(wallpaperAdapter);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Registered in a field initializer as registerForActivityResult requires; a RESULT_OK result
     * with a non-empty image extra is only logged.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                String url = intent.getStringExtra("image");
                if (!StringUtils.isEmpty(url)) {
                    LogUtil.log("----------------------", "存储路径" + url);

                }

            }


        }
    });
}
