/*
 * Binds the activity_photo_translation layout, whose root is a LinearLayout, to eight typed view
 * fields, one of them a CameraX PreviewView. The inflate methods inflate the layout and pass its
 * root to bind. bind finds each view by ID, and the first one it cannot find stops the binding
 * with a NullPointerException. Because of this check, any instance that exists holds eight
 * non-null views.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityPhotoTranslationBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; the eight views are found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView pickImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView remakeBtn;

  @NonNull
  public final TextView takePic;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final FrameLayout title;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityPhotoTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView photoImage, @NonNull ImageView pickImage,
      @NonNull PreviewView previewView, @NonNull TextView remakeBtn, @NonNull TextView takePic,
      @NonNull TextView targetLanguageTv, @NonNull FrameLayout title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.photoImage = photoImage;
    this.pickImage = pickImage;
    this.previewView = previewView;
    this.remakeBtn = remakeBtn;
    this.takePic = takePic;
    this.targetLanguageTv = targetLanguageTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done below by hand. That way the value passed to bind
    // is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_photo_translation, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being made, which is the one reported if that lookup returns
    // null.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      // Snake_case IDs map to camelCase fields: R.id.pick_image fills pickImage, and the same
      // holds for remake_btn and take_pic.
      id = R.id.pick_image;
      ImageView pickImage = rootView.findViewById(id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.remake_btn;
      TextView remakeBtn = rootView.findViewById(id);
      if (remakeBtn == null) {
        break missingId;
      }

      id = R.id.take_pic;
      TextView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityPhotoTranslationBinding((LinearLayout) rootView, backBtn, photoImage,
          pickImage, previewView, remakeBtn, takePic, targetLanguageTv, title);
    }
    // Example: if the first seven lookups succeed and R.id.title is missing, the message names
    // title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
