/*
 * Binds one page of the guide banner. Each BannerBean supplies a background image resource, and
 * only the page whose id is 2 shows the submit button. Tapping that button opens MainActivity,
 * stores false under the "guide" key through SPUtils, and then finishes an activity through
 * AppManager.
 */
package com.ralrelix.calendar.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.utils.currency.SPUtils;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.bean.BannerBean;

public class BannerGuideAdapter extends Holder<BannerBean> {

    private ImageView ivSubmit;
    private ImageView ivImg;

    public BannerGuideAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivSubmit = itemView.findViewById(R.id.iv_submit);
        ivImg = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void updateUI(BannerBean data) {
        ivImg.setImageResource(data.getBg());
        // Only the page with id 2 gets the button. Every other page sets it to GONE, so it takes
        // no space in the layout.
        if (data.getId() == 2) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSubmit.getContext().startActivity(new Intent(ivSubmit.getContext(), MainActivity.class));
                SPUtils.saveBoolean(ivSubmit.getContext(), "guide", false);
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
