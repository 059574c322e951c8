/*
 * Shows a screen whose code does one thing: set its empty-state view's text to a notice that the
 * software has stopped service. initView and setOthers do nothing.
 */
package com.ralrelix.calendar.activity;

import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.databinding.ActivityCloseBinding;

public class CloseActivity extends BaseActivity<ActivityCloseBinding> {
    @Override
    protected ActivityCloseBinding getViewBinding() {
        return ActivityCloseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.emptyView.setEmptyText("软件已停止服务");
    }

    @Override
    public void setOthers() {

    }
}
