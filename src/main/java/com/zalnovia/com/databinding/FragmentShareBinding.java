/*
 * Exposes the views of the fragment_share layout, whose root is a RelativeLayout: four TextViews
 * with btn names, two LinearLayouts, a title TextView, and rootLayout. Instances come only from
 * bind, which the inflate overloads call after inflating. bind looks up seven children in turn and
 * throws on the first one that is missing.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final TextView btnTimeLine;

  @NonNull
  public final TextView btnWechatFriend;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * rootLayout is the root RelativeLayout itself, so it refers to the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEmail,
      @NonNull TextView btnSms, @NonNull TextView btnTimeLine, @NonNull TextView btnWechatFriend,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnSms = btnSms;
    this.btnTimeLine = btnTimeLine;
    this.btnWechatFriend = btnWechatFriend;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      TextView btnEmail = ViewBindings.findChildViewById(rootView, R.id.btn_email);
      if (btnEmail == null) {
        id = R.id.btn_email;
        break missingId;
      }

      TextView btnSms = ViewBindings.findChildViewById(rootView, R.id.btn_sms);
      if (btnSms == null) {
        id = R.id.btn_sms;
        break missingId;
      }

      TextView btnTimeLine = ViewBindings.findChildViewById(rootView, R.id.btn_time_line);
      if (btnTimeLine == null) {
        id = R.id.btn_time_line;
        break missingId;
      }

      // These fields are TextViews despite their btn prefix, so the layout may hold a TextView or
      // any subclass of it under these IDs.
      TextView btnWechatFriend = ViewBindings.findChildViewById(rootView, R.id.btn_wechat_friend);
      if (btnWechatFriend == null) {
        id = R.id.btn_wechat_friend;
        break missingId;
      }

      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, R.id.layout_1);
      if (layout1 == null) {
        id = R.id.layout_1;
        break missingId;
      }

      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, R.id.layout_2);
      if (layout2 == null) {
        id = R.id.layout_2;
        break missingId;
      }

      // The root needs no search and cannot be missing: it is rootView cast to RelativeLayout. A
      // root of another class throws ClassCastException here, before tv_title is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new FragmentShareBinding((RelativeLayout) rootView, btnEmail, btnSms, btnTimeLine,
          btnWechatFriend, layout1, layout2, rootLayout, tvTitle);
    }
    // For example, with layout_2 absent, the four btn lookups and layout_1 succeed, the break
    // exits with id set to R.id.layout_2, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
