/*
 * Binds one gold item layout whose root is a ShapeFrameLayoutExt. bind finds eight children by ID
 * in a fixed order and takes one more reference, sllItem, straight from the root. It then passes
 * all nine to the private constructor. Inflating always leads to bind, and any missing child ends
 * binding with an exception that names its ID.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.SupportTextView;
import com.video.module_widget.widget.ShapeFrameLayoutExt;
import com.video.module_widget.widget.ShapeLinearLayoutExt;

/**
 * sllItem and the private rootView point to the same view, so getRoot() and sllItem are
 * interchangeable.
 */
public final class MemberGoldItemBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayoutExt rootView;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ConstraintLayout llMoney;

  @NonNull
  public final ShapeLinearLayoutExt slBtn;

  @NonNull
  public final ShapeFrameLayoutExt sllItem;

  @NonNull
  public final SupportTextView stvPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldUnit;

  /**
   * Private; bind supplies every argument, including the root a second time as sllItem.
   */
  private MemberGoldItemBinding(@NonNull ShapeFrameLayoutExt rootView,
      @NonNull ConstraintLayout clGold, @NonNull ImageView ivCoin,
      @NonNull ConstraintLayout llMoney, @NonNull ShapeLinearLayoutExt slBtn,
      @NonNull ShapeFrameLayoutExt sllItem, @NonNull SupportTextView stvPrice,
      @NonNull TextView tvDesc, @NonNull TextView tvGoldNum, @NonNull TextView tvGoldUnit) {
    this.rootView = rootView;
    this.clGold = clGold;
    this.ivCoin = ivCoin;
    this.llMoney = llMoney;
    this.slBtn = slBtn;
    this.sllItem = sllItem;
    this.stvPrice = stvPrice;
    this.tvDesc = tvDesc;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldUnit = tvGoldUnit;
  }

  @Override
  @NonNull
  public ShapeFrameLayoutExt getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberGoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item stays detached; pass a parent to the three-argument form when the row needs that
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberGoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and is done below when asked, so attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.member_gold_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberGoldItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that lookup's
    // ID for the error message.
    missingId: {
      id = R.id.cl_gold;
      ConstraintLayout clGold = ViewBindings.findChildViewById(rootView, id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_money;
      ConstraintLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.sl_btn;
      ShapeLinearLayoutExt slBtn = ViewBindings.findChildViewById(rootView, id);
      if (slBtn == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the item view, so nothing can be missing and id is not
      // updated; if the root is not a ShapeFrameLayoutExt, this cast throws ClassCastException
      // before the remaining lookups run.
      ShapeFrameLayoutExt sllItem = (ShapeFrameLayoutExt) rootView;

      // Lookups resume after the root reference, continuing the order cl_gold, iv_coin, ll_money,
      // sl_btn, then stv_price through tv_gold_unit.
      id = R.id.stv_price;
      SupportTextView stvPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      // rootView has already passed the same cast above, so by this point all nine references are
      // non-null.
      return new MemberGoldItemBinding((ShapeFrameLayoutExt) rootView, clGold, ivCoin, llMoney,
          slBtn, sllItem, stvPrice, tvDesc, tvGoldNum, tvGoldUnit);
    }
    // Reached only by a break, so id names the first missing child, for example tv_desc if it
    // alone is absent; the root itself can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
