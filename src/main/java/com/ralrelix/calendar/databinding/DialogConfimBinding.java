/*
 * Binds the dialog_confim layout: a LinearLayout root holding a frame container, a
 * ShapeLinearLayout, two ShapeTextViews and a text view. inflate builds the view tree and passes
 * its root to bind, which resolves five ids in a fixed order. An instance exists only when all
 * five are found; otherwise a NullPointerException names the first id that could not be found.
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

public final class DialogConfimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeLinearLayout llBottom;

  /**
   * Assignment from findViewById casts to ShapeTextView, so a tv_add or tv_close of another view
   * class throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final TextView tvContent;

  private DialogConfimBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ShapeLinearLayout llBottom, @NonNull ShapeTextView tvAdd,
      @NonNull ShapeTextView tvClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llBottom = llBottom;
    this.tvAdd = tvAdd;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching happens just below when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfimBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.fl_content;
      // Each lookup searches the root and its descendants and takes the first match for the id, so
      // it does not depend on where fl_content sits in the hierarchy.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ShapeLinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ShapeTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The constructor arguments must match its parameter order; tvAdd and tvClose share a type,
      // so swapping them would compile yet bind each button's field to the other view.
      return new DialogConfimBinding((LinearLayout) rootView, flContent, llBottom, tvAdd, tvClose,
          tvContent);
    }
    // Example: if tv_add and tv_close both exist but tv_content does not, id holds R.id.tv_content
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
