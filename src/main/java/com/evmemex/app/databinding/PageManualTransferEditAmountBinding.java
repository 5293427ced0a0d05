/*
 * Gives typed access to the views of the page_manual_transfer_edit_amount layout: a MoneyEditText,
 * a TextInputLayout and a next button under a CoordinatorLayout root. inflate builds the tree and
 * passes it to bind. bind resolves the three views by id and either returns a fully populated
 * binding or throws, naming the first absent view.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.MoneyEditText;

public final class PageManualTransferEditAmountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MoneyEditText editMoneyText;

  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final HighEmphasisActionButtonXML next;

  private PageManualTransferEditAmountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MoneyEditText editMoneyText, @NonNull TextInputLayout editText,
      @NonNull HighEmphasisActionButtonXML next) {
    this.rootView = rootView;
    this.editMoneyText = editMoneyText;
    this.editText = editText;
    this.next = next;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageManualTransferEditAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate does not add the view but still uses the parent for
    // layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.page_manual_transfer_edit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageManualTransferEditAmountBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on break, it holds the id that was not found,
    // checked in the order edit_money_text, edit_text, next.
    int id;
    missingId: {
      id = R.id.edit_money_text;
      MoneyEditText editMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (editMoneyText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.next;
      HighEmphasisActionButtonXML next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new PageManualTransferEditAmountBinding((CoordinatorLayout) rootView, editMoneyText,
          editText, next);
    }
    // The NullPointerException message carries the resource name; for example, it ends in id/next
    // when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
