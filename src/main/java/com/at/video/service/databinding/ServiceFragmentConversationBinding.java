/*
 * Binds the service_fragment_conversation layout, rooted in a LinearLayout, to eight typed views:
 * two ImageViews, a LinearLayout, a RectIndicatorView, a ShapeEditText, two ShapeTextViews and a
 * ViewPager2. inflate creates the tree from the layout and passes its root to bind. bind runs the
 * eight lookups in a fixed order and either returns a binding with every field non-null or throws,
 * naming the first missing id. Adding, removing or retyping a view in the layout requires the
 * matching change to the field list, the constructor parameters and the lookup chain, kept in the
 * same order.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.video.service.R;
import com.altemex.widget.RectIndicatorView;
import com.altemex.widget.shape.view.ShapeEditText;
import com.altemex.widget.shape.view.ShapeTextView;

public final class ServiceFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPic;

  /**
   * ll_emoji is typed as LinearLayout, so the layout must use LinearLayout or a subclass under
   * that id, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final RectIndicatorView rivIndicator;

  @NonNull
  public final ShapeEditText setInput;

  @NonNull
  public final ShapeTextView stvAdd;

  @NonNull
  public final ShapeTextView stvTransform;

  @NonNull
  public final ViewPager2 vpEmoji;

  /**
   * Parameters arrive in the same order bind resolves them, and only bind calls this constructor.
   */
  private ServiceFragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivPic, @NonNull LinearLayout llEmoji,
      @NonNull RectIndicatorView rivIndicator, @NonNull ShapeEditText setInput,
      @NonNull ShapeTextView stvAdd, @NonNull ShapeTextView stvTransform,
      @NonNull ViewPager2 vpEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivPic = ivPic;
    this.llEmoji = llEmoji;
    this.rivIndicator = rivIndicator;
    this.setInput = setInput;
    this.stvAdd = stvAdd;
    this.stvTransform = stvTransform;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the fragment layout's root for bind instead of
    // parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.service_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only beneath rootView, so a view with one of these ids elsewhere in the
   * window does not count.
   */
  @NonNull
  public static ServiceFragmentConversationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_emoji;
      LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      // riv_indicator must be a RectIndicatorView in the layout; another class under that id
      // throws ClassCastException on assignment, before the null check.
      id = R.id.riv_indicator;
      RectIndicatorView rivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rivIndicator == null) {
        break missingId;
      }

      id = R.id.set_input;
      ShapeEditText setInput = ViewBindings.findChildViewById(rootView, id);
      if (setInput == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ShapeTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.stv_transform;
      ShapeTextView stvTransform = ViewBindings.findChildViewById(rootView, id);
      if (stvTransform == null) {
        break missingId;
      }

      // vp_emoji is the last lookup; passing it means all eight views were found.
      id = R.id.vp_emoji;
      ViewPager2 vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws before the binding is built.
      return new ServiceFragmentConversationBinding((LinearLayout) rootView, ivEmoji, ivPic,
          llEmoji, rivIndicator, setInput, stvAdd, stvTransform, vpEmoji);
    }
    // Example: if every view except stv_transform is present, the lookup loop stops there with id
    // equal to R.id.stv_transform and the message ends in package:id/stv_transform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
