/*
 * Binds the views of fragment_mine to final fields: a FrameLayout, an ImageView and seven
 * TextViews. inflate builds the view tree and passes it to bind, which looks each id up in a fixed
 * order and returns a binding only when every one is found; otherwise it throws
 * NullPointerException with the name of the first missing id.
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

import com.ralrelix.calendar.R;

/**
 * Binding for fragment_mine, inflated by its fragment. The root must be a LinearLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout before the constructor stores it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvFiling;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: bind is its only caller, and bind passes only views it has checked for null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivLogo, @NonNull TextView tvFiling, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem4, @NonNull TextView tvItem5,
      @NonNull TextView tvItem6, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivLogo = ivLogo;
    this.tvFiling = tvFiling;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no LayoutParams from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container for LayoutParams only; the fragment manager adds the view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The view is added only after a detached inflate; parent must then be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      // findViewById looks through the whole tree under rootView, the root itself included.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_filing;
      TextView tvFiling = rootView.findViewById(id);
      if (tvFiling == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      TextView tvItem4 = rootView.findViewById(id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_5;
      TextView tvItem5 = rootView.findViewById(id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item_6;
      TextView tvItem6 = rootView.findViewById(id);
      if (tvItem6 == null) {
        break missingId;
      }

      // Checked last, so tv_version is named in the error only when every earlier view is present.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all nine
      // views were found.
      return new FragmentMineBinding((LinearLayout) rootView, flContent, ivLogo, tvFiling, tvItem1,
          tvItem2, tvItem4, tvItem5, tvItem6, tvVersion);
    }
    // id still holds the id that failed, e.g. R.id.tv_item_4 when only that view is absent, and
    // getResourceName turns it into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
