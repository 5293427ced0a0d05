/*
 * Wraps the micro-deposit verification layout in a view binding. inflate builds the view tree and
 * passes it to bind. bind looks up the scroll container and the verification empty-state widget by
 * id, and keeps them, with the root, in final fields. If either child is missing, bind throws and
 * names the missing view's resource.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyEmptyState;

@SuppressWarnings("unused")
public final class PageVerifyMicroDepositBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final I2gMoneyEmptyState verifyScreen;

  private PageVerifyMicroDepositBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView container, @NonNull I2gMoneyEmptyState verifyScreen) {
    this.rootView = rootView;
    this.container = container;
    this.verifyScreen = verifyScreen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageVerifyMicroDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout params still come from parent; the explicit
    // addView then honours attachToParent, which therefore needs a non-null parent whenever it is
    // true.
    View root = inflater.inflate(R.layout.page_verify_micro_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageVerifyMicroDepositBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = com.evmemex.jobs.R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.verifyScreen;
      I2gMoneyEmptyState verifyScreen = ViewBindings.findChildViewById(rootView, id);
      if (verifyScreen == null) {
        break missingId;
      }

      // The root view must itself be a CoordinatorLayout, or this cast fails.
      return new PageVerifyMicroDepositBinding((CoordinatorLayout) rootView, container,
          verifyScreen);
    }
    // Turns the id of the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
