/*
 * Binds the seven required views of fragment_remind, a LinearLayout, a RecyclerView, an ImageView
 * and four TextViews, to final fields. inflate builds the tree and passes it to bind, which looks
 * each id up in field order; the private constructor runs only when all are found, otherwise bind
 * throws NullPointerException naming the first missing id.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

/**
 * Binding for fragment_remind, inflated by its fragment. The root must be a LinearLayout.
 */
public final class FragmentRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemindAdd;

  /**
   * A LinearLayout inside the root, separate from rootView itself; bind requires it by its own id.
   */
  @NonNull
  public final LinearLayout llRemindTop;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRemindDate;

  @NonNull
  public final TextView tvRemindEdit;

  @NonNull
  public final TextView tvRemindName;

  private FragmentRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemindAdd,
      @NonNull LinearLayout llRemindTop, @NonNull RecyclerView recyView,
      @NonNull TextView tvCountDown, @NonNull TextView tvRemindDate, @NonNull TextView tvRemindEdit,
      @NonNull TextView tvRemindName) {
    this.rootView = rootView;
    this.ivRemindAdd = ivRemindAdd;
    this.llRemindTop = llRemindTop;
    this.recyView = recyView;
    this.tvCountDown = tvCountDown;
    this.tvRemindDate = tvRemindDate;
    this.tvRemindEdit = tvRemindEdit;
    this.tvRemindName = tvRemindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container for LayoutParams only; the fragment manager adds the view.
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    // Added here, after a detached inflate, so it is never added twice; parent must not be null in
    // this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_remind_add;
      ImageView ivRemindAdd = rootView.findViewById(id);
      if (ivRemindAdd == null) {
        break missingId;
      }

      id = R.id.ll_remind_top;
      LinearLayout llRemindTop = rootView.findViewById(id);
      if (llRemindTop == null) {
        break missingId;
      }

      // fragment_calendar's binding uses the same recy_view id, but each lookup searches only
      // under its own root, so the two layouts do not mix.
      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_remind_date;
      TextView tvRemindDate = rootView.findViewById(id);
      if (tvRemindDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_edit;
      TextView tvRemindEdit = rootView.findViewById(id);
      if (tvRemindEdit == null) {
        break missingId;
      }

      // Last check: tv_remind_name is reported only if all six earlier views exist.
      id = R.id.tv_remind_name;
      TextView tvRemindName = rootView.findViewById(id);
      if (tvRemindName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new FragmentRemindBinding((LinearLayout) rootView, ivRemindAdd, llRemindTop, recyView,
          tvCountDown, tvRemindDate, tvRemindEdit, tvRemindName);
    }
    // getResourceName maps the id kept in id back to its package:id/name text, e.g.
    // com.ralrelix.calendar:id/ll_remind_top when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
