package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.lgzkmbg.jhm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class DetailsTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens details on an image and waits for its download to end. */
    private WallpaperDetailsActivity open(String image) throws Exception {
        WallpaperEntity wallpaper = new WallpaperEntity();
        wallpaper.setImgUrl("http://resource.example/img/" + image);
        WallpaperDetailsActivity.start(application(), wallpaper);
        WallpaperDetailsActivity details = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                shadowOf(application()).getNextStartedActivity()).setup().visible().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return details;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveAsksPermissionThenSavesIntoTheAlbumOnce() throws Exception {
        WallpaperDetailsActivity details = open("w1.png");
        details.findViewById(R.id.iv_save).performClick();
        confirm();
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        shadowOf(application()).grantPermissions(STORAGE);
        details.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.iv_save).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        assertEquals(1, album.list().length);
    }

    /** Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class, missing on SDK 35 (its issue 11520). */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap wallpaper) {
            bitmap = wallpaper;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setConfirmsThenSetsTheWallpaper() throws Exception {
        shadowOf(application()).grantPermissions(STORAGE);
        WallpaperDetailsActivity details = open("w3.png");
        details.findViewById(R.id.tv_set).performClick();
        confirm();
        assertEquals("图片设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(WallpaperShadow.bitmap);
    }

    @Test
    public void failedDownloadSaysSoOnSaveAndSet() throws Exception {
        shadowOf(application()).grantPermissions(STORAGE);
        WallpaperDetailsActivity details = open("missing.png");
        details.findViewById(R.id.iv_save).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        details.findViewById(R.id.tv_set).performClick();
        confirm();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
    }
}
