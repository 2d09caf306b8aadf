/*
 * Binds the main layout into one object: the root FrameLayout, a content FrameLayout, three radio
 * buttons and their RadioGroup. The inflate overloads inflate the layout and pass the root to
 * bind, which can also be called on an existing root. bind looks up each child by id and stops
 * with a NullPointerException at the first one missing. The root also fills the flRootContent
 * field, so that field never comes from a lookup.
 */
package com.at.video.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.main.R;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * bind assigns the root itself here rather than searching for a child, so this field and getRoot
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flRootContent;

  @NonNull
  public final AppCompatRadioButton rbGame;

  @NonNull
  public final AppCompatRadioButton rbHome;

  @NonNull
  public final AppCompatRadioButton rbMine;

  @NonNull
  public final RadioGroup rgBottom;

  private MainActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flRootContent, @NonNull AppCompatRadioButton rbGame,
      @NonNull AppCompatRadioButton rbHome, @NonNull AppCompatRadioButton rbMine,
      @NonNull RadioGroup rgBottom) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRootContent = flRootContent;
    this.rbGame = rbGame;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rgBottom = rgBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so the root is what gets bound. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: fl_content, rb_game, rb_home, rb_mine, rg_bottom. When several
    // ids are missing, the error names the earliest of them.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // There is no lookup or null check here. A root that is not a FrameLayout throws
      // ClassCastException at this cast, before the radio buttons are checked.
      FrameLayout flRootContent = (FrameLayout) rootView;

      id = R.id.rb_game;
      AppCompatRadioButton rbGame = ViewBindings.findChildViewById(rootView, id);
      if (rbGame == null) {
        break missingId;
      }

      id = R.id.rb_home;
      AppCompatRadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      AppCompatRadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      return new MainActivityMainBinding((FrameLayout) rootView, flContent, flRootContent, rbGame,
          rbHome, rbMine, rgBottom);
    }
    // getResourceName gives the message a readable name for the failing id, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
