/*
 * Abstract binding for one auto-complete suggestion row. It holds the SuggestedItem to show and
 * the typed text it matched, and a subclass implements both setters. Both inflate overloads end in
 * inflateInternal with the list_item_suggestion layout, and the three-argument one passes the
 * default DataBindingComponent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.item.AddItemAutoComplete;
import com.evmemex.invoice2goplus.R;

/**
 * Suggestion row of the item name auto-complete.
 */
public abstract class ListItemSuggestionBinding extends ViewDataBinding {
  @Bindable
  protected AddItemAutoComplete.SuggestedItem mItem;

  @Bindable
  protected CharSequence mConstraint;

  protected ListItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AddItemAutoComplete.SuggestedItem item);

  @Nullable
  public AddItemAutoComplete.SuggestedItem getItem() {
    return mItem;
  }

  public abstract void setConstraint(@Nullable CharSequence constraint);

  @Nullable
  public CharSequence getConstraint() {
    return mConstraint;
  }

  @NonNull
  public static ListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload so that callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; when attachToRoot
    // is true the row is added to root.
    return ViewDataBinding.<ListItemSuggestionBinding>inflateInternal(inflater, R.layout.list_item_suggestion, root, attachToRoot, component);
  }
}
