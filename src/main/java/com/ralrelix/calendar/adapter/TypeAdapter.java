/*
 * Lists type names as chips with a single highlighted choice. The row whose layout position equals
 * selectPosition gets bg_13 and white text, and every other row gets bg_15 and grey text.
 */
package com.ralrelix.calendar.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.calendar.R;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first type is highlighted until the host changes it.
     */
    int selectPosition;

    public TypeAdapter(@Nullable List<String> data) {
        super(R.layout.recy_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_13).setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_15).setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.gray_7f8080));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This setter only stores the index. Rows already bound keep their old look until the host
     * rebinds them, for example with notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
