/*
 * Gives typed access to lib_language_group_item_layout, whose root must be a LinearLayout holding
 * a TextView with id groupText. inflate builds the tree, attaches it to parent only on request,
 * and passes the root to bind, which either returns a binding or throws with the name of the
 * missing id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binds lib_language_group_item_layout; every child field is non-null once bind returns.
 */
public final class LibLanguageGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupText;

  private LibLanguageGroupItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView
      groupText) {
    this.rootView = rootView;
    this.groupText = groupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLanguageGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibLanguageGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the branch below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.lib_language_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibLanguageGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name it.
      id = R.id.groupText;
      TextView groupText = rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      return new LibLanguageGroupItemLayoutBinding((LinearLayout) rootView, groupText);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
