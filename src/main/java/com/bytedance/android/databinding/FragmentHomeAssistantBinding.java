/*
 * Wraps the inflated fragment_home_assistant layout so callers reach its six required child views
 * through final fields instead of repeated lookups. Either inflate overload inflates the layout
 * and passes the root to bind, or callers hand bind a view tree they already have. bind checks
 * each id in turn, stops at the first view not found and throws with that id's resource name. An
 * instance exists only when all six views were found, and it holds nothing but these references.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeAssistantBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView speakChineseBtn;

  @NonNull
  public final TextView speakEnglishBtn;

  @NonNull
  public final LinearLayout topOne;

  @NonNull
  public final LinearLayout topTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view against
   * null.
   */
  private FragmentHomeAssistantBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView speakChineseBtn,
      @NonNull TextView speakEnglishBtn, @NonNull LinearLayout topOne,
      @NonNull LinearLayout topTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.speakChineseBtn = speakChineseBtn;
    this.speakEnglishBtn = speakEnglishBtn;
    this.topOne = topOne;
    this.topTwo = topTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so it can be added and then bound in one path. When
    // attachToParent is true, parent must be non-null or addView throws. Passing parent even when
    // not attaching still lets the inflater create layout params for it.
    View root = inflater.inflate(R.layout.fragment_home_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssistantBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speakChineseBtn;
      TextView speakChineseBtn = rootView.findViewById(id);
      if (speakChineseBtn == null) {
        break missingId;
      }

      id = R.id.speakEnglishBtn;
      TextView speakEnglishBtn = rootView.findViewById(id);
      if (speakEnglishBtn == null) {
        break missingId;
      }

      id = R.id.top_one;
      LinearLayout topOne = rootView.findViewById(id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.top_two;
      LinearLayout topTwo = rootView.findViewById(id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentHomeAssistantBinding((NestedScrollView) rootView, recyclerView,
          speakChineseBtn, speakEnglishBtn, topOne, topTwo, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup: if top_one is absent, the
    // message names top_one and not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
