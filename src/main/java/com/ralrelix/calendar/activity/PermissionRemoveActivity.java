/*
 * Shows one switch for calendar access. Turning it on requests read and write calendar permission.
 * Turning it off stores the removePermission flag as true and opens the system settings page for
 * this package. The flag is reset to false when the screen is set up, and the switch is re-read
 * from the granted state on every resume, so it reflects what the user changed in settings.
 */
package com.ralrelix.calendar.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.databinding.ActivityPermissionBinding;
import com.umeng.analytics.MobclickAgent;

public class PermissionRemoveActivity extends BaseActivity<ActivityPermissionBinding> {

    @Override
    protected ActivityPermissionBinding getViewBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.stCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.stCalendar.isChecked()) {
                    manager.workwithPermission(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, new RuntimePermissionsManager.RequestCallback() {
                        @Override
                        public void requestSuccess() {
                            binding.stCalendar.setChecked(true);
                        }

                        @Override
                        public void requestFailed() {
                            manager.showDialog();
                        }
                    });
                } else {
                    // Stored as true before leaving for settings; setOthers sets it back to false
                    // the next time this screen is set up.
                    SPUtils.saveBoolean(PermissionRemoveActivity.this, "removePermission", true);
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setOthers() {
        SPUtils.saveBoolean(this, "removePermission", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("权限移除");
        // Only WRITE_CALENDAR is checked, so the switch shows on whenever that one permission is
        // granted, even without READ_CALENDAR.
        if (manager.checkPermission(new String[]{Manifest.permission.WRITE_CALENDAR})) {
            binding.stCalendar.setChecked(true);
        } else {
            binding.stCalendar.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("权限移除");
    }

}
