/*
 * Gives typed access to the views of the activity_photo_album layout. inflate builds the tree from
 * the layout, adds it to a parent only when asked, and hands the root to bind, which looks up
 * back_img, checkedText, gotoPhotoTranslation and photoRecyclerView by id in that order. The first
 * lookup that returns null ends the search with an exception naming that id, so an instance is
 * only built when all four views exist.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binds activity_photo_album; every child field is non-null once bind returns.
 */
public final class ActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView checkedText;

  @NonNull
  public final TextView gotoPhotoTranslation;

  @NonNull
  public final RecyclerView photoRecyclerView;

  private ActivityPhotoAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView checkedText, @NonNull TextView gotoPhotoTranslation,
      @NonNull RecyclerView photoRecyclerView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.checkedText = checkedText;
    this.gotoPhotoTranslation = gotoPhotoTranslation;
    this.photoRecyclerView = photoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while attaching stays a
    // separate step below; if attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // being searched for.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.checkedText;
      TextView checkedText = rootView.findViewById(id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.gotoPhotoTranslation;
      TextView gotoPhotoTranslation = rootView.findViewById(id);
      if (gotoPhotoTranslation == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = rootView.findViewById(id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityPhotoAlbumBinding((LinearLayout) rootView, backImg, checkedText,
          gotoPhotoTranslation, photoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
