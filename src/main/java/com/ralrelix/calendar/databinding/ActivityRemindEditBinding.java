/*
 * Ties the views of the activity_remind_edit layout to typed fields so callers skip repeated
 * lookups. Either inflate overload builds the layout's view tree and passes its root to bind. bind
 * finds nine required views by id, plus an included title section that it wraps in its own
 * LayoutTitleBinding. It builds an instance only when every lookup succeeds. A missing view ends
 * in a NullPointerException that names its resource, so the layout and this class must agree on
 * ids and view types.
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
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeEditText;
import com.ralrelix.calendar.R;

public final class ActivityRemindEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeEditText etTitle;

  /**
   * Holds a nested binding for the included title layout rather than a View; the children of that
   * layout are reached through this field's own members.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvType;

  private ActivityRemindEditBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etContent,
      @NonNull ShapeEditText etTitle, @NonNull LayoutTitleBinding includeTitle,
      @NonNull ImageView ivSubmit, @NonNull ImageView ivTop, @NonNull LinearLayout llTimeEnd,
      @NonNull LinearLayout llTimeStart, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.includeTitle = includeTitle;
    this.ivSubmit = ivSubmit;
    this.ivTop = ivTop;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout parameters from the
    // parent without adding the view yet. The view is added below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // The label lets each failed lookup jump past the constructor call, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.et_content;
      ShapeEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      ShapeEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The included layout's root is looked up as a plain View, and LayoutTitleBinding.bind then
      // resolves its children.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_submit;
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_time_end;
      LinearLayout llTimeEnd = rootView.findViewById(id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_time_start;
      LinearLayout llTimeStart = rootView.findViewById(id);
      if (llTimeStart == null) {
        break missingId;
      }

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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new ActivityRemindEditBinding((LinearLayout) rootView, etContent, etTitle,
          binding_includeTitle, ivSubmit, ivTop, llTimeEnd, llTimeStart, tvTimeEnd, tvTimeStart,
          tvType);
    }
    // Example: if iv_top is absent but the earlier views exist, id still holds R.id.iv_top.
    // getResourceName turns it into the full name ending in id/iv_top, which ends the exception
    // message, and the later lookups such as ll_time_end never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
