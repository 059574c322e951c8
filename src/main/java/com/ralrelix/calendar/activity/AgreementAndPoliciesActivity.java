/*
 * Menu screen for the agreement and policy pages, where each clickable row opens another screen.
 * The privacy policy and the shared-data list open in WebActivity, driven by its "url" and "title"
 * extras. The user agreement opens in AgreementActivity with type 0. setOthers only sets the
 * header title, and the back arrow finishes the screen.
 */
package com.ralrelix.calendar.activity;

import android.content.Intent;
import android.view.View;

import com.base.mclibrary.activity.WebActivity;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.databinding.ActivityAgreementPoliciesBinding;
import com.ralrelix.calendar.http.Constant;

public class AgreementAndPoliciesActivity extends BaseActivity<ActivityAgreementPoliciesBinding> {
    @Override
    protected ActivityAgreementPoliciesBinding getViewBinding() {
        return ActivityAgreementPoliciesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy policy is fetched from the remote address held in
                // Constant.URL_PRIVITE rather than bundled with the app.
                startActivity(new Intent(AgreementAndPoliciesActivity.this, WebActivity.class)
                        .putExtra("url", Constant.URL_PRIVITE).putExtra("title", "隐私协议"));
            }
        });
        binding.tvItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 is the only value for which AgreementActivity fills in a title and
                // content.
                startActivity(new Intent(AgreementAndPoliciesActivity.this, AgreementActivity.class)
                        .putExtra("type", 0));
            }
        });
        binding.tvItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared-data list is read from the app's bundled assets through a file URL
                // rather than from a remote server.
                startActivity(new Intent(AgreementAndPoliciesActivity.this, WebActivity.class)
                        .putExtra("title", "共享数据清单")
                        .putExtra("url", "file:///android_asset/url_2.html"));
            }
        });
        // The back arrow sits inside the included title layout, hence the llTitle prefix.
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOthers() {
        binding.llTitle.tvTitle.setText("协议与政策");
    }
}
