/*
 * Binds the activity_voice_translation_error layout, which has a ConstraintLayout root, to four
 * typed view fields. inflate builds the view tree and hands its root to bind. bind checks each
 * required ID in turn and throws a NullPointerException naming the first one it cannot find. An
 * instance therefore exists only when all four views are present.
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

public final class ActivityVoiceTranslationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView error;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Private; bind is its only caller, and it passes only views that have been checked for null.
   */
  private ActivityVoiceTranslationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView error, @NonNull FrameLayout holder,
      @NonNull ImageView ivVoice) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.error = error;
    this.holder = holder;
    this.ivVoice = ivVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTranslationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTranslationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so that bind gets the layout root and not the parent; the
    // flag is honored below.
    View root = inflater.inflate(R.layout.activity_voice_translation_error, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTranslationErrorBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup, so a break leaves the missing view's ID in id.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVoiceTranslationErrorBinding((ConstraintLayout) rootView, backBtn, error,
          holder, ivVoice);
    }
    // Example: with the error view missing, backBtn is found first, then the break leaves
    // R.id.error as the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
