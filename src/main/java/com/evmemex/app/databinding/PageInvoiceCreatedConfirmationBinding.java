/*
 * Binds the invoice-created confirmation page by looking up six required child views by id and
 * keeping them in final fields next to the CoordinatorLayout root. inflate builds the view tree
 * and hands it to bind. bind resolves the ids in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. The ids come from three different resource classes, so
 * the layout must define views with exactly those ids.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class PageInvoiceCreatedConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationContent;

  @NonNull
  public final HighEmphasisActionButtonXML cta1;

  @NonNull
  public final LowEmphasisActionButtonXML cta2;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView taskDoneAnimation;

  @NonNull
  public final TextView title;

  private PageInvoiceCreatedConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationContent, @NonNull HighEmphasisActionButtonXML cta1,
      @NonNull LowEmphasisActionButtonXML cta2, @NonNull TextView description,
      @NonNull LottieAnimationView taskDoneAnimation, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationContent = animationContent;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.description = description;
    this.taskDoneAnimation = taskDoneAnimation;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceCreatedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent, then adds the view by hand
    // only when asked; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_invoice_created_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PageInvoiceCreatedConfirmationBinding.bind(root);
  }

  @NonNull
  public static PageInvoiceCreatedConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block in which each lookup records its id first, so after a break id names the view
    // that was not found; e.g. an absent cta2 puts its resource name in the message.
    missingId: {
      id = R.id.animation_content;
      LottieAnimationView animationContent = ViewBindings.findChildViewById(rootView, id);
      if (animationContent == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.cta1;
      HighEmphasisActionButtonXML cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.cta2;
      LowEmphasisActionButtonXML cta2 = ViewBindings.findChildViewById(rootView, id);
      if (cta2 == null) {
        break missingId;
      }

      id = com.evmemex.jobs.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.task_done_animation;
      LottieAnimationView taskDoneAnimation = ViewBindings.findChildViewById(rootView, id);
      if (taskDoneAnimation == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new PageInvoiceCreatedConfirmationBinding((CoordinatorLayout) rootView,
          animationContent, cta1, cta2, description, taskDoneAnimation, title);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
