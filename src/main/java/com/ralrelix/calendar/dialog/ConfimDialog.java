/*
 * Shows a centred confirmation message with close and add buttons, and can show a feed ad below
 * the message. onCreate binds the views, sets the message and logs an analytics event that carries
 * the title. Unless the flag is off, it also requests an ad under the tag "confim". The request
 * callback stores the ad in gmNativeAd and renders it into flContent. Rendering, the dislike
 * callback and onStop all share that field, and each one checks or clears it.
 */
package com.ralrelix.calendar.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ConfimDialog extends Dialog {
    Context mContext;
    String title;
    OnConfimListener onConfimListener;
    FrameLayout flContent;
    TextView tvContent;
    LinearLayout llBottom;
    TTFeedAd gmNativeAd;
    /**
     * Defaults to true, so the two-argument constructor always requests an ad; the three-argument
     * one can switch the request off.
     */
    private boolean loadAd = true;

    public ConfimDialog(@NonNull Context context, String title) {
        super(context, R.style.transparentFrameWindowStyle);
        this.title = title;
        mContext = context;
    }

    public ConfimDialog(@NonNull Context context, String title, boolean loadAd) {
        super(context, R.style.transparentFrameWindowStyle);
        this.title = title;
        mContext = context;
        this.loadAd = loadAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confim);
        Window window = getWindow();
        // Not cancelable means neither back nor an outside tap closes the dialog; only the two
        // buttons do.
        setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        flContent = findViewById(R.id.fl_content);
        tvContent = findViewById(R.id.tv_content);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        // The listener, if set, runs before the dialog closes.
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (onConfimListener != null) {
                onConfimListener.confim();
            }
            dismiss();
        });
        tvContent.setText(title);
        // 1500 ms after creation both buttons are set enabled; the Handler posts on the looper of
        // the thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.tv_add).setEnabled(true);
                findViewById(R.id.tv_close).setEnabled(true);

            }
        }, 1500);
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        // Sends one event per creation, with the message text as its title parameter.
        MobclickAgent.onEventObject(mContext, "confim_dialog", map);
        if (loadAd) {
            loadAd();
        }


    }

    /** Closing or confirming dismisses the dialog, and the bound ad goes with it. */
    @Override
    protected void onStop() {
        super.onStop();
        if (gmNativeAd != null) {
            gmNativeAd.destroy();
        }
    }

    private void loadAd() {
        // The requested width is the screen width in dp minus 20, so a 360 dp screen asks for 340.
        InformationFlowManager.getADData("confim", AdManager.AD_FEED_2, (int) (UIUtils.getScreenWidthDp(mContext) - 20), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                // The answer can arrive after the dialog has closed; only a dialog still showing
                // takes the ad, renders it and marks it used.
                if (ConfimDialog.this.isShowing()) {
                    gmNativeAd = adData.ad;
                    loadNativeAd(gmNativeAd);
                    adData.useAd();
                }
            }
        });
    }

    private void loadNativeAd(TTFeedAd ad) {

        if (gmNativeAd != null) {
            //绑定adview
            View view = this.gmNativeAd.getAdView();
            if (view != null) {
                // The cast assumes the old parent is a FrameLayout. Clearing it lets flContent
                // adopt the view, since a view that already has a parent cannot be added.
                if (view.getParent() != null) {
                    ((FrameLayout) view.getParent()).removeAllViews();
                }
                flContent.addView(view);
            }

            //设置相关事件监听
            this.gmNativeAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    // This cast requires the dialog to have been built with an Activity context.
                    gmNativeAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Destroying the ad and nulling the field means onStop's null check
                            // skips a second destroy. The tag is then closed and the container
                            // emptied.
                            gmNativeAd.destroy();
                            gmNativeAd = null;
                            InformationFlowManager.closeTag("confim");
                            flContent.removeAllViews();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                    //渲染成功，获取view，添加到viewgroup中
                    if (gmNativeAd.getAdView() != null) {
                        // The view may already sit in flContent from the earlier add, and adding a
                        // view that still has a parent throws IllegalStateException.
                        if (gmNativeAd.getAdView().getParent() != null) {
                            UIUtils.removeFromParent(gmNativeAd.getAdView());
                        }
                        //获取ad view
                        flContent.addView(gmNativeAd.getAdView());
                    }
                }
            });
            // Starts rendering, which drives the listener above; dislike handling is only wired
            // once rendering succeeds.
            this.gmNativeAd.render();
        }
    }

    public void setOnConfimListener(OnConfimListener onConfimListener) {
        this.onConfimListener = onConfimListener;
    }

    /**
     * Its single callback fires when the add button is tapped.
     */
    public interface OnConfimListener {
        void confim();
    }
}
