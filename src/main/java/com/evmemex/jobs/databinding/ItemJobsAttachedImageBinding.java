/*
 * Gives typed access to the views of the item_jobs_attached_image layout, whose root is a
 * ConstraintLayout. inflate creates the tree unattached, adds it to the parent if asked, and
 * passes it to bind. bind looks up eleven children in a fixed order and stops at the first one
 * that is missing. It throws NullPointerException naming that ID, so a binding exists only when
 * every field refers to a real view. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evmemex.jobs.R;
import com.evmemex.rebar.ui.components.buttons.PopupMenuButton;

public final class ItemJobsAttachedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alphaMask;

  /**
   * Guidelines are views in the tree as well, so bind requires both endGuide and startGuide to be
   * present.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout fileNameContainer;

  @NonNull
  public final ImageView icons;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final PopupMenuButton moreButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Guideline startGuide;

  private ItemJobsAttachedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alphaMask, @NonNull Guideline endGuide, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull LinearLayout fileNameContainer,
      @NonNull ImageView icons, @NonNull ShapeableImageView image,
      @NonNull FrameLayout imageContainer, @NonNull PopupMenuButton moreButton,
      @NonNull ProgressBar progress, @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.endGuide = endGuide;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileNameContainer = fileNameContainer;
    this.icons = icons;
    this.image = image;
    this.imageContainer = imageContainer;
    this.moreButton = moreButton;
    this.progress = progress;
    this.startGuide = startGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsAttachedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsAttachedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout root, then attaches manually.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_jobs_attached_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsAttachedImageBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress, so the code after the block can report the exact
    // missing view.
    int id;
    missingId: {
      // Children are checked in this order, from alpha_mask to start_guide. If file_name is
      // missing, for instance, the three views before it are found, id is left at R.id.file_name,
      // and the seven later IDs are never searched.
      id = R.id.alpha_mask;
      View alphaMask = ViewBindings.findChildViewById(rootView, id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_name_container;
      LinearLayout fileNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileNameContainer == null) {
        break missingId;
      }

      id = R.id.icons;
      ImageView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.more_button;
      PopupMenuButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // The root cast comes after all lookups here, so a non-ConstraintLayout root with every
      // child present still fails, with ClassCastException.
      return new ItemJobsAttachedImageBinding((ConstraintLayout) rootView, alphaMask, endGuide,
          fileIcon, fileName, fileNameContainer, icons, image, imageContainer, moreButton, progress,
          startGuide);
    }
    // Reached only through a break. getResourceName turns the stored int into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
