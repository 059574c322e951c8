package com.ralrelix.calendar.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

/**
 * Base for binding-backed dialogs. Subclasses supply getViewBinding(); initView, setListener and
 * setOthers are called in that order when the dialog is first shown.
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    protected Context mContext;
    protected T binding;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initView();
        setListener();
        setOthers();
    }

    protected abstract T getViewBinding();

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    /**
     * Places the full-width window at gravity; cancelable decides whether the back key and a touch
     * outside close the dialog.
     */
    protected void setWindowData(int gravity, boolean cancelable) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
