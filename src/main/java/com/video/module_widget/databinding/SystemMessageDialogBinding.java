/*
 * Binds the system message dialog layout to typed references: a root LinearLayout and two
 * TextViews, tvButton and tvContent. The inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then hand the root to bind. bind looks up each
 * child by id and builds the binding, and any missing child ends the call with a
 * NullPointerException naming the absent resource.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.module_widget.R;

public final class SystemMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  private SystemMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added by hand, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.system_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id holding the lookup that failed, which is then turned into a resource
    // name for the exception message.
    missingId: {
      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SystemMessageDialogBinding((LinearLayout) rootView, tvButton, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
