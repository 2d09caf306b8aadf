/*
 * Binds the detail header layout, a LinearLayout root with two required text views. inflate leads
 * to bind, and bind either returns a filled instance or throws, naming the first view it could not
 * find.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.SupportTextView;

public final class MemberDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SupportTextView stvPurchaseTotal;

  @NonNull
  public final SupportTextView tvDollar;

  /**
   * Private; bind is the only caller, and it passes the two views only when both lookups
   * succeeded.
   */
  private MemberDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull SupportTextView stvPurchaseTotal, @NonNull SupportTextView tvDollar) {
    this.rootView = rootView;
    this.stvPurchaseTotal = stvPurchaseTotal;
    this.tvDollar = tvDollar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the addView below does it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in order: stv_purchase_total, then tv_dollar. The first null ends the block with
    // id set to that view's ID.
    missingId: {
      id = R.id.stv_purchase_total;
      SupportTextView stvPurchaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (stvPurchaseTotal == null) {
        break missingId;
      }

      id = R.id.tv_dollar;
      SupportTextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException, not NullPointerException.
      return new MemberDetailHeaderViewBinding((LinearLayout) rootView, stvPurchaseTotal, tvDollar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
