/*
 * Binds the audit_voice_translate_dialog_small layout, whose root is a ConstraintLayout, to five
 * typed child views. Both inflate methods end by passing the inflated root to bind. bind looks the
 * views up in a fixed order and throws a NullPointerException that names the first missing ID. It
 * builds an instance only after every lookup has succeeded.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditVoiceTranslateDialogSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView speakImg;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private; the only caller is bind, after all five views are found.
   */
  private AuditVoiceTranslateDialogSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ImageView speakImg, @NonNull TextView toolText,
      @NonNull FrameLayout topLayout, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.speakImg = speakImg;
    this.toolText = toolText;
    this.topLayout = topLayout;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditVoiceTranslateDialogSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes create no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditVoiceTranslateDialogSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that bind receives the layout root and not the parent;
    // the caller's flag is handled below.
    View root = inflater.inflate(R.layout.audit_voice_translate_dialog_small, parent, false);
    // Throws NullPointerException if attaching is asked for with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditVoiceTranslateDialogSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.speak_img;
      ImageView speakImg = rootView.findViewById(id);
      if (speakImg == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = rootView.findViewById(id);
      if (toolText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new AuditVoiceTranslateDialogSmallBinding((ConstraintLayout) rootView, icClose,
          speakImg, toolText, topLayout, tvFinish);
    }
    // Example: if ic_close is missing, no other view is looked up, and the message names
    // R.id.ic_close in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
