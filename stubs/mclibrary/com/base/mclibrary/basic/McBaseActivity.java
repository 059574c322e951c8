// Stand-in for com.base.mclibrary.basic.McBaseActivity (unpublished helper library): a
// FragmentActivity with a loading dialog.
package com.base.mclibrary.basic;

import androidx.fragment.app.FragmentActivity;

import com.base.mclibrary.dialog.LoadingDialog;

public class McBaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
