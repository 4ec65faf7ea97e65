package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.ui.mime.main.MainActivity;
import com.ixrotra.huihua9.ui.mime.main.fra.TwoMainFragment;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperShowActivity;
import com.lgzkmbg.jhm.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.board.ui.draw02.BoardActivity02;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTabTest extends AppTest {
    private MainActivity main;
    private View drawing;
    private TabLayout tabs;

    /** Starts the app and opens the drawing tab. */
    private void openDrawingTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        shadowOf(main.getMainLooper()).idle();
        drawing = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TwoMainFragment).findFirst().get().getView();
        tabs = drawing.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 5);
    }

    private Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int iconOf(TabLayout.Tab tab) {
        return shadowOf(((ImageView) tab.getCustomView().findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId();
    }

    private static int backgroundOf(TabLayout.Tab tab) {
        return shadowOf(tab.getCustomView().findViewById(R.id.constraintLayout).getBackground()).getCreatedFromResId();
    }

    /** Draws a stroke across the board, saves, and returns the saved PNG's path. */
    private static String drawAndSave(Intent intent) {
        BoardActivity02 board = Robolectric.buildActivity(BoardActivity02.class, intent).setup().visible().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        for (int[] point : new int[][]{{MotionEvent.ACTION_DOWN, 40}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            root.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, point[0], point[1], 300, 0));
        }
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        return shadowOf(board).getResultIntent().getStringExtra("image");
    }

    @Test
    public void firstOpenDownloadsImagesAndTabSelectionSwapsIconAndBackground() throws Exception {
        openDrawingTab();
        assertEquals(10, DatabaseManager.getInstance(main).getImageDao().ILil());
        assertEquals(R.mipmap.aa_icon01, iconOf(tabs.getTabAt(0)));
        assertEquals(R.drawable.shape_red_r88, backgroundOf(tabs.getTabAt(0)));
        tabs.getTabAt(2).select();
        assertEquals(R.mipmap.aa_icon03, iconOf(tabs.getTabAt(2)));
        assertEquals(R.drawable.shape_red_r88, backgroundOf(tabs.getTabAt(2)));
        assertEquals(R.mipmap.aa_icon011, iconOf(tabs.getTabAt(0)));
        assertEquals(R.drawable.shape_white_r88, backgroundOf(tabs.getTabAt(0)));
    }

    @Test
    public void tapInATypeListOpensTheBoardOverThatImage() throws Exception {
        openDrawingTab();
        RecyclerView page = drawing.findViewById(R.id.rv_one);
        await(() -> page.getChildCount() == 2);
        page.getChildAt(1).performClick();
        String image = nextStarted(main, BoardActivity02.class).getStringExtra("extra_image_path");
        assertTrue(image.equals("http://resource.example/img/d1.png") || image.equals("http://resource.example/img/d2.png"));
    }

    @Test
    public void allDrawingsGridOpensTheBoardOverTheTappedImage() throws Exception {
        openDrawingTab();
        drawing.findViewById(R.id.tv_all_image).performClick();
        WallpaperShowActivity grid = Robolectric.buildActivity(WallpaperShowActivity.class, nextStarted(main, WallpaperShowActivity.class)).setup().visible().get();
        RecyclerView list = grid.findViewById(R.id.recycler);
        assertEquals(10, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("http://resource.example/img/d1.png", nextStarted(grid, BoardActivity02.class).getStringExtra("extra_image_path"));
    }

    @Test
    public void freeDrawingSavesAPngHoldingTheStroke() throws Exception {
        openDrawingTab();
        drawing.findViewById(R.id.iv_image_draw01).performClick();
        Intent blank = nextStarted(main, BoardActivity02.class);
        assertFalse(blank.hasExtra("extra_image_path"));
        String saved = drawAndSave(blank);
        byte[] png = Files.readAllBytes(Paths.get(saved));
        Bitmap board = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Color.RED, board.getPixel(120, 300));
        assertEquals(Color.WHITE, board.getPixel(120, 100));
    }

    @Test
    public void pickedPictureReachesTheBoardAndTheSavedPathComesBack() throws Exception {
        shadowOf(application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDrawingTab();
        // The picker ignores a tap within 600 ms of the clock's start, as a double tap.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawing.findViewById(R.id.iv_image_draw02).performClick();
        nextStarted(main, com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/Pictures/picked.png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Intent board = nextStarted(main, BoardActivity02.class);
        assertEquals("/sdcard/Pictures/picked.png", board.getStringExtra("extra_image_path"));
        String saved = drawAndSave(board);
        shadowOf(main).receiveResult(board, Activity.RESULT_OK, new Intent().putExtra("image", saved));
        assertEquals("存储路径" + saved, ShadowLog.getLogsForTag("----------------------").get(0).msg);
    }
}
