/*
 * Shows one wallpaper full-screen and lets the user save it to the album or set it as the
 * home-screen wallpaper. Glide displays the image straight from the entity's URL. The presenter
 * downloads the same URL separately and hands back a stream, which getBitmapSuccess decodes into
 * the bitmap field. The save and set actions read only that field, so until the download has
 * arrived and decoded, both show the download-failed toast. Each action first asks for storage
 * permission and then does its work inside the IL1Iii callback passed to I1I.I丨L().lIi丨I.
 */
package com.ixrotra.huihua9.ui.mime.wallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lgzkmbg.jhm.R;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.AlbumUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogListener;
import com.ixrotra.huihua9.databinding.ActivityWallpaperDetailsBinding;
import com.ixrotra.huihua9.entitys.WallpaperEntity;
import com.ixrotra.huihua9.utils.VTBStringUtils;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, WallpaperDetailsPresenter> implements WallpaperDetailsView {
    private WallpaperEntity mWallpaper;
    /**
     * Holds the decoded download. It stays null until getBitmapSuccess runs, and also when
     * decoding fails; both action paths treat null as a failed download.
     */
    private Bitmap bitmap;
    /**
     * Holds the name returned by the first successful album save. While it is non-empty, later
     * save taps skip saving and just report success again.
     */
    private String saveFileName;

    /**
     * Passes the entity as a Serializable extra under "wallpaper", the key that initView reads
     * back.
     */
    public static void start(Context context, WallpaperEntity baseWallpaper) {
        Intent intent = new Intent(context, WallpaperDetailsActivity.class);
        intent.putExtra("wallpaper", baseWallpaper);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        // A null stream only produces a toast asking the user to reopen.
        // BitmapFactory.decodeStream can itself return null for undecodable data, which leaves
        // bitmap null without any toast here.
        if (inputStream != null) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // This must be read first, because both the Glide display and the presenter download use
        // its image URL. A missing extra leaves it null, and getImgUrl would then throw.
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaper");
        binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mWallpaper.getImgUrl()).into(binding.ivDetails);
        // The presenter is created here, before loadWallpaper is called on it. loadWallpaper shows
        // the loading dialog that hideLoading closes.
        createPresenter(new WallpaperDetailsPresenterImpl(this));
        presenter.loadWallpaper(mWallpaper.getImgUrl());
        I1I.I丨L().ILL(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // Requests both storage permissions. A refusal (success false) leads to nothing
                // further, so no toast is shown on that path.
                PermissionUtil.request(WallpaperDetailsActivity.this,
                        true, true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtil.Callback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    I1I.I丨L().lIi丨I(WallpaperDetailsActivity.this, new I1I.Lu4e281u4e281u4e28I() {
                                        @Override
                                        public void IL1Iii() {
                                            if (bitmap != null) {
                                                // Saves under the current millisecond time as the
                                                // name, so a time of 1234 gives "1234.jpg". An empty
                                                // returned name counts as failure and leaves the
                                                // next tap free to try again.
                                                if (TextUtils.isEmpty(saveFileName)) {
                                                    saveFileName = AlbumUtil.saveBitmap(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                                                }
                                                ToastUtil.show(!StringUtils.isEmpty(saveFileName) ? "图片保存成功" : "图片保存失败");
                                            } else {
                                                ToastUtil.show("图片下载失败,请重新打开");
                                            }
                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_set:
                // The confirmation dialog comes first. cancel is empty, so only confirm leads on
                // to the permission request.
                ConfirmDialog.show(mContext, "", "点击确定将图片设置为主屏幕桌面", new DialogListener.OnConfirmListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        PermissionUtil.request(mContext,
                                true, true,
                                "",
                                "当前功能需要使用存储权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new PermissionUtil.Callback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            I1I.I丨L().lIi丨I(WallpaperDetailsActivity.this, new I1I.Lu4e281u4e281u4e28I() {
                                                @Override
                                                public void IL1Iii() {
                                                    // Unlike saving, nothing is cached here, so every
                                                    // confirmed tap sets the wallpaper again. An
                                                    // IOException from setBitmap leaves isSet false, and
                                                    // the failure toast is shown.
                                                    boolean isSet = false;
                                                    if (bitmap != null) {
                                                        try {
                                                            WallpaperManager manager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
                                                            manager.setBitmap(bitmap);
                                                            isSet = true;
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        ToastUtil.show(isSet ? "图片设置成功" : "图片设置失败");
                                                    } else {
                                                        ToastUtil.show("图片下载失败,请重新打开");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names the activity_wallpaper_details layout, which matches the
        // ActivityWallpaperDetailsBinding type parameter, after super.onCreate has run.
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }
}
