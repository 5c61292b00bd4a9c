/*
 * Binds the fragment_home_my_audit layout, giving typed access to ten required child views under a
 * ConstraintLayout root. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, then pass the root to bind. bind looks up each id in sequence and throws a
 * NullPointerException naming the first id not found. Only a complete set of views produces an
 * instance, so every public field can be read without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeMyAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsLayout;

  @NonNull
  public final LinearLayout goIcp;

  @NonNull
  public final TextView helpAndFeedbackLayout;

  @NonNull
  public final ImageView ivOpenDrawer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView privacyPolicyLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userServiceAgreementLayout;

  @NonNull
  public final View view;

  /**
   * Private constructor; bind is the single entry point and is what guarantees the arguments are
   * non-null.
   */
  private FragmentHomeMyAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutUsLayout, @NonNull LinearLayout goIcp,
      @NonNull TextView helpAndFeedbackLayout, @NonNull ImageView ivOpenDrawer,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout myTitle,
      @NonNull TextView privacyPolicyLayout, @NonNull TextView title,
      @NonNull TextView userServiceAgreementLayout, @NonNull View view) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.goIcp = goIcp;
    this.helpAndFeedbackLayout = helpAndFeedbackLayout;
    this.ivOpenDrawer = ivOpenDrawer;
    this.linearLayout = linearLayout;
    this.myTitle = myTitle;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.title = title;
    this.userServiceAgreementLayout = userServiceAgreementLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result's root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // The root is bound whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_home_my_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyAuditBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the shared error path, skipping the constructor
    // call.
    missingId: {
      id = R.id.about_us_layout;
      TextView aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.go_icp;
      LinearLayout goIcp = rootView.findViewById(id);
      if (goIcp == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_layout;
      TextView helpAndFeedbackLayout = rootView.findViewById(id);
      if (helpAndFeedbackLayout == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to; a view that exists under this id
      // but is not an ImageView fails with ClassCastException, not the missing-view error.
      id = R.id.iv_open_drawer;
      ImageView ivOpenDrawer = rootView.findViewById(id);
      if (ivOpenDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      TextView privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_service_agreement_layout;
      TextView userServiceAgreementLayout = rootView.findViewById(id);
      if (userServiceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new FragmentHomeMyAuditBinding((ConstraintLayout) rootView, aboutUsLayout, goIcp,
          helpAndFeedbackLayout, ivOpenDrawer, linearLayout, myTitle, privacyPolicyLayout, title,
          userServiceAgreementLayout, view);
    }
    // Because id is reassigned before every lookup, it names the one that failed. If go_icp is
    // missing, the message carries go_icp's resource name while about_us_layout, found earlier, is
    // not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
