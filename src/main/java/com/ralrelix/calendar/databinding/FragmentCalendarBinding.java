/*
 * Binds the views of fragment_calendar to final fields so callers reach them without lookups.
 * inflate builds the view tree and hands it to bind, which finds each required id under the root
 * and either builds the binding through the private constructor or throws NullPointerException
 * naming the first missing view. No field can be null afterwards, and a binding is never half
 * built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.ralrelix.calendar.R;

/**
 * Binding for fragment_calendar, inflated by its fragment. The root must be a LinearLayout.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Held so getRoot can return it; bind casts the root to LinearLayout, so any other root type
   * fails there with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CalendarView from the com.haibin library; it is looked up first, so its absence is reported
   * before any other view's.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvCalendarJi;

  @NonNull
  public final TextView tvCalendarYi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLunar;

  @NonNull
  public final TextView tvDateLunarInfo;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flContent, @NonNull ImageView ivAdd,
      @NonNull ImageView ivToday, @NonNull LinearLayout llCard, @NonNull RecyclerView recyView,
      @NonNull TextView tvCalendarJi, @NonNull TextView tvCalendarYi, @NonNull TextView tvDate,
      @NonNull TextView tvDateLunar, @NonNull TextView tvDateLunarInfo, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flContent = flContent;
    this.ivAdd = ivAdd;
    this.ivToday = ivToday;
    this.llCard = llCard;
    this.recyView = recyView;
    this.tvCalendarJi = tvCalendarJi;
    this.tvCalendarYi = tvCalendarYi;
    this.tvDate = tvDate;
    this.tvDateLunar = tvDateLunar;
    this.tvDateLunarInfo = tvDateLunarInfo;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container for the root's LayoutParams and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container for LayoutParams only; the fragment manager adds the view.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException;
    // the view was inflated with attach false, so it is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_view;
      // findViewById searches the whole subtree under the root, so the view may sit at any depth
      // of the layout.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_lunar;
      TextView tvDateLunar = rootView.findViewById(id);
      if (tvDateLunar == null) {
        break missingId;
      }

      id = R.id.tv_date_lunar_info;
      TextView tvDateLunarInfo = rootView.findViewById(id);
      if (tvDateLunarInfo == null) {
        break missingId;
      }

      // Checks run in field order, so when both tv_date and tv_month are missing the error names
      // tv_date, the one checked earlier.
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast is the only check made on the
      // root's type.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendarView, flContent, ivAdd,
          ivToday, llCard, recyView, tvCalendarJi, tvCalendarYi, tvDate, tvDateLunar,
          tvDateLunarInfo, tvMonth);
    }
    // getResourceName turns the numeric id back into its package:type/entry text, e.g.
    // com.ralrelix.calendar:id/fl_content, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
