/*
 * Binds the fragment_home_connect layout, exposing twelve required child views, among them a
 * RecyclerView, an EditText and a plain View, as final fields beside a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the ids up in a fixed order and aborts on the first
 * absent one with an exception naming it. A successful bind therefore yields an object whose
 * fields are all non-null. The object keeps these references only; reading or changing the views
 * is left to its callers.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detectLanguageLayout;

  @NonNull
  public final LinearLayout goPhotoTranslation;

  @NonNull
  public final TextView goQuickTranslate;

  @NonNull
  public final LinearLayout goVoiceTranslation;

  @NonNull
  public final TextView invertedTriangleTextLeft;

  @NonNull
  public final TextView invertedTriangleTextRight;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView notData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText translationText;

  @NonNull
  public final View view;

  /**
   * Private so the only way to get an instance is through bind, after every view has passed its
   * null check.
   */
  private FragmentHomeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detectLanguageLayout, @NonNull LinearLayout goPhotoTranslation,
      @NonNull TextView goQuickTranslate, @NonNull LinearLayout goVoiceTranslation,
      @NonNull TextView invertedTriangleTextLeft, @NonNull TextView invertedTriangleTextRight,
      @NonNull ConstraintLayout myTitle, @NonNull TextView notData,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull EditText translationText, @NonNull View view) {
    this.rootView = rootView;
    this.detectLanguageLayout = detectLanguageLayout;
    this.goPhotoTranslation = goPhotoTranslation;
    this.goQuickTranslate = goQuickTranslate;
    this.goVoiceTranslation = goVoiceTranslation;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.myTitle = myTitle;
    this.notData = notData;
    this.recyclerView = recyclerView;
    this.title = title;
    this.translationText = translationText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach, leaving the caller to
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps one return path through bind. attachToParent
    // true with a null parent fails in addView, so that combination needs a real container.
    View root = inflater.inflate(R.layout.fragment_home_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup leave through a plain break to the single error
    // path below, with no flags or nested conditions.
    missingId: {
      id = R.id.detectLanguageLayout;
      LinearLayout detectLanguageLayout = rootView.findViewById(id);
      if (detectLanguageLayout == null) {
        break missingId;
      }

      id = R.id.go_photo_translation;
      LinearLayout goPhotoTranslation = rootView.findViewById(id);
      if (goPhotoTranslation == null) {
        break missingId;
      }

      id = R.id.go_quick_translate;
      TextView goQuickTranslate = rootView.findViewById(id);
      if (goQuickTranslate == null) {
        break missingId;
      }

      id = R.id.go_voice_translation;
      LinearLayout goVoiceTranslation = rootView.findViewById(id);
      if (goVoiceTranslation == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextLeft;
      TextView invertedTriangleTextLeft = rootView.findViewById(id);
      if (invertedTriangleTextLeft == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextRight;
      TextView invertedTriangleTextRight = rootView.findViewById(id);
      if (invertedTriangleTextRight == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so my_title may sit at any depth
      // in the tree.
      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.notData;
      TextView notData = rootView.findViewById(id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translationText;
      EditText translationText = rootView.findViewById(id);
      if (translationText == null) {
        break missingId;
      }

      // Declared as plain View, so a widget of any class carrying the id view passes this check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the argument rather than the found children means the root passed to bind must be
      // a ConstraintLayout or a ClassCastException follows.
      return new FragmentHomeConnectBinding((ConstraintLayout) rootView, detectLanguageLayout,
          goPhotoTranslation, goQuickTranslate, goVoiceTranslation, invertedTriangleTextLeft,
          invertedTriangleTextRight, myTitle, notData, recyclerView, title, translationText, view);
    }
    // id is the last value assigned before the break. For example, a layout lacking notData throws
    // with notData's resource name, and lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
