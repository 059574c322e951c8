/*
 * Binds the four required views of fragment_count_down_day, two of them RecyclerViews, to final
 * fields. inflate builds the tree and passes it to bind, which looks up each id in field order and
 * either returns a fully set binding or throws NullPointerException naming the first view not
 * found.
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
 * Binding for fragment_count_down_day, inflated by its fragment. The root must be a LinearLayout.
 */
public final class FragmentCountDownDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a root of any other type fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyFestival;

  @NonNull
  public final RecyclerView recyMy;

  @NonNull
  public final TextView tvIntervals;

  private FragmentCountDownDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RecyclerView recyFestival, @NonNull RecyclerView recyMy,
      @NonNull TextView tvIntervals) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.recyFestival = recyFestival;
    this.recyMy = recyMy;
    this.tvIntervals = tvIntervals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountDownDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are made for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container for LayoutParams only; the fragment manager adds the view.
    View root = inflater.inflate(R.layout.fragment_count_down_day, parent, false);
    // parent must be non-null here; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountDownDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recy_festival;
      // recy_festival and recy_my are separate ids, so both lists must be present; a layout with
      // only one of them fails here or at the next check.
      RecyclerView recyFestival = rootView.findViewById(id);
      if (recyFestival == null) {
        break missingId;
      }

      id = R.id.recy_my;
      RecyclerView recyMy = rootView.findViewById(id);
      if (recyMy == null) {
        break missingId;
      }

      id = R.id.tv_intervals;
      TextView tvIntervals = rootView.findViewById(id);
      if (tvIntervals == null) {
        break missingId;
      }

      // Runs only after all four lookups returned a view.
      return new FragmentCountDownDayBinding((LinearLayout) rootView, ivAdd, recyFestival, recyMy,
          tvIntervals);
    }
    // The resource name of the last id tried, the one that was missing, e.g.
    // com.ralrelix.calendar:id/tv_intervals when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
