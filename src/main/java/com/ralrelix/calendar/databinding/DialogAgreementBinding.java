/*
 * Binds the dialog_agreement layout, whose root is a ShapeLinearLayout. It exposes two buttons, a
 * content text view and a plain View found under view_line. inflate builds the tree and hands it
 * to bind, which resolves the four ids in order. An instance exists only when all four are found;
 * otherwise a NullPointerException names the first id that could not be found.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.ralrelix.calendar.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogSubmit;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any view class placed under view_line passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  private DialogAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogSubmit, @NonNull TextView tvContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSubmit = btnDialogSubmit;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; the view is attached afterwards on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
      // Assigning findViewById's result to Button casts it, so a btn_dialog_cancel view of another
      // class throws ClassCastException instead of being reported as missing.
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_submit;
      Button btnDialogSubmit = rootView.findViewById(id);
      if (btnDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root handed to bind must be a ShapeLinearLayout, or this cast throws
      // ClassCastException.
      return new DialogAgreementBinding((ShapeLinearLayout) rootView, btnDialogCancel,
          btnDialogSubmit, tvContent, viewLine);
    }
    // Example: with both buttons present but tv_content absent, id holds R.id.tv_content and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
