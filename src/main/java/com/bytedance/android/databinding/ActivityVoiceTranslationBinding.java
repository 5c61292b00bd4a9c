/*
 * Gives typed access to the five child views of the activity_voice_translation layout, whose root
 * is a ConstraintLayout. Both inflate methods inflate that layout and pass its root to bind. bind
 * finds the views in order and throws on the first ID it cannot find, so a returned binding never
 * holds a null view.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityVoiceTranslationBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView targetLanguageTv;

  /**
   * Called only by bind, once all five views have been found.
   */
  private ActivityVoiceTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull FrameLayout holder, @NonNull LinearLayout introLayout,
      @NonNull ImageView ivVoice, @NonNull TextView targetLanguageTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.holder = holder;
    this.introLayout = introLayout;
    this.ivVoice = ivVoice;
    this.targetLanguageTv = targetLanguageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the result is the layout root; with attachment
    // on, it would return the parent. The flag is applied below by hand.
    View root = inflater.inflate(R.layout.activity_voice_translation, parent, false);
    // If parent is null while attachToParent is true, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTranslationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view's ID. Later
    // views are skipped.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      LinearLayout introLayout = rootView.findViewById(id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVoiceTranslationBinding((ConstraintLayout) rootView, backBtn, holder,
          introLayout, ivVoice, targetLanguageTv);
    }
    // For example, with iv_voice absent, id is R.id.iv_voice, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
