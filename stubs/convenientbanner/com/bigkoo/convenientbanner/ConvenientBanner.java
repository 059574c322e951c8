/*
 * Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (the ConvenientBanner library),
 * written from GuideActivity: a pager showing one page at a time (a horizontal RecyclerView that
 * snaps to pages), each page inflated from the creator's layout, with a row of indicator dots.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    /**
     * Only CENTER_HORIZONTAL exists in this stub; the library's enum also offers ALIGN_PARENT_LEFT
     * and ALIGN_PARENT_RIGHT.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL);

        final int gravity;

        PageIndicatorAlign(int gravity) {
            this.gravity = gravity;
        }
    }

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicator;
    private List<T> pages = new ArrayList<>();
    private int[] indicatorDrawables;
    private int currentItem;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                View page = snapHelper.findSnapView(layoutManager);
                if (page != null && layoutManager.getPosition(page) != currentItem) {
                    currentItem = layoutManager.getPosition(page);
                    updateIndicator();
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicator, indicatorParams);
    }

    /** Shows one page per item, each inflated from creator.getLayoutId() and bound by its holder. */
    public void setPages(CBViewHolderCreator creator, List<T> data) {
        // In this stub setPages and setPageIndicator return nothing, whereas the library's
        // versions return the banner so that calls can be chained.
        pages = data;
        currentItem = 0;
        // The item count is exactly pages.size(), so this pager stops at the last page, while the
        // library by default loops round to the first.
        pager.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return creator.createHolder(page);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
                holder.updateUI(pages.get(position));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        updateIndicator();
    }

    /** drawables[0] marks the other pages' dots, drawables[1] the current page's. */
    public void setPageIndicator(int[] drawables) {
        indicatorDrawables = drawables;
        updateIndicator();
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | align.gravity;
        indicator.requestLayout();
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (indicatorDrawables == null) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int position = 0; position < pages.size(); position++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorDrawables[position == currentItem ? 1 : 0]);
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
    }
}
