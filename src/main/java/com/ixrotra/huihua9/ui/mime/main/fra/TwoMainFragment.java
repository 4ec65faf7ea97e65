/*
 * initView creates the presenter, then either fetches the image JSON or calls initTabs directly;
 * queryJsonSuccess stores the parsed rows and then calls initTabs. initTabs builds pages and tabs,
 * and setTabIcon and updateTabView restyle each tab's custom view by finding constraintLayout and
 * iv_image in it and picking the icon by tab position. The picture route runs start (permission
 * request, then the picker), then the selection callback, then launcher, which opens the board for
 * a result.
 */
package com.ixrotra.huihua9.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.jhm.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.board.ui.draw02.BoardActivity02;
import com.viterbi.board.utils.GlideEngine2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.ixrotra.huihua9.common.DataProvider;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.databinding.FraMain02Binding;
import com.ixrotra.huihua9.entitys.ImageEntity;
import com.ixrotra.huihua9.ui.mime.main.MainPresenter;
import com.ixrotra.huihua9.ui.mime.main.MainPresenterImpl;
import com.ixrotra.huihua9.ui.mime.main.MainView;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperShowActivity;
import com.ixrotra.huihua9.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing tab. It holds one ImageListFragment per type from getDrawingTypes(), with entries for freehand
 * drawing and for drawing over a picked picture. Image rows are downloaded only when the image
 * table reports 0.
 */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, MainPresenter> implements MainView {
    /**
     * Created once per view in initTabs and emptied on each later call.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * mTitle and mFragmentList are index-aligned; onConfigureTab reads mTitle by pager position.
     */
    List<String> mTitle;
    List<Fragment> mFragmentList;
    /**
     * Kept so a later initTabs can detach it before attaching a new mediator.
     */
    private TabLayoutMediator mMediator;

    /**
     * Can run more than once. The adapter and pager settings are set up once per view,
     * and the pages and mediator are rebuilt each time.
     */
    private void initTabs() {
        if (binding.vpOne.getAdapter() == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // Keeps up to 2 pages on each side of the current one alive.
            binding.vpOne.setOffscreenPageLimit(2);
            // A null indicator removes the underline; selection shows only through the tab
            // background and icon.
            binding.tabLayout.setSelectedTabIndicator(null);
            binding.vpOne.setAdapter(v2Adapter);
        }
        // Clears the pages from an earlier call so they are not doubled.
        v2Adapter.clearAllFragment();


        mTitle = new ArrayList();
        mFragmentList = new ArrayList<>();
        // One title and one page per drawing type, in the same order, so tab n shows type n.
        for (String type : DataProvider.getDrawingTypes()) {
            mTitle.add(type);

            mFragmentList.add(ImageListFragment.newInstance(type));
        }


        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }

        //先解除之前的TabLayoutMediator再创建新的
        if (mMediator != null) {
            mMediator.detach();
        }

        // attach() creates one tab per page and calls this for each; every tab starts with the
        // white background and its unselected icon.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.vpOne, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                View inflate = LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_image_tab, null);
                TextView textView = inflate.findViewById(R.id.tv_title);
                ImageView imageView = inflate.findViewById(R.id.iv_image);

                ConstraintLayout constraintLayout = inflate.findViewById(R.id.constraintLayout);
                constraintLayout.setBackgroundResource(R.drawable.shape_white_r88);
                textView.setText(title);
                // setTabIcon has icon pairs only for positions 0 to 4; a tab at position 5 or
                // later keeps the default, the unselected icon of position 0, in both states.
                setTabIcon(imageView, position, false);
                tab.setCustomView(inflate);

            }
        });

        // The newly selected tab turns red with its selected icon, and the tab left goes back to
        // white with its unselected icon; both skip a tab with no custom view.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    updateTabView(tab, R.drawable.shape_red_r88, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    updateTabView(tab, R.drawable.shape_white_r88, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mMediator.attach();
        // Tells the pager the page list changed after the clear and re-add.
        v2Adapter.notifyDataSetChanged();

    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        // Created before the count check because the download goes through the presenter.
        createPresenter(new MainPresenterImpl(this));
        // Count 0 starts the download and initTabs runs later from queryJsonSuccess; otherwise it
        // runs here with the stored rows.
        if (DatabaseManager.getInstance(mContext).getImageDao().count() == 0) {
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=MKMYDCEQ982651324405657600");
        } else {
            initTabs();
        }
        com.viterbi.basecore.I1I.I丨L().Ll丨1(getActivity(), binding.container);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_all_image:
                // Opens the full list with the image source key.
                WallpaperShowActivity.startActivity(mContext, "全部绘画", "image");

                break;
            case R.id.iv_image_draw01:
                // Opens the board with no extra, so it starts blank.
                skipAct(BoardActivity02.class);
                break;
            case R.id.iv_image_draw02:
                // Allows one image; onResult reads the first item, turns it into a file path and
                // passes it to the board under extra_image_path.
                start(1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //获取到选择的图片
                        String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        // Started through launcher rather than startActivity so the board's result
                        // comes back to onActivityResult below.
                        Intent intent = new Intent(mContext, BoardActivity02.class);
                        intent.putExtra("extra_image_path", path);
                        // The returned path is only logged in the launcher's callback.
                        launcher.launch(intent);

                    }

                    @Override
                    public void onCancel() {

                    }
                });


                break;
        }

    }

    /**
     * 图片选择器
     */
    private void start(int max, OnResultCallbackListener<LocalMedia> listener) {
        // The picker opens only when the permission result is granted; on a denial nothing opens
        // and the listener is never handed to the picker. max sets how many images can be picked,
        // and the camera tile is hidden.
        PermissionUtil.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                isGranted -> {
                    if (isGranted) {

                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(max)
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine2.createGlideEngine())
                                .forResult(listener);
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancelled results, or results with no Intent, are ignored.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                String url = intent.getStringExtra("image");
                if (!StringUtils.isEmpty(url)) {
                    LogUtil.log("----------------------", "存储路径" + url);

                }

            }


        }
    });

    @Override
    public void onResume() {
        super.onResume();
        com.viterbi.basecore.I1I.I丨L().iIlLiL(getActivity(), com.viterbi.basecore.IL1Iii_2.ILil);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryJsonSuccess(String url, String data) {
        Gson gson = new Gson();
        // Must equal the URL sent from initView; responses for other URLs are ignored.
        String imageListUrl = "http://resource.example/data/getOssUrlByDataId?dataId=MKMYDCEQ982651324405657600";
        if (imageListUrl.equals(url)) {
            // Gson reads the body as a JSON array of ImageEntity; the rows are inserted before
            // initTabs so they are in the table when the pages are created.
            List<ImageEntity> imageEntityList = gson.fromJson(data, new TypeToken<List<ImageEntity>>() {
            }.getType());
            DatabaseManager.getInstance(mContext).getImageDao().insert(imageEntityList);
            initTabs();
        }
    }

    /**
     * Picks the icon for a tab position and state. For example, position 2 gives aa_icon03 when
     * selected and aa_icon033 when not; positions without a case keep aa_icon011.
     */
    private void setTabIcon(ImageView imageView, int position, boolean isSelect) {
        int id = R.mipmap.aa_icon011;
        switch (position) {
            case 0:
                if (isSelect) {
                    id = R.mipmap.aa_icon01;
                } else {
                    id = R.mipmap.aa_icon011;
                }
                break;
            case 1:
                if (isSelect) {
                    id = R.mipmap.aa_icon02;
                } else {
                    id = R.mipmap.aa_icon022;
                }
                break;
            case 2:
                if (isSelect) {
                    id = R.mipmap.aa_icon03;
                } else {
                    id = R.mipmap.aa_icon033;
                }
                break;

            case 3:
                if (isSelect) {
                    id = R.mipmap.aa_icon04;
                } else {
                    id = R.mipmap.aa_icon044;
                }
                break;

            case 4:
                if (isSelect) {
                    id = R.mipmap.aa_icon05;
                } else {
                    id = R.mipmap.aa_icon055;
                }
                break;
        }

        imageView.setImageResource(id);

    }

    /**
     * Called from the selection listener: sets the tab background to drawableRes and the icon to
     * the one for the tab's position and state. A tab without a custom view is left unchanged.
     */
    private void updateTabView(TabLayout.Tab tab, int drawableRes, boolean isSelect) {
        //更改选中或未选中的图标
        View customView = tab.getCustomView();
        if (customView != null) {
            ConstraintLayout constraintLayout = customView.findViewById(R.id.constraintLayout);
            constraintLayout.setBackgroundResource(drawableRes);
            ImageView imageView = customView.findViewById(R.id.iv_image);
            setTabIcon(imageView, tab.getPosition(), isSelect);

        }
    }
}
