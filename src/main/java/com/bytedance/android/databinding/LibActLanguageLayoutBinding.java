/*
 * Binds the lib_act_language_layout screen, exposing its six required child views, including two
 * RadioButtons and a RecyclerView, under a LinearLayout root. The inflate overloads inflate
 * detached, add to a parent only on request, then call bind. bind finds each id in order and
 * throws on the first missing one, naming it, so a returned instance has every field set. Nothing
 * beyond the view references is stored.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RadioButton rbFrom;

  @NonNull
  public final RadioButton rbTo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after each argument has been null-checked.
   */
  private LibActLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull ConstraintLayout myTitle, @NonNull RadioButton rbFrom,
      @NonNull RadioButton rbTo, @NonNull RecyclerView recyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.myTitle = myTitle;
    this.rbFrom = rbFrom;
    this.rbTo = rbTo;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Supplying parent without attaching
    // still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.lib_act_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActLanguageLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // One labeled block covers all six lookups; a break from any of them skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.rb_from;
      RadioButton rbFrom = rootView.findViewById(id);
      if (rbFrom == null) {
        break missingId;
      }

      // rb_from is found before rb_to, so when both are missing only rb_from is reported.
      id = R.id.rb_to;
      RadioButton rbTo = rootView.findViewById(id);
      if (rbTo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LibActLanguageLayoutBinding((LinearLayout) rootView, backImg, myTitle, rbFrom,
          rbTo, recyclerView, view);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message,
    // such as the one for rb_to when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
