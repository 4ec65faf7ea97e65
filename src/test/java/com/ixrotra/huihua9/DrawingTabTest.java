/*
 * Tests the drawing tab end to end. Its first open downloads ten image rows and builds five type
 * tabs whose icon and background follow selection. Taps in a type page or in the grid of all
 * images start the board over that image. The board saves a PNG that holds a drawn stroke, and a
 * picked picture reaches the board and the saved path comes back.
 */
package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.ui.mime.main.MainActivity;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperShowActivity;
import com.lgzkmbg.jhm.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.board.ui.draw02.BoardActivity02;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Native graphics make the board draw real pixels, which the free-drawing test reads back from the
 * saved PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTabTest extends AppTest {
    private static final String IMG = "http://resource.example/img/";
    private MainActivity main;
    private View drawing;
    private TabLayout tabs;

    private void openDrawingTab() throws Exception {
        main = startMain();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // Selecting the tab commits the page asynchronously, and idling lets that commit land
        // before the page is looked up.
        shadowOf(main.getMainLooper()).idle();
        drawing = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        tabs = drawing.findViewById(R.id.tabLayout);
        // Waits for the five type tabs, one per entry of DataProvider.getDrawingTypes.
        await(() -> tabs.getTabCount() == 5);
    }

    /**
     * Returns the resource ids that the tab's icon and its background were made from, in that
     * order.
     */
    private int[] look(int tab) {
        View view = tabs.getTabAt(tab).getCustomView();
        return new int[]{shadowOf(((ImageView) view.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId(),
                shadowOf(view.findViewById(R.id.constraintLayout).getBackground()).getCreatedFromResId()};
    }

    /** Draws a stroke down the board, saves, and returns the saved PNG's path. */
    private static String drawAndSave(Intent intent) {
        BoardActivity02 board = open(BoardActivity02.class, intent);
        // The board's views are reached by child position: root child 0 holds the drawing surface
        // at its position 1, and root child 1 is the save control. A change to the board's layout
        // breaks these lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
        // MotionEvent.obtain takes x before y, so each touch takes x from its second number and
        // has y fixed at 300: the stroke runs across from x 40 to x 200 at height 300.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 40}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            ((ViewGroup) root.getChildAt(0)).getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], touch[1], 300, 0));
        }
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        // A successful save finishes with RESULT_OK and puts the PNG's path under "image".
        return shadowOf(board).getResultIntent().getStringExtra("image");
    }

    @Test
    public void firstOpenDownloadsImagesAndTabSelectionSwapsIconAndBackground() throws Exception {
        openDrawingTab();
        assertEquals(10, DatabaseManager.getInstance(main).getImageDao().count());
        tabs.getTabAt(2).select();
        // After tab 2 is selected it carries the red background and tab 0 the white one, each with
        // the icon asserted.
        assertEquals(R.mipmap.aa_icon03, look(2)[0]);
        assertEquals(R.drawable.shape_red_r88, look(2)[1]);
        assertEquals(R.mipmap.aa_icon011, look(0)[0]);
        assertEquals(R.drawable.shape_white_r88, look(0)[1]);
        // Rebuilding the page's view still gives five tabs, not ten.
        assertEquals(5, remadeTabs(main).getTabCount());
    }

    @Test
    public void tapInATypeListOrTheAllDrawingsGridOpensTheBoardOverThatImage() throws Exception {
        openDrawingTab();
        RecyclerView page = drawing.findViewById(R.id.rv_one);
        await(() -> page.getChildCount() == 2);
        page.getChildAt(1).performClick();
        String image = nextStarted(main, BoardActivity02.class).getStringExtra("extra_image_path");
        // The page's two children may come in either order in the staggered grid, so both d1 and
        // d2 are accepted.
        assertEquals(true, image.matches(IMG + "d[12].png"));
        drawing.findViewById(R.id.tv_all_image).performClick();
        WallpaperShowActivity grid = open(WallpaperShowActivity.class, nextStarted(main, WallpaperShowActivity.class));
        RecyclerView list = grid.findViewById(R.id.recycler);
        // The grid lists all ten downloaded images, not just one type's.
        assertEquals(10, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(IMG + "d1.png", nextStarted(grid, BoardActivity02.class).getStringExtra("extra_image_path"));
    }

    @Test
    public void freeDrawingSavesAPngHoldingTheStroke() throws Exception {
        openDrawingTab();
        drawing.findViewById(R.id.iv_image_draw01).performClick();
        Intent blank = nextStarted(main, BoardActivity02.class);
        // A free drawing starts the board with no image path, so it draws on a blank page.
        assertNull(blank.getStringExtra("extra_image_path"));
        byte[] png = Files.readAllBytes(Paths.get(drawAndSave(blank)));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Pixel (120, 300) lies on the stroke drawn from x 40 to x 200 at y 300, while (120, 100)
        // lies off it and keeps the background.
        assertEquals(Color.RED, saved.getPixel(120, 300));
        assertEquals(Color.WHITE, saved.getPixel(120, 100));
    }

    @Test
    public void pickedPictureReachesTheBoardAndTheSavedPathComesBack() throws Exception {
        shadowOf(application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDrawingTab();
        // The picker ignores a tap within 600 ms of the clock's start, as a double tap.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawing.findViewById(R.id.iv_image_draw02).performClick();
        nextStarted(main, PictureSelectorSupporterActivity.class);
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/Pictures/picked.png");
        // Delivers the pick straight through the selector's result listener, as the picker does on
        // a real choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        Intent board = nextStarted(main, BoardActivity02.class);
        assertEquals("/sdcard/Pictures/picked.png", board.getStringExtra("extra_image_path"));
        String saved = drawAndSave(board);
        // The board's result is fed back to the activity that started it, which logs the prefix
        // and the saved path under the dashes tag.
        shadowOf(main).receiveResult(board, Activity.RESULT_OK, new Intent().putExtra("image", saved));
        assertEquals("存储路径" + saved, ShadowLog.getLogsForTag("----------------------").get(0).msg);
    }
}
