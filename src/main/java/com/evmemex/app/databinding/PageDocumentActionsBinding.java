/*
 * Maps the document actions layout into typed fields without variables or rebinding. bind looks up
 * each view under the root by id and checks the required ones in a fixed order: app bar, more,
 * payment, preview, preview experiment, scroll view, summary, alert. It stops at the first one
 * missing. The five section views are each wrapped at once in their own bindings, and only the
 * delete and mark-as-sent rows may be absent. inflate always goes through bind, so either every
 * required view is present or the call throws.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.message.ActionAlert;

/**
 * View binding for the document actions page (layout page_document_actions), written from the
 * views that DocumentActions.Controller and its view model read.
 */
public final class PageDocumentActionsBinding implements ViewBinding {
  /**
   * The root, which is also the view whose children bind searches.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Required, and the first view that bind checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Optional: null when the layout has no delete row.
   */
  public final TextView deleteAction;

  /**
   * Optional: null when the layout has no mark-as-sent row.
   */
  public final TextView markAsSentAction;

  /**
   * Each section field holds the included layout's binding, not its raw view.
   */
  @NonNull
  public final DocumentActionsMoreSectionBinding moreSection;

  @NonNull
  public final DocumentActionsPaymentSectionBinding paymentSection;

  @NonNull
  public final IncludeDocumentActionsPreviewBinding previewSection;

  /**
   * Kept alongside previewSection, and both are required.
   */
  @NonNull
  public final IncludeDocumentActionsPreviewExperiementBinding previewSectionExperiment;

  /**
   * The scrolling container of the page, required by bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IncludeDocumentActionsSummarySectionBinding summarySection;

  /**
   * Required alert view, and the last one that bind checks.
   */
  @NonNull
  public final ActionAlert templateRenderingAlert;

  /**
   * Private, so instances come only from bind once its checks pass; the two optional rows may be
   * null.
   */
  private PageDocumentActionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, TextView deleteAction, TextView markAsSentAction,
      @NonNull DocumentActionsMoreSectionBinding moreSection,
      @NonNull DocumentActionsPaymentSectionBinding paymentSection,
      @NonNull IncludeDocumentActionsPreviewBinding previewSection,
      @NonNull IncludeDocumentActionsPreviewExperiementBinding previewSectionExperiment,
      @NonNull NestedScrollView scrollView,
      @NonNull IncludeDocumentActionsSummarySectionBinding summarySection,
      @NonNull ActionAlert templateRenderingAlert) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.deleteAction = deleteAction;
    this.markAsSentAction = markAsSentAction;
    this.moreSection = moreSection;
    this.paymentSection = paymentSection;
    this.previewSection = previewSection;
    this.previewSectionExperiment = previewSectionExperiment;
    this.scrollView = scrollView;
    this.summarySection = summarySection;
    this.templateRenderingAlert = templateRenderingAlert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDocumentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params. parent may be null only when
    // attachToParent is false, since attaching calls addView on it.
    View root = inflater.inflate(R.layout.page_document_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PageDocumentActionsBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup sets id first, so breaking out reports the view that was actually
    // missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The optional rows pass their ids directly and never break, which leaves id unchanged. A
      // missing row just yields null.
      TextView deleteAction = ViewBindings.findChildViewById(rootView, R.id.delete_action);
      TextView markAsSentAction = ViewBindings.findChildViewById(rootView, R.id.mark_as_sent_action);

      id = R.id.more_section;
      View moreSection = ViewBindings.findChildViewById(rootView, id);
      if (moreSection == null) {
        break missingId;
      }
      // The section view is wrapped as soon as it is found, before later required views are
      // checked.
      DocumentActionsMoreSectionBinding binding_moreSection = DocumentActionsMoreSectionBinding.bind(moreSection);

      id = R.id.payment_section;
      View paymentSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSection == null) {
        break missingId;
      }
      DocumentActionsPaymentSectionBinding binding_paymentSection = DocumentActionsPaymentSectionBinding.bind(paymentSection);

      id = R.id.preview_section;
      View previewSection = ViewBindings.findChildViewById(rootView, id);
      if (previewSection == null) {
        break missingId;
      }
      IncludeDocumentActionsPreviewBinding binding_previewSection = IncludeDocumentActionsPreviewBinding.bind(previewSection);

      id = R.id.preview_section_experiment;
      View previewSectionExperiment = ViewBindings.findChildViewById(rootView, id);
      if (previewSectionExperiment == null) {
        break missingId;
      }
      IncludeDocumentActionsPreviewExperiementBinding binding_previewSectionExperiment = IncludeDocumentActionsPreviewExperiementBinding.bind(previewSectionExperiment);

      // The scroll view is used as found, with no child binding.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summary_section;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      IncludeDocumentActionsSummarySectionBinding binding_summarySection = IncludeDocumentActionsSummarySectionBinding.bind(summarySection);

      id = R.id.template_rendering_alert;
      ActionAlert templateRenderingAlert = ViewBindings.findChildViewById(rootView, id);
      if (templateRenderingAlert == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast fails.
      return new PageDocumentActionsBinding((CoordinatorLayout) rootView, appbar, deleteAction,
          markAsSentAction,
          binding_moreSection, binding_paymentSection, binding_previewSection,
          binding_previewSectionExperiment, scrollView, binding_summarySection,
          templateRenderingAlert);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
