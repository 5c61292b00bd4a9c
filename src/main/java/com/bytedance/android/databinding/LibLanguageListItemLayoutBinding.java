/*
 * Gives typed access to lib_language_list_item_layout: a LinearLayout root with a TextView with id
 * languageText. inflate builds the tree and leaves attaching to parent to its flag, then bind
 * finds languageText and wraps both views, or throws a NullPointerException naming the id when it
 * is absent.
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
 * Binds lib_language_list_item_layout; every child field is non-null once bind returns.
 */
public final class LibLanguageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageText;

  private LibLanguageListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView
      languageText) {
    this.rootView = rootView;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLanguageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row is returned detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibLanguageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_language_list_item_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibLanguageListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageText;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LibLanguageListItemLayoutBinding((LinearLayout) rootView, languageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
