package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's common library: asks for permissions, first explaining why
 * in a dialog, and answers the callback with whether all were granted.
 */
public class PermissionUtil {
    public interface Callback {
        void onResult(boolean granted);
    }

    private static int requests;

    public static void request(Fragment fragment, boolean showDialog, boolean cancelable, String title, String message,
                               boolean promptOnDenial, String deniedPrompt, Callback callback, String... permissions) {
        request(fragment.requireActivity(), showDialog, cancelable, title, message, promptOnDenial, deniedPrompt, callback, permissions);
    }

    public static void request(Context context, boolean showDialog, boolean cancelable, String title, String message,
                               boolean promptOnDenial, String deniedPrompt, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        Runnable request = () -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("PermissionUtil#" + requests++,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        boolean all = !result.isEmpty() && !result.containsValue(false);
                        if (!all && promptOnDenial) {
                            ToastUtil.show(deniedPrompt);
                        }
                        callback.onResult(all);
                    });
            launcher[0].launch(permissions);
        };
        if (!showDialog) {
            request.run();
            return;
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("确定", (d, w) -> request.run())
                .setNegativeButton("取消", (d, w) -> callback.onResult(false)).show();
    }
}
