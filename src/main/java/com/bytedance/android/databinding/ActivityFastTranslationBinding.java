/*
 * Holds typed references to the views of the activity_fast_translation layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up nine views by ID in a fixed order and fails on the first one it
 * cannot find. Only bind calls the private constructor, so every instance has all of its fields
 * set to non-null views.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityFastTranslationBinding implements ViewBinding {
  /**
   * The root that bind was given, exposed through getRoot; each public field below was found by
   * searching from this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final FrameLayout deleteModeLayout;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final TextView translationBtn;

  @NonNull
  public final TextView tvDeleteMode;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityFastTranslationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView deleteBtn, @NonNull FrameLayout deleteModeLayout,
      @NonNull FrameLayout editLayout, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView, @NonNull TextView targetLanguageTv,
      @NonNull TextView translationBtn, @NonNull TextView tvDeleteMode) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.deleteModeLayout = deleteModeLayout;
    this.editLayout = editLayout;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.targetLanguageTv = targetLanguageTv;
    this.translationBtn = translationBtn;
    this.tvDeleteMode = tvDeleteMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params. Attaching is left to the
    // code below, because attaching here would make inflate return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_fast_translation, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastTranslationBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's ID, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup leaves this labeled block on its first null result. Only a full pass reaches the
    // return, and views after a missing one are never looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeLayout;
      FrameLayout deleteModeLayout = rootView.findViewById(id);
      if (deleteModeLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      FrameLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.translationBtn;
      TextView translationBtn = rootView.findViewById(id);
      if (translationBtn == null) {
        break missingId;
      }

      id = R.id.tv_delete_mode;
      TextView tvDeleteMode = rootView.findViewById(id);
      if (tvDeleteMode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityFastTranslationBinding((LinearLayout) rootView, backBtn, deleteBtn,
          deleteModeLayout, editLayout, editText, recyclerView, targetLanguageTv, translationBtn,
          tvDeleteMode);
    }
    // Example: if backBtn is found but deleteBtn is not, id still holds R.id.deleteBtn, and the
    // message ends with its full name in package:id/deleteBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
