/*
 * Shows a three-page swipe guide in a banner. setListener sets the indicator dots and their
 * alignment, then builds one entry per guide image in a local list. It hands that list to the
 * banner, together with a creator that binds each page through BannerGuideAdapter using the
 * recy_guide_banner layout. Page time is reported to analytics between onResume and onPause.
 */
package com.ralrelix.calendar.activity;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.adapter.BannerGuideAdapter;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.BannerBean;
import com.ralrelix.calendar.databinding.ActivityGuideBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    private List<BannerBean> bannerList;


    @Override
    protected ActivityGuideBinding getViewBinding() {
        return ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The two drawables are the dot for unselected pages and the dot for the selected page.
        binding.banner.setPageIndicator(new int[]{R.drawable.dot_unselect1,
                R.drawable.dot_select2});
        binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Entries are added in page order, and that order is the order the banner shows them.
        List<BannerBean> bannerBeans = new ArrayList<>();
        BannerBean bean = new BannerBean();
        // Ids 0 to 2 follow the page order, and each entry carries only its background image.
        bean.setId(0);
        bean.setBg(R.drawable.icon_guide_1);
        BannerBean bean1 = new BannerBean();
        bean1.setId(1);
        bean1.setBg(R.drawable.icon_guide_2);
        BannerBean bean2 = new BannerBean();
        bean2.setId(2);
        bean2.setBg(R.drawable.icon_guide_3);
        bannerBeans.add(bean);
        bannerBeans.add(bean1);
        bannerBeans.add(bean2);
        // The creator makes one holder per page, inflated from the layout id it returns.
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerGuideAdapter(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recy_guide_banner;
            }
        }, bannerBeans);
    }

    @Override
    public void setOthers() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start here is paired with the page end in onPause.
        MobclickAgent.onPageStart("引导页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("引导页面");
    }
}
