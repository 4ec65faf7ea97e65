/*
 * Lists locally stored wallpapers or drawable images in a two-column grid, chosen by the kind
 * extra, with the type extra used as the toolbar title. initView reads both extras, then
 * initializeData fills the list from DatabaseManager and setupRecyclerView builds the matching
 * adapter. bindEvent then attaches an item listener to that adapter. Tapping a wallpaper opens
 * WallpaperDetailsActivity, while tapping an image opens BoardActivity02 with the image URL. Any
 * kind other than the two constants leaves the grid without an adapter or listener.
 */
package com.ixrotra.huihua9.ui.mime.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lgzkmbg.jhm.R;
import com.viterbi.basecore.I1I;
import com.viterbi.board.ui.draw02.BoardActivity02;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.ixrotra.huihua9.adapter.ImageAdapter;
import com.ixrotra.huihua9.adapter.WallpaperAdapter;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.databinding.ActivityWallpaperShowBinding;
import com.ixrotra.huihua9.entitys.ImageEntity;
import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class WallpaperShowActivity extends WrapperBaseActivity<ActivityWallpaperShowBinding, BasePresenter> {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_KIND = "kind";
    /**
     * Only these two kind values do anything. Each method compares kind against them with equals,
     * so a null or other kind matches neither.
     */
    private static final String KIND_WALLPAPER = "wallpaper";
    private static final String KIND_IMAGE = "image";
    private static final String TYPE_ALL_GALLERY = "全部图库";
    private String type;
    private String kind;
    private List<WallpaperEntity> wallpaperEntityList;
    private WallpaperAdapter wallpaperAdapter;
    private List<ImageEntity> imageEntityList;
    private ImageAdapter imageAdapter;

    private void initializeData() {
        // Both lists start empty, so the one not chosen by kind is never null.
        wallpaperEntityList = new ArrayList<>();
        imageEntityList = new ArrayList<>();
        if (KIND_WALLPAPER.equals(kind)) {
            // Only the exact TYPE_ALL_GALLERY string uses getAll(). Every other type, null
            // included, uses getFirst(30).
            wallpaperEntityList = TYPE_ALL_GALLERY.equals(type)
                    ? DatabaseManager.getInstance(mContext).getWallpaperDao().getAll()
                    : DatabaseManager.getInstance(mContext).getWallpaperDao().getFirst(30);
        } else if (KIND_IMAGE.equals(kind)) {
            // Images have no type filter, so every stored row is loaded.
            imageEntityList = DatabaseManager.getInstance(mContext).getImageDao().getAll();
        }
    }

    private void setupRecyclerView() {
        if (KIND_WALLPAPER.equals(kind)) {
            wallpaperAdapter = new WallpaperAdapter(mContext, wallpaperEntityList, R.layout.item_iamge);
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Both branches space items with 10 dp, turned into pixels by DimenUtil.dp2px.
            binding.recycler.addItemDecoration(new SimplePaddingDecoration(mContext, DimenUtil.dp2px(mContext, 10)));
            binding.recycler.setAdapter(wallpaperAdapter);
        } else if (KIND_IMAGE.equals(kind)) {
            imageAdapter = new ImageAdapter(mContext, imageEntityList, R.layout.item_iamge);
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.recycler.addItemDecoration(new SimplePaddingDecoration(mContext, DimenUtil.dp2px(mContext, 10)));
            binding.recycler.setAdapter(imageAdapter);
        }
    }

    /**
     * type serves both as the toolbar title and as the getAll selector in initializeData, so the
     * title string decides how many wallpapers are shown.
     */
    public static void startActivity(Context context, String type, String kind) {
        Intent intent = new Intent(context, WallpaperShowActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_KIND, kind);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Needs setupRecyclerView to have built the adapter for the same kind first; otherwise the
        // adapter field would be null.
        if (KIND_WALLPAPER.equals(kind)) {
            wallpaperAdapter.setOnItemClickLitener((view, position, wallpaperEntity) -> WallpaperDetailsActivity.start(mContext, (WallpaperEntity) wallpaperEntity));
        } else if (KIND_IMAGE.equals(kind)) {
            imageAdapter.setOnItemClickLitener((view, position, imageEntity) -> {
                // 跳转到画板界面
                Intent intent = new Intent(mContext, BoardActivity02.class);
                // Passes the image's URL to the drawing board under extra_image_path.
                intent.putExtra("extra_image_path", ((ImageEntity) imageEntity).getImgUrl());
                startActivity(intent);
            });
        }
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        kind = getIntent().getStringExtra(EXTRA_KIND);

        initToolBar(type);
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);

        // Data loads before the recycler is set up because the adapters are built around these
        // lists.
        initializeData();
        setupRecyclerView();

        I1I.I丨L().ILL(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }

    @Override
    public void onClickCallback(View view) {
    }
}
