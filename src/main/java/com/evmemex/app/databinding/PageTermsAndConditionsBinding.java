/*
 * Gives typed access to the views of the terms-and-conditions page. inflate builds the layout
 * unattached, optionally adds it to the parent, and hands it to bind. bind looks up eight child
 * views by id in a fixed order. It wraps the toolbar view in its own IncludeToolbarBinding. If any
 * lookup comes back null, it throws a NullPointerException naming that resource. After
 * construction the class only holds the references, and getRoot returns the CoordinatorLayout
 * root.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class PageTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HighEmphasisActionButtonXML btnAcceptTerms;

  @NonNull
  public final LowEmphasisActionButtonXML btnCancel;

  @NonNull
  public final TextView hiddenTextView;

  @NonNull
  public final LinearLayoutCompat linearLayoutAcceptTerms;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Exposed as the included layout's binding rather than the raw view, so callers reach the
   * toolbar's inner views through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolBar;

  @NonNull
  public final WebView webView;

  private PageTermsAndConditionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HighEmphasisActionButtonXML btnAcceptTerms,
      @NonNull LowEmphasisActionButtonXML btnCancel, @NonNull TextView hiddenTextView,
      @NonNull LinearLayoutCompat linearLayoutAcceptTerms, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull IncludeToolbarBinding toolBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAcceptTerms = btnAcceptTerms;
    this.btnCancel = btnCancel;
    this.hiddenTextView = hiddenTextView;
    this.linearLayoutAcceptTerms = linearLayoutAcceptTerms;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only supplies layout parameters. Adding
    // the view happens explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies exactly the
    // view that was missing.
    int id;
    // Every break inside this labeled block skips the return and falls through to the throw below.
    // The block is left normally only by returning.
    missingId: {
      id = R.id.btn_accept_terms;
      HighEmphasisActionButtonXML btnAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTerms == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LowEmphasisActionButtonXML btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.hidden_text_view;
      TextView hiddenTextView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout_accept_terms;
      LinearLayoutCompat linearLayoutAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAcceptTerms == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because the binding needs only the include's root, which
      // IncludeToolbarBinding.bind then resolves further.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolBar = IncludeToolbarBinding.bind(toolBar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new PageTermsAndConditionsBinding((CoordinatorLayout) rootView, btnAcceptTerms,
          btnCancel, hiddenTextView, linearLayoutAcceptTerms, nestedScrollView, progressBar,
          binding_toolBar, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // web_view yields a message ending in that id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
