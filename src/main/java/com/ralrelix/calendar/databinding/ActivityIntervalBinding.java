/*
 * Binds the interval screen layout: a content frame, an ad container, an included title bar, start
 * and end time texts, a result text and a submit button. The inflate overloads produce the root
 * and call bind. bind looks up the seven children in alphabetical order of id name and wraps the
 * title section in its own binding. It then either builds the holder or throws, naming the first
 * absent id. Fields are public and final, so callers read views directly from the instance that
 * inflate or bind returns.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.calendar.R;

public final class ActivityIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeLinearLayout llAd;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  private ActivityIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ShapeLinearLayout llAd,
      @NonNull LayoutTitleBinding llTitle, @NonNull TextView tvResult,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llAd = llAd;
    this.llTitle = llTitle;
    this.tvResult = tvResult;
    this.tvSubmit = tvSubmit;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the root. addView does so only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntervalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      ShapeLinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Kept as a plain View because only its presence is checked before it is handed to
      // LayoutTitleBinding.bind.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // findViewById's generic result is assigned to ShapeTextView here. A different widget at
      // this id would fail with a ClassCastException rather than the missing-view error.
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tv_time_end comes before tv_time_start in the lookup order, so when both are missing the
      // message names tv_time_end.
      id = R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      return new ActivityIntervalBinding((LinearLayout) rootView, flContent, llAd, binding_llTitle,
          tvResult, tvSubmit, tvTimeEnd, tvTimeStart);
    }
    // id still holds the failed lookup, which getResourceName expands into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
