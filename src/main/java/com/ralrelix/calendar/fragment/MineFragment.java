/*
 * Settings page: rows open the feedback, agreement and permission screens, and one row withdraws
 * the privacy agreement and closes every activity. setOthers shows the version, a logo chosen by
 * channel and an optional filing number, then requests a feed ad. initAd destroys the ads held so
 * far and asks InformationFlowManager for the "mine" slot, and loadNativeAd renders each returned
 * ad into flContent. The ads list is shared by initAd, loadNativeAd and changeAdStatus, which
 * destroys the ads when the view is destroyed.
 */
package com.ralrelix.calendar.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.AgreementAndPoliciesActivity;
import com.ralrelix.calendar.activity.FeedBackActivity;
import com.ralrelix.calendar.activity.PermissionRemoveActivity;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseFragment;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.databinding.FragmentMineBinding;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding> {


    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        binding.tvItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AgreementAndPoliciesActivity.class));
            }
        });
        binding.tvItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PermissionRemoveActivity.class));

            }
        });
        binding.tvItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // On confirm, "agreement" in the "config" preferences becomes false and every activity is
        // finished, which closes the app.
        new PromptThemeDialog(getActivity(), "确认移撤销隐私政策授权吗，确认移除，将为您撤销授权并关闭软件", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                SPUtils.saveCustomBoolean(getActivity(), "config", "agreement", false);
                //关闭所有Activity
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    @Override
    public void setOthers() {
        binding.tvVersion.setText(Utils.getVersionName(getActivity()));
        binding.tvItem1.setText("版本号v"+Utils.getVersionName(getActivity()));

        // The drawable name is built from the channel, so channel "abc" looks up a_abc_logo in
        // this package's drawables.
        String icon_str = "a_"+ App.getInstance().getChannel() + "_logo";
        int logo = getResources().getIdentifier(icon_str, "drawable", getActivity().getPackageName());
        binding.ivLogo.setImageResource(logo);
        initAd();
        // The filing row stays hidden unless the string is non-empty and differs from the literal
        // "#{filing}".
        if(!TextUtils.isEmpty(getString(R.string.filing))&&!getString(R.string.filing).equals("#{filing}")){
            binding.tvFiling.setText("备案号:"+getString(R.string.filing));
            binding.tvFiling.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onUserVisityChange(boolean isVisibleToUser) {
        super.onUserVisityChange(isVisibleToUser);
        // Maps visibility to resume or pause; changeAdStatus only acts on destroy, so this changes
        // nothing for now.
        changeAdStatus(isVisibleToUser ? AdStatus.resume : AdStatus.pause);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示时重新加载广告
            initAd();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeAdStatus(AdStatus.destory);
    }

    /**
     * Feed ads currently held. initAd and loadNativeAd both replace it with a new list, and a
     * destroy status sets it to null.
     */
    List<TTFeedAd> ads;

    public void changeAdStatus(AdStatus status) {
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {

                if (status == AdStatus.resume) {

                } else if (status == AdStatus.pause) {

                } else if (status == AdStatus.destory) {
                    ad.destroy();
                }
            }
        }

        // After the ads are destroyed, the list is emptied and dropped, so the next initAd starts
        // with a fresh list.
        if (status == AdStatus.destory) {
            ads.clear();
            ads = null;
        }
    }

    private void initAd() {
        // Old ads are destroyed before a new request, so repeated onHiddenChanged reloads do not
        // keep earlier ads alive.
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {
                ad.destroy();
            }
        }
        ads = new ArrayList<>();

        // The requested width is the screen width in dp minus 26, so a 360 dp screen asks for 334.
        InformationFlowManager.getADData("mine", AdManager.AD_FEED_2, (int) (UIUtils.getScreenWidthDp(getActivity()) - 26), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                // A result is used only while the fragment is visible and resumed, or when it came
                // from cache; useAd is called only for results used here.
                if ((isVisible() && isResumed()) || adData.isCache) {
                    ads.add(adData.ad);
                    loadNativeAd(binding.flContent, adData.ad);

                    adData.useAd();
                }
            }
        });

    }



    /**
     * 加载信息流广告
     *
     * @param adView 广告容器布局
     * @param ad     信息流原生模板广告对象
     */
    private void loadNativeAd(FrameLayout adView, TTFeedAd ad) {
        // A null ad is ignored, so nothing is rendered and the container stays as it was.
        if (ad == null) {
            return;
        }
        //设置渲染监听
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                //设置dislike监听
                ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        ads.remove(ad);
                        adView.removeAllViews();
                        InformationFlowManager.closeTag("mine");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                // Replaces the list that initAd filled with one holding only this rendered ad.
                ads = new ArrayList<>();
                ads.add(ad);
                if (ad.getAdView() != null) {
                    // An Android View can have only one parent, so the ad view is detached first,
                    // or addView would throw.
                    if (ad.getAdView().getParent() != null) {
                        UIUtils.removeFromParent(ad.getAdView());
                    }
                    adView.removeAllViews();
                    adView.addView(ad.getAdView());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdShow() {
            }
        });
        // The render listener is set before render is called, so the render outcome reaches the
        // callbacks above.
        ad.render();
    }

}
