/*
 * Binds the activity_wuxing layout to typed fields. Either inflate overload creates the view tree,
 * and bind looks up fifteen ids in a fixed order: two FrameLayouts, two image views, two
 * ShapeLinearLayouts, eight text views and an included title layout, which is wrapped in a
 * LayoutTitleBinding. An instance exists only when every lookup succeeds. Otherwise a
 * NullPointerException reports the first id in that order that could not be found, so the layout
 * must keep each id and the view class declared for it.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.ralrelix.calendar.R;

public final class ActivityWuxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flContent2;

  @NonNull
  public final ImageView ivDateLeft;

  @NonNull
  public final ImageView ivDateRight;

  @NonNull
  public final ShapeLinearLayout llAd;

  @NonNull
  public final ShapeLinearLayout llAd2;

  /**
   * Despite the ll prefix, this field is a binding of the included layout found under ll_title,
   * not a LinearLayout; that layout's children are reached through its members.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvBaiji;

  @NonNull
  public final TextView tvCalendarJi;

  @NonNull
  public final TextView tvCalendarYi;

  @NonNull
  public final TextView tvCongsha;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWuxing;

  @NonNull
  public final TextView tvYiji;

  @NonNull
  public final TextView tvYiqu;

  private ActivityWuxingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flContent2, @NonNull ImageView ivDateLeft, @NonNull ImageView ivDateRight,
      @NonNull ShapeLinearLayout llAd, @NonNull ShapeLinearLayout llAd2,
      @NonNull LayoutTitleBinding llTitle, @NonNull TextView tvBaiji,
      @NonNull TextView tvCalendarJi, @NonNull TextView tvCalendarYi, @NonNull TextView tvCongsha,
      @NonNull TextView tvDate, @NonNull TextView tvWuxing, @NonNull TextView tvYiji,
      @NonNull TextView tvYiqu) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flContent2 = flContent2;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.llAd = llAd;
    this.llAd2 = llAd2;
    this.llTitle = llTitle;
    this.tvBaiji = tvBaiji;
    this.tvCalendarJi = tvCalendarJi;
    this.tvCalendarYi = tvCalendarYi;
    this.tvCongsha = tvCongsha;
    this.tvDate = tvDate;
    this.tvWuxing = tvWuxing;
    this.tvYiji = tvYiji;
    this.tvYiqu = tvYiqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added afterwards when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuxingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Lookups stop at the first failure, so a layout missing several views reports only the
    // earliest one in the order below.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_content_2;
      FrameLayout flContent2 = rootView.findViewById(id);
      if (flContent2 == null) {
        break missingId;
      }

      id = R.id.iv_date_left;
      ImageView ivDateLeft = rootView.findViewById(id);
      if (ivDateLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_right;
      ImageView ivDateRight = rootView.findViewById(id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // findViewById's result is cast to ShapeLinearLayout on assignment, so an ll_ad view of
      // another class throws ClassCastException rather than being reported as missing.
      ShapeLinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_ad_2;
      ShapeLinearLayout llAd2 = rootView.findViewById(id);
      if (llAd2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The include's root is fetched as a plain View, and LayoutTitleBinding.bind then resolves
      // the title layout's own children.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.tv_baiji;
      TextView tvBaiji = rootView.findViewById(id);
      if (tvBaiji == null) {
        break missingId;
      }

      id = R.id.tv_calendar_ji;
      TextView tvCalendarJi = rootView.findViewById(id);
      if (tvCalendarJi == null) {
        break missingId;
      }

      id = R.id.tv_calendar_yi;
      TextView tvCalendarYi = rootView.findViewById(id);
      if (tvCalendarYi == null) {
        break missingId;
      }

      id = R.id.tv_congsha;
      TextView tvCongsha = rootView.findViewById(id);
      if (tvCongsha == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_wuxing;
      TextView tvWuxing = rootView.findViewById(id);
      if (tvWuxing == null) {
        break missingId;
      }

      id = R.id.tv_yiji;
      TextView tvYiji = rootView.findViewById(id);
      if (tvYiji == null) {
        break missingId;
      }

      id = R.id.tv_yiqu;
      TextView tvYiqu = rootView.findViewById(id);
      if (tvYiqu == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, so a swapped pair would still compile but assign views to the wrong fields.
      return new ActivityWuxingBinding((LinearLayout) rootView, flContent, flContent2, ivDateLeft,
          ivDateRight, llAd, llAd2, binding_llTitle, tvBaiji, tvCalendarJi, tvCalendarYi,
          tvCongsha, tvDate, tvWuxing, tvYiji, tvYiqu);
    }
    // Example: with tv_congsha absent and all earlier views present, id holds R.id.tv_congsha and
    // the message ends with its resource name; tv_date and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
