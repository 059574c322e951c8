// Stand-in for com.base.mclibrary.utils.function.RuntimePermissionsManager (unpublished helper
// library): checks and requests runtime permissions. The activity's onRequestPermissionsResult
// answers the stored requestCallback.
package com.base.mclibrary.utils.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RuntimePermissionsManager {
    private static final int REQUEST_CODE = 1001;
    private final Activity activity;
    public RequestCallback requestCallback;

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed();
    }

    public RuntimePermissionsManager(Activity activity) {
        this.activity = activity;
    }

    /** True when every permission is granted. */
    public boolean checkPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Calls back at once when all are granted, else asks the system and keeps the callback. */
    public void workwithPermission(String[] permissions, RequestCallback callback) {
        if (checkPermission(permissions)) {
            callback.requestSuccess();
            return;
        }
        requestCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /** Tells the user to grant the permission in settings, with a button to the app's page. */
    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("权限被拒绝，请在设置中开启所需权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
