/*
 * Builds the first main tab: a zoom-transformed gallery pager fed from DataProvider, and a tab
 * strip over a second pager holding one WallpaperFragment page per fixed category title. initView
 * fills the gallery and creates the presenter, then checks the wallpaper table. With 0 rows it
 * asks the presenter for the JSON list, and queryJsonSuccess parses it, stores the rows and builds
 * the tabs; otherwise it builds the tabs at once. initTabs and setData share mTitle,
 * mFragmentList, v2Adapter and mMediator, so the lists must be filled before setData attaches the
 * mediator.
 */
package com.ixrotra.huihua9.ui.mime.main.fra;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.jhm.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.ixrotra.huihua9.adapter.GalleryAdapter;
import com.ixrotra.huihua9.common.DataProvider;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.databinding.FraMain01Binding;
import com.ixrotra.huihua9.entitys.IconEntity;
import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.ui.mime.main.MainPresenter;
import com.ixrotra.huihua9.ui.mime.main.MainPresenterImpl;
import com.ixrotra.huihua9.ui.mime.main.MainView;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperShowActivity;
import com.ixrotra.huihua9.utils.ZoomOutPageTransformer;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenter> implements MainView {
    /**
     * Gallery items from DataProvider, handed to galleryAdapter in initView.
     */
    private List<IconEntity> list;
    private GalleryAdapter galleryAdapter;
    private ViewPager2Adapter v2Adapter;


    /**
     * Titles and pages are index-aligned: onConfigureTab reads mTitle at each pager position, so
     * both lists must keep the same order and length.
     */
    List<String> mTitle;
    List<Fragment> mFragmentList;
    /**
     * Kept so the next setData can detach the old mediator before a new one is attached to the
     * same tab layout and pager.
     */
    private TabLayoutMediator mMediator;

    /**
     * Runs from initView or after the download finishes. The adapter, listener and pager settings
     * are created once per view. The page list is cleared and rebuilt on every call.
     */
    private void initTabs() {
        if (binding.vpOne.getAdapter() == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With a limit of 4 pages on each side, all four category pages stay built once
            // created; swiping is turned off, so pages change only through tab taps.
            binding.vpOne.setOffscreenPageLimit(4);
            binding.vpOne.setUserInputEnabled(false);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The custom view is the one set in onConfigureTab; selection gives it the red
                    // background and white text, and onTabUnselected puts back grey and black.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setBackgroundResource(R.drawable.shape_red_r16);
                    textView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setBackgroundResource(R.drawable.shape_grey_r16);
                    textView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.vpOne.setAdapter(v2Adapter);
        }
        // Emptying the adapter first keeps a second call from appending four more pages after the
        // old ones.
        v2Adapter.clearAllFragment();


        mTitle = new ArrayList();
        mFragmentList = new ArrayList<>();
        // Height 0 hides the indicator line, so the tab backgrounds are the only selection mark.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);

        mTitle.add("动物");
        mTitle.add("风景");
        mTitle.add("美食");
        mTitle.add("植物");

        // Each page gets its category title as its argument, and WallpaperFragment looks up the
        // wallpaper table by that name, so these strings must match the stored category values.
        mFragmentList.add(WallpaperFragment.newInstance("动物"));
        mFragmentList.add(WallpaperFragment.newInstance("风景"));
        mFragmentList.add(WallpaperFragment.newInstance("美食"));
        mFragmentList.add(WallpaperFragment.newInstance("植物"));


        setData();
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    /**
     * Adds the pages, then replaces the mediator so the tabs are rebuilt for the new page set.
     */
    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        //先解除之前的TabLayoutMediator再创建新的
        if (mMediator != null) {
            mMediator.detach();
        }

        // attach() creates one tab per adapter item and calls onConfigureTab for each; position
        // indexes mTitle, so a page without a title would throw IndexOutOfBoundsException.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.vpOne, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                // Each tab view is inflated without a parent and starts grey; the listener from
                // initTabs recolours it on selection.
                View inflate = LayoutInflater.from(getActivity().getApplicationContext()).inflate(
                        R.layout.item_tab, null);
                TextView textView = inflate.findViewById(R.id.tv_title);
                textView.setBackgroundResource(R.drawable.shape_grey_r16);
                textView.setText(title);
                tab.setCustomView(inflate);

            }
        });
        mMediator.attach();
        // Tells the pager its page list changed after the clear and re-add.
        v2Adapter.notifyDataSetChanged();

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        list = DataProvider.getGalleryList();
        // 20 px between pages, 8 pages kept off screen, and the zoom-out transform drawn in
        // reverse order.
        binding.viewpager.setPageMargin(20);
        binding.viewpager.setOffscreenPageLimit(8);
        binding.viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        galleryAdapter = new GalleryAdapter(mContext, list);
        binding.viewpager.setAdapter(galleryAdapter);
        // Opens on the second gallery item without animation.
        binding.viewpager.setCurrentItem(1, false);
        createPresenter(new MainPresenterImpl(this));

        String loveWallpaperUrl = "http://resource.example/data/getOssUrlByDataId?dataId=GCBJYTNR1000737872997003264";
        // Count 0 means the table is empty: fetch, and build the tabs later in queryJsonSuccess;
        // otherwise the stored rows are used and no request is made.
        if (DatabaseManager.getInstance(mContext).getWallpaperDao().count() == 0) {
            presenter.queryJson(loveWallpaperUrl);
        } else {
            initTabs();
        }
        com.viterbi.basecore.I1I.I丨L().IL丨丨l(getActivity(), binding.container5);
    }


    @Override
    public void onClickCallback(View v) {
        // Only the see-all view is handled; it opens the full list with the wallpaper source key.
        if (v.getId() == R.id.tv_all_wallpaper) {
            WallpaperShowActivity.startActivity(mContext, "全部图库", "wallpaper");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        com.viterbi.basecore.I1I.I丨L().iIlLiL(getActivity(), com.viterbi.basecore.IL1Iii_2.IL1Iii);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void queryJsonSuccess(String url, String data) {
        Gson gson = new Gson();
        String loveWallpaperUrl = "http://resource.example/data/getOssUrlByDataId?dataId=GCBJYTNR1000737872997003264";
        // Must equal the URL sent from initView; responses for any other URL are ignored and build
        // no tabs.
        if (loveWallpaperUrl.equals(url)) {
            // Gson reads the body as a JSON array of WallpaperEntity through the TypeToken; rows
            // are inserted before initTabs so each WallpaperFragment finds them when it queries.
            List<WallpaperEntity> wallpaperEntityList = gson.fromJson(data, new TypeToken<List<WallpaperEntity>>() {
            }.getType());
            DatabaseManager.getInstance(mContext).getWallpaperDao().insert(wallpaperEntityList);
            initTabs();
        }
    }
}
