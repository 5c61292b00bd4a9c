/*
 * Binds the audit_voice_translate_dialog layout, whose root is a ConstraintLayout, to three typed
 * child views. inflate creates the views and passes the root to bind. bind finds each view by ID
 * in order and throws on the first one missing, so an instance holds only non-null views.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditVoiceTranslateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView speakImg;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final TextView tvFinish;

  /**
   * Reached only through bind, with all three views already checked.
   */
  private AuditVoiceTranslateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView speakImg, @NonNull TextView toolText, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.speakImg = speakImg;
    this.toolText = toolText;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditVoiceTranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditVoiceTranslateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so bind gets the layout root; the flag is applied
    // by hand below.
    View root = inflater.inflate(R.layout.audit_voice_translate_dialog, parent, false);
    // Throws NullPointerException when asked to attach with no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditVoiceTranslateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding its ID, so only the first missing
    // view is reported.
    missingId: {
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

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException here.
      return new AuditVoiceTranslateDialogBinding((ConstraintLayout) rootView, speakImg, toolText,
          tvFinish);
    }
    // Example: with speak_img found but tool_text missing, the message ends with the full resource
    // name of tool_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
