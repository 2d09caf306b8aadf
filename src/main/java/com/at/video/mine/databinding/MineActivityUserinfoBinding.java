/*
 * Holds typed references to the views of the user-info screen layout, so callers reach its header
 * and its rows of LinearLayouts, TextViews and plain Views without repeated lookups. A binding is
 * created only through inflate or bind. inflate builds the layout and hands its root to bind. bind
 * looks up twenty-two views by id and passes them to the private constructor. If any lookup fails,
 * no binding is returned and bind throws a NullPointerException naming the missing id. Every
 * reference is final and points into the one view tree whose root getRoot returns.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.DiversityImageView;

/**
 * Implements ViewBinding, so code written for any binding can take getRoot() as the view to show;
 * here the root must be a LinearLayout.
 */
public final class MineActivityUserinfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * findChildViewById returns a generic type, so the cast to this field's type happens at
   * assignment in bind; a view with this id of another class throws ClassCastException there
   * rather than yielding null.
   */
  @NonNull
  public final DiversityImageView divHeadImg;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBirthplace;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthplace;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeaderLb;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vBirthday;

  @NonNull
  public final View vBirthplace;

  @NonNull
  public final View vEmail;

  @NonNull
  public final View vGender;

  @NonNull
  public final View vNickname;

  @NonNull
  public final View vPhone;

  /**
   * Private so that every instance comes from bind, which has already checked that all twenty-two
   * views exist; the constructor only stores them.
   */
  private MineActivityUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull DiversityImageView divHeadImg,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llBirthplace,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llPhone,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthplace, @NonNull TextView tvEmail,
      @NonNull TextView tvGender, @NonNull TextView tvHeaderLb, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull View vAvatar, @NonNull View vBirthday,
      @NonNull View vBirthplace, @NonNull View vEmail, @NonNull View vGender,
      @NonNull View vNickname, @NonNull View vPhone) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.divHeadImg = divHeadImg;
    this.llBirthday = llBirthday;
    this.llBirthplace = llBirthplace;
    this.llEmail = llEmail;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.tvBirthday = tvBirthday;
    this.tvBirthplace = tvBirthplace;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvHeaderLb = tvHeaderLb;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.vAvatar = vAvatar;
    this.vBirthday = vBirthday;
    this.vBirthplace = vBirthplace;
    this.vEmail = vEmail;
    this.vGender = vGender;
    this.vNickname = vNickname;
    this.vPhone = vPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to resolve the root's layout_ attributes against,
   * so a caller adding the root later must supply layout params itself.
   */
  @NonNull
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to that
    // parent, and it is then added by hand; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the required ids fails here, before the binding reaches the
    // caller.
    return bind(root);
  }

  /**
   * Accepts any view tree holding these ids, not only one made by inflate; rootView itself must be
   * a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MineActivityUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labelled block is the single exit for every failed lookup: a break skips the constructor
    // and falls to the error code below, with id still holding the id that was not found. Lookups
    // run in a fixed order and stop at the first miss, so if both ll_email and tv_phone are
    // absent, only ll_email is reported.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.div_head_img;
      DiversityImageView divHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (divHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_birthplace;
      LinearLayout llBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (llBirthplace == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthplace;
      TextView tvBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthplace == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_header_lb;
      TextView tvHeaderLb = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLb == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_birthday;
      View vBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vBirthday == null) {
        break missingId;
      }

      id = R.id.v_birthplace;
      View vBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (vBirthplace == null) {
        break missingId;
      }

      id = R.id.v_email;
      View vEmail = ViewBindings.findChildViewById(rootView, id);
      if (vEmail == null) {
        break missingId;
      }

      id = R.id.v_gender;
      View vGender = ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.v_nickname;
      View vNickname = ViewBindings.findChildViewById(rootView, id);
      if (vNickname == null) {
        break missingId;
      }

      id = R.id.v_phone;
      View vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded, so no argument here is null.
      return new MineActivityUserinfoBinding((LinearLayout) rootView, clHeader, divHeadImg,
          llBirthday, llBirthplace, llEmail, llGender, llNickname, llPhone, tvBirthday,
          tvBirthplace, tvEmail, tvGender, tvHeaderLb, tvNickname, tvPhone, vAvatar, vBirthday,
          vBirthplace, vEmail, vGender, vNickname, vPhone);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows the id as written in the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
