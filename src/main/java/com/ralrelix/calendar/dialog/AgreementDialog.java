/*
 * Shows a first-run notice that cannot be cancelled. Its text holds two tappable agreement titles,
 * and it has two buttons. onCreate runs initView before agreementListener because the linked text
 * is written into the TextView that initView looks up. The privacy title opens a web page and the
 * service title opens the agreement screen. Either button reports to the optional listener and
 * then closes the dialog.
 */
package com.ralrelix.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.views.MyClickSpan;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.AgreementActivity;
import com.ralrelix.calendar.http.Constant;

//首次弹出用户须知
public class AgreementDialog extends Dialog {
    Context mContext;
    /**
     * May stay null; both buttons check it before calling it and dismiss either way.
     */
    AgreementClickSureListener agreementClickSureListener;
    TextView tvContent;

    public void setAgreementClickSureListener(AgreementClickSureListener agreementClickSureListener) {
        this.agreementClickSureListener = agreementClickSureListener;
    }

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // With outside taps and back both disabled, only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        agreementListener();
    }

    private void agreementListener() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Each literal app_name in the notice text becomes the app's display name before any index
        // is taken, so the span positions below are measured on the final text.
        String content = mContext.getString(R.string.login_agreement_info).replaceAll("app_name", mContext.getString(R.string.app_name));
        spannableString.append(content);
        MyClickSpan privacy = new MyClickSpan(mContext, ContextCompat.getColor(mContext, R.color.blue_4d71c7), false) {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("title", "隐私协议").putExtra("url", Constant.URL_PRIVITE));
            }
        };

        MyClickSpan service = new MyClickSpan(mContext, ContextCompat.getColor(mContext, R.color.blue_4d71c7), false) {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, AgreementActivity.class).putExtra("type", 0));
            }
        };

        // The text must contain this exact bracketed title. 8 is its length in chars with both
        // brackets, so a title found at index 10 is spanned from 10 to 18.
        int privateStart = content.indexOf("《用户隐私协议》");
        int privateEnd = privateStart + 8;


        int serviceStart = content.indexOf("《用户服务协议》");
        int serviceEnd = serviceStart + 8;

        spannableString.setSpan(privacy, privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(service, serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the click spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is fully transparent, so a tapped link shows no highlight box.
        tvContent.setHighlightColor(0);
        tvContent.setText(spannableString);

    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onClose();
                }
                dismiss();

            }
        });

        findViewById(R.id.btn_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onSure();
                }
                dismiss();

            }
        });
    }


    /**
     * onSure belongs to the submit button and onClose to cancel; each runs before the dialog is
     * dismissed.
     */
    public interface AgreementClickSureListener {
        void onSure();

        void onClose();
    }

}
