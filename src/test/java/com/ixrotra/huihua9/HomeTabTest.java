/*
 * Tests the home tab. The first start downloads eight wallpaper rows and builds a three-page
 * gallery plus four category tabs that restyle on selection. A start with rows already stored
 * reads them instead, and only the response for the expected data id is stored. A category page
 * opens details for its rows, and the two grids list every wallpaper or only the first thirty.
 */
package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.Collections;

public class HomeTabTest extends AppTest {
    private static final String URL = "http://resource.example/data/getOssUrlByDataId?dataId=";
    private MainActivity main;
    private TabLayout tabs;

    private void start() throws Exception {
        main = startMain();
        // The home page is shown first, so its tabLayout is the one the activity finds.
        tabs = main.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 4);
    }

    private static void store(int count) {
        WallpaperEntity row = new WallpaperEntity();
        row.category = "动物";
        DatabaseManager.getInstance(application()).getWallpaperDao().insert(Collections.nCopies(count, row));
    }

    private static int rows() {
        return DatabaseManager.getInstance(application()).getWallpaperDao().count();
    }

    private TextView title(int tab) {
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_title);
    }

    @Test
    public void firstStartDownloadsAndBuildsGalleryAndCategoryTabsThatRestyleOnSelection() throws Exception {
        start();
        assertEquals(8, rows());
        assertEquals("植物", title(3).getText());
        ViewPager gallery = main.findViewById(R.id.viewpager);
        assertEquals(3, gallery.getAdapter().getCount());
        // The gallery opens on its middle page, index 1 of 3.
        assertEquals(1, gallery.getCurrentItem());
        tabs.getTabAt(2).select();
        // The selected title turns white on the red shape, while tab 0 goes back to black on grey.
        assertEquals(R.drawable.shape_red_r16, shadowOf(title(2).getBackground()).getCreatedFromResId());
        assertEquals(0xFFFFFFFF, title(2).getCurrentTextColor());
        assertEquals(R.drawable.shape_grey_r16, shadowOf(title(0).getBackground()).getCreatedFromResId());
        assertEquals(0xFF000000, title(0).getCurrentTextColor());
    }

    @Test
    public void laterStartReadsTheDatabaseAndIgnoresOtherUrls() throws Exception {
        // One stored row makes this a later start; the row count still being 1 after half a second
        // shows nothing was downloaded.
        store(1);
        start();
        long until = System.currentTimeMillis() + 500;
        // Keeps idling the main looper for 500 ms of wall time, so a request, if one were sent,
        // would have time to answer.
        await(() -> System.currentTimeMillis() > until);
        assertEquals(1, rows());
        OneMainFragment home = (OneMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        String json = "[{\"imgUrl\":\"u\",\"category\":\"风景\"}]";
        // Called directly: the response for another URL is dropped, while the response for the
        // expected data id is parsed and stored as one more row.
        home.queryJsonSuccess(URL + "OTHER", json);
        assertEquals(1, rows());
        home.queryJsonSuccess(URL + "GCBJYTNR1000737872997003264", json);
        assertEquals(2, rows());
        assertEquals(4, remadeTabs(main).getTabCount());
    }

    @Test
    public void categoryPageListsItsCategoryAndATapOpensDetails() throws Exception {
        start();
        RecyclerView page = main.findViewById(R.id.rv_one);
        await(() -> page.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            page.getChildAt(i).performClick();
            Intent details = nextStarted(main, WallpaperDetailsActivity.class);
            // The entity arrives whole as a Serializable extra under "wallpaper", and both rows on
            // the first page carry the same category.
            assertEquals("动物", ((WallpaperEntity) details.getSerializableExtra("wallpaper")).category);
        }
    }

    @Test
    public void allWallpapersOpensTheGridOfEveryWallpaper() throws Exception {
        start();
        main.findViewById(R.id.tv_all_wallpaper).performClick();
        WallpaperShowActivity grid = open(WallpaperShowActivity.class, nextStarted(main, WallpaperShowActivity.class));
        RecyclerView list = grid.findViewById(R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        nextStarted(grid, WallpaperDetailsActivity.class);
    }

    @Test
    public void anotherTypeShowsTheFirstThirtyWallpapers() {
        store(35);
        // With 35 rows stored, this type shows only 30, so the screen caps it at the first thirty.
        Intent other = new Intent().putExtra("type", "精选").putExtra("kind", "wallpaper");
        RecyclerView list = open(WallpaperShowActivity.class, other).findViewById(R.id.recycler);
        assertEquals(30, list.getAdapter().getItemCount());
    }
}
