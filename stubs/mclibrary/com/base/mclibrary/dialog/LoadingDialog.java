// Stand-in for com.base.mclibrary.dialog.LoadingDialog (unpublished helper library): a dialog
// holding a spinning ProgressBar, built in code.
package com.base.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
