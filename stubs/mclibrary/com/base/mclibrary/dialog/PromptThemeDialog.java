// Stand-in for com.base.mclibrary.dialog.PromptThemeDialog (unpublished helper library): a dialog
// with a message and the buttons 取消 and 确定, built in code.
package com.base.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptThemeDialog extends Dialog {

    public interface PromptClickSureListener {
        void onSure();

        void onClose();
    }

    public PromptThemeDialog(Context context, String text, PromptClickSureListener listener) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(text);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, padding);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button close = new Button(context);
        close.setText("取消");
        close.setOnClickListener(view -> {
            dismiss();
            listener.onClose();
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(view -> {
            dismiss();
            listener.onSure();
        });
        buttons.addView(close, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }
}
