/*
 * Tests the wallpaper details screen against images from the resource server. Saving asks for
 * storage permission and then writes one file into an album under Pictures. Setting asks for
 * confirmation and hands the bitmap to WallpaperManager. A failed download answers both buttons
 * with the same failure toast.
 */
package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.lgzkmbg.jhm.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class DetailsTest extends AppTest {
    /**
     * Both storage permissions, in the same order as the two results passed back below.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private WallpaperDetailsActivity details;

    /** Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class, missing on SDK 35 (its issue 11520). */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Keeps the bitmap handed to setBitmap, so a test can check that a wallpaper was set
         * without the platform doing it; being static, it holds the last value set in this class.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap wallpaper) {
            bitmap = wallpaper;
        }
    }

    /** Opens details on an image through start() and waits for its download to end. */
    private void open(String image) throws Exception {
        WallpaperEntity wallpaper = new WallpaperEntity();
        wallpaper.imgUrl = "http://resource.example/img/" + image;
        // start() is given the application, and the intent it starts is then built into a live
        // activity.
        WallpaperDetailsActivity.start(application(), wallpaper);
        details = open(WallpaperDetailsActivity.class, shadowOf(application()).getNextStartedActivity());
        // The dialog taken right after opening is the loading one; its closing marks the end of
        // the download, whether or not it worked.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    private String tap(int id, boolean confirm) {
        details.findViewById(id).performClick();
        if (confirm) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs the work the confirm button posted, before the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the tap showed no toast, this is still the text of an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void saveAsksPermissionThenSavesIntoTheAlbumOnce() throws Exception {
        open("w1.png");
        tap(R.id.iv_save, true);
        shadowOf(application()).grantPermissions(STORAGE);
        // Each result 0 is PackageManager.PERMISSION_GRANTED, and the request code is the one the
        // activity itself asked with.
        details.onRequestPermissionsResult(shadowOf(details).getLastRequestedPermission().requestCode, STORAGE, new int[]{0, 0});
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // With permission held, a save goes straight through; the album still holds one file
        // afterwards, so saving the same image twice keeps a single copy.
        assertEquals("图片保存成功", tap(R.id.iv_save, false));
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        assertEquals(1, album.list().length);
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setConfirmsThenSetsTheWallpaper() throws Exception {
        shadowOf(application()).grantPermissions(STORAGE);
        open("w3.png");
        assertEquals("图片设置成功", tap(R.id.tv_set, true));
        assertNotNull(WallpaperShadow.bitmap);
    }

    @Test
    public void failedDownloadSaysSoOnSaveAndSet() throws Exception {
        shadowOf(application()).grantPermissions(STORAGE);
        open("missing.png");
        assertEquals("图片下载失败,请重新打开", tap(R.id.iv_save, false));
        // Clears the first toast so the set assertion can't pass on the save's text.
        ShadowToast.reset();
        assertEquals("图片下载失败,请重新打开", tap(R.id.tv_set, true));
    }
}
