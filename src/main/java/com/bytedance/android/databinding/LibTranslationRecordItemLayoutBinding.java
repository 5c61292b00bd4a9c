/*
 * Gives typed access to lib_translation_record_item_layout: a LinearLayout root with the views
 * iv_line, targetText and translationText. inflate builds the tree, adds it to parent only when
 * asked, and hands the root to bind. bind looks the three views up in that order and stops at the
 * first one missing, throwing a NullPointerException that names it; iv_line is held as a plain
 * View, so any view type passes.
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
 * Binds lib_translation_record_item_layout; every child field is non-null once bind returns.
 */
public final class LibTranslationRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivLine;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView translationText;

  private LibTranslationRecordItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View ivLine, @NonNull TextView targetText, @NonNull TextView translationText) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.targetText = targetText;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTranslationRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTranslationRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_translation_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTranslationRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the failure path reports the exact view that was
      // absent.
      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.targetText;
      TextView targetText = rootView.findViewById(id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = rootView.findViewById(id);
      if (translationText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new LibTranslationRecordItemLayoutBinding((LinearLayout) rootView, ivLine, targetText,
          translationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
