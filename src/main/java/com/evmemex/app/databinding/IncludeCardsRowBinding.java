/*
 * Base for a layout showing card brand logos, with one bindable value: the list of cards to show.
 * Subclasses implement setAvailableCards, and getAvailableCards returns the stored field, which is
 * null until assigned.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.CompanySettings;

import java.util.List;

/**
 * Row of card brand logos in the payments section of the document editor.
 */
public abstract class IncludeCardsRowBinding extends ViewDataBinding {
  @Bindable
  protected List<CompanySettings.Payments.Card> mAvailableCards;

  protected IncludeCardsRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvailableCards(@Nullable List<CompanySettings.Payments.Card> availableCards);

  @Nullable
  public List<CompanySettings.Payments.Card> getAvailableCards() {
    return mAvailableCards;
  }
}
