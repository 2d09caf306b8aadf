/*
 * Holds direct references to the views of the player screen: a LinearLayout root, content and
 * footer containers, three MaterialButtons, a MultiStateView and the PlayerView. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root to bind. Bind looks up each child once by id, in a fixed order. It either
 * returns a binding holding all seven views or throws naming the first id it could not find, so a
 * built instance never holds a null view.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.at.video.player.custom.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.kennyc.view.MultiStateView;

public final class PlayerActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a layout
   * whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final MaterialButton mbCollect;

  @NonNull
  public final MaterialButton mbPraise;

  @NonNull
  public final MaterialButton mbShare;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final PlayerView pvPlayer;

  private PlayerActivityPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFooter,
      @NonNull MaterialButton mbCollect, @NonNull MaterialButton mbPraise,
      @NonNull MaterialButton mbShare, @NonNull MultiStateView msvView,
      @NonNull PlayerView pvPlayer) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.mbCollect = mbCollect;
    this.mbPraise = mbPraise;
    this.mbShare = mbShare;
    this.msvView = msvView;
    this.pvPlayer = pvPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params and makes
    // inflate return the root itself rather than the parent, and attaching is then done by hand. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.player_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order. If ll_content exists but ll_footer does not, id holds
    // R.id.ll_footer when the block is left, so only that first missing id is reported.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.mb_collect;
      MaterialButton mbCollect = ViewBindings.findChildViewById(rootView, id);
      if (mbCollect == null) {
        break missingId;
      }

      id = R.id.mb_praise;
      MaterialButton mbPraise = ViewBindings.findChildViewById(rootView, id);
      if (mbPraise == null) {
        break missingId;
      }

      id = R.id.mb_share;
      MaterialButton mbShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShare == null) {
        break missingId;
      }

      id = R.id.msv_view;
      MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.pv_player;
      PlayerView pvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayer == null) {
        break missingId;
      }

      return new PlayerActivityPlayerBinding((LinearLayout) rootView, llContent, llFooter,
          mbCollect, mbPraise, mbShare, msvView, pvPlayer);
    }
    // getResourceName turns the int id into its package:type/entry text for the message. The label
    // and this local share a name without conflict, because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
