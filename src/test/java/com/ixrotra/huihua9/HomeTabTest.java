package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.ui.mime.main.MainActivity;
import com.ixrotra.huihua9.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperShowActivity;
import com.lgzkmbg.jhm.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HomeTabTest extends AppTest {
    private MainActivity main;
    private TabLayout tabs;

    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tabs = main.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 4);
    }

    private void store(int count, String category) {
        List<WallpaperEntity> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WallpaperEntity row = new WallpaperEntity();
            row.setCategory(category);
            rows.add(row);
        }
        DatabaseManager.getInstance(application()).getWallpaperDao().insert(rows);
    }

    private int countRows() {
        return DatabaseManager.getInstance(main).getWallpaperDao().ILil();
    }

    @Test
    public void firstStartDownloadsStoresAndBuildsGalleryAndFourCategoryTabs() throws Exception {
        start();
        assertEquals(8, countRows());
        assertEquals("植物", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_title)).getText());
        ViewPager gallery = main.findViewById(R.id.viewpager);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(1, gallery.getCurrentItem());
    }

    @Test
    public void laterStartReadsTheDatabaseAndDownloadsNothing() throws Exception {
        store(1, "动物");
        start();
        long until = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(1, countRows());
    }

    @Test
    public void responseForAnotherUrlIsIgnored() throws Exception {
        store(1, "动物");
        start();
        OneMainFragment home = (OneMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        String json = "[{\"imgUrl\":\"u\",\"category\":\"风景\"}]";
        home.queryJsonSuccess("http://resource.example/data/getOssUrlByDataId?dataId=OTHER", json);
        assertEquals(1, countRows());
        home.queryJsonSuccess("http://resource.example/data/getOssUrlByDataId?dataId=GCBJYTNR1000737872997003264", json);
        assertEquals(2, countRows());
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void tabSelectionRestylesTheTab() throws Exception {
        start();
        tabs.getTabAt(2).select();
        TextView selected = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
        TextView unselected = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
        assertEquals(R.drawable.shape_red_r16, shadowOf(selected.getBackground()).getCreatedFromResId());
        assertEquals(0xFFFFFFFF, selected.getCurrentTextColor());
        assertEquals(R.drawable.shape_grey_r16, shadowOf(unselected.getBackground()).getCreatedFromResId());
        assertEquals(0xFF000000, unselected.getCurrentTextColor());
    }

    @Test
    public void categoryPageListsItsCategoryAndATapOpensDetails() throws Exception {
        start();
        RecyclerView page = main.findViewById(R.id.rv_one);
        await(() -> page.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            page.getChildAt(i).performClick();
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("动物", ((WallpaperEntity) details.getSerializableExtra("wallpaper")).getCategory());
        }
    }

    @Test
    public void allWallpapersOpensTheGridOfEveryWallpaper() throws Exception {
        start();
        main.findViewById(R.id.tv_all_wallpaper).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        WallpaperShowActivity grid = Robolectric.buildActivity(WallpaperShowActivity.class, all).setup().visible().get();
        RecyclerView list = grid.findViewById(R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(shadowOf(grid).getNextStartedActivity().hasExtra("wallpaper"));
    }

    @Test
    public void anotherTypeShowsTheFirstThirtyWallpapers() throws Exception {
        store(35, "风景");
        Intent other = new Intent(application(), WallpaperShowActivity.class).putExtra("type", "精选").putExtra("kind", "wallpaper");
        View list = Robolectric.buildActivity(WallpaperShowActivity.class, other).setup().get().findViewById(R.id.recycler);
        assertEquals(30, ((RecyclerView) list).getAdapter().getItemCount());
    }
}
