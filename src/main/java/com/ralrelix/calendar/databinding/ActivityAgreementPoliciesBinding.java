/*
 * Binds the policies agreement layout, exposing its included title section as a nested
 * LayoutTitleBinding plus three item text views. Both inflate overloads funnel into bind, which
 * checks the title first and then the items in numeric order. It throws on the first id it does
 * not find.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class ActivityAgreementPoliciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem7;

  private ActivityAgreementPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding llTitle, @NonNull TextView tvItem3, @NonNull TextView tvItem4,
      @NonNull TextView tvItem7) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem7 = tvItem7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true, the root is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementPoliciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Held as a plain View because the included title layout is wrapped by its own binding class
      // rather than cast to a widget type.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The title wrapper is built before the item lookups continue, so the finished binding
      // carries it as a ready nested binding.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.tv_item_3;
      TextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      TextView tvItem4 = rootView.findViewById(id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_7;
      TextView tvItem7 = rootView.findViewById(id);
      if (tvItem7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's top element to be of that
      // type; any other root type fails the cast.
      return new ActivityAgreementPoliciesBinding((LinearLayout) rootView, binding_llTitle, tvItem3,
          tvItem4, tvItem7);
    }
    // Only the first missing id is named: if tv_item_3 and tv_item_7 are both absent, the message
    // cites tv_item_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
