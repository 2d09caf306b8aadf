/*
 * Turns the gold screen's layout into a holder of typed view references. Both inflate overloads
 * end in bind, which looks up five required children in a fixed order and passes them to the
 * private constructor. After that the object only hands back the same final references, through
 * its public fields and getRoot.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MemberActivityGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListGold;

  @NonNull
  public final SmartRefreshLayout srlRefreshGold;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  /**
   * Private, so every instance comes from bind, and only after all five lookups returned a view;
   * the fields are therefore never null.
   */
  private MemberActivityGoldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListGold, @NonNull SmartRefreshLayout srlRefreshGold,
      @NonNull TextView tvBalance, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvPriceSymbol) {
    this.rootView = rootView;
    this.rvListGold = rvListGold;
    this.srlRefreshGold = srlRefreshGold;
    this.tvBalance = tvBalance;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPriceSymbol = tvPriceSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent, so the root stays detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.member_activity_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityGoldBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list_gold;
      RecyclerView rvListGold = ViewBindings.findChildViewById(rootView, id);
      if (rvListGold == null) {
        break missingId;
      }

      id = R.id.srl_refresh_gold;
      SmartRefreshLayout srlRefreshGold = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshGold == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new MemberActivityGoldBinding((LinearLayout) rootView, rvListGold, srlRefreshGold,
          tvBalance, tvCurrentPrice, tvPriceSymbol);
    }
    // Reached only by a break, so id still holds the first ID not found; if srl_refresh_gold is
    // absent, the lookups stop there and the message names that entry, not the text views after
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
