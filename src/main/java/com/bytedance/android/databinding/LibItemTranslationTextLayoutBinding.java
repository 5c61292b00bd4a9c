/*
 * Binds one lib_item_translation_text_layout row, exposing five required child views, two
 * TextViews, an ImageView, a RadioButton and an inner LinearLayout, under a LinearLayout root.
 * Both inflate overloads end in bind, which checks each id in order and throws a
 * NullPointerException naming the first one not found. A returned binding therefore has all five
 * fields set. It stores only these references; filling the texts and handling taps is left to
 * callers.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibItemTranslationTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final LinearLayout translationLayout;

  /**
   * Private, so an instance can only come from bind with every view already confirmed non-null.
   */
  private LibItemTranslationTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCopy, @NonNull TextView currentTextTv, @NonNull RadioButton rbSelect,
      @NonNull TextView targetTextTv, @NonNull LinearLayout translationLayout) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.currentTextTv = currentTextTv;
    this.rbSelect = rbSelect;
    this.targetTextTv = targetTextTv;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot() is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the row from that container even when it is not
    // attached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lib_item_translation_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the shared throw below, so the constructor runs only after
    // all five lookups succeed.
    missingId: {
      id = R.id.btn_copy;
      ImageView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // translation_layout is a nested LinearLayout inside the root, found through the same
      // descendant search as the other views.
      id = R.id.translation_layout;
      LinearLayout translationLayout = rootView.findViewById(id);
      if (translationLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a LinearLayout.
      return new LibItemTranslationTextLayoutBinding((LinearLayout) rootView, btnCopy,
          currentTextTv, rbSelect, targetTextTv, translationLayout);
    }
    // id holds the lookup that broke out; if currentTextTv is absent, the message names it and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
