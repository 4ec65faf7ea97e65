package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.ui.mime.main.MainActivity;
import com.lgzkmbg.jhm.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTabTest extends AppTest {
    @Test
    public void firstStartDownloadsStoresAndBuildsFourCategoryTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 4);
        assertEquals(8, DatabaseManager.getInstance(activity).getWallpaperDao().ILil());
    }
}
