/*
 * Binds one items_image_layout row, holding a CheckBox and an ImageView under a RelativeLayout
 * root. The inflate overloads end in bind, which finds both ids and throws, naming the first
 * absent one, if either is missing. A returned binding always has both child views present.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ItemsImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkedStatus;

  @NonNull
  public final ImageView image;

  private ItemsImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkedStatus, @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkedStatus = checkedStatus;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.items_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsImageLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // checkedStatus is looked up first, so when both views are absent the exception names
      // checkedStatus.
      id = R.id.checkedStatus;
      CheckBox checkedStatus = rootView.findViewById(id);
      if (checkedStatus == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a RelativeLayout.
      return new ItemsImageLayoutBinding((RelativeLayout) rootView, checkedStatus, image);
    }
    // id still holds whichever lookup broke out, so the message names the single absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
