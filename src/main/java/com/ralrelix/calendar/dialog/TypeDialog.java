/*
 * Lets the user pick one of six fixed category labels from a three-column grid, preselecting the
 * label passed in. The adapter created in initView is wired in setListener and filled in
 * setOthers. Confirming reports the chosen index and label to the optional listener before
 * closing.
 */
package com.ralrelix.calendar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.mclibrary.utils.currency.EmptyUtil;
import com.ralrelix.calendar.adapter.TypeAdapter;
import com.ralrelix.calendar.base.BaseDialog;
import com.ralrelix.calendar.databinding.DialogTypeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//添加时选择类型
public class TypeDialog extends BaseDialog<DialogTypeBinding> {
    TypeAdapter mAdapter;
    OnTypeSelectListener onTypeSelectListener;
    /**
     * This is the label to preselect. A null, empty or unknown label selects nothing here and
     * leaves the adapter's own default.
     */
    String type;
    private List<String> list;

    public TypeDialog(@NonNull Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    protected DialogTypeBinding getViewBinding() {
        return DialogTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setWindowData(Gravity.CENTER, false);
        mAdapter = new TypeAdapter(null);
    }

    @Override
    public void setListener() {
        binding.recyView.setLayoutManager(new GridLayoutManager(mContext,3));
        binding.recyView.setAdapter(mAdapter);
        // A tap only moves the highlight and redraws every cell; nothing is reported until
        // confirm.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        });
        binding.ivCancel.setOnClickListener(v -> dismiss());

        binding.ivConfirm.setOnClickListener(v -> {
            if (onTypeSelectListener != null) {
                // Sends the adapter's current position and the item at it, so with "生日" chosen the
                // listener gets 2 and "生日".
                onTypeSelectListener.onTypeSelect(mAdapter.getSelectPosition(), mAdapter.getItem(mAdapter.getSelectPosition()));
            }
            dismiss();
        });
    }

    @Override
    public void setOthers() {
        list = new ArrayList<>();
        // Six labels at three per row fill exactly two rows.
        list.addAll(Arrays.asList("节日", "纪念日", "生日", "工作", "考试","备忘录"));
        //设置选择状态
        if (!EmptyUtil.isEmpty(type)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i), type)) {
                    mAdapter.setSelectPosition(i);
                }
            }
        }
        mAdapter.setNewData(list);
    }


    public interface OnTypeSelectListener {
        void onTypeSelect(int position, String type);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }
}
