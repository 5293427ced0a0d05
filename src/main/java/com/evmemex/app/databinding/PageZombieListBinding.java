/*
 * Exposes a list page's toolbar include, empty-state include, RecyclerView, SwipeRefreshLayout and
 * action Toolbar as public fields. It also holds three bindable empty-state values: a header, a
 * description and a drawable resource id. Their setters are abstract so the subclass can mark each
 * value dirty, and plain getters return the stored values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PageZombieListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionContainer;

  @NonNull
  public final IncludeEmptyStateNewBinding emptyState;

  @NonNull
  public final IncludeToolbarBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected CharSequence mEmptyStateHeader;

  @Bindable
  protected CharSequence mEmptyStateDescription;

  @Bindable
  protected int mEmptyStateImageRes;

  protected PageZombieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionContainer, IncludeEmptyStateNewBinding emptyState,
      IncludeToolbarBinding header, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.emptyState = emptyState;
    this.header = header;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass stores each value and forwards it to the emptyState binding on its next binding
   * pass.
   */
  public abstract void setEmptyStateHeader(@Nullable CharSequence emptyStateHeader);

  public abstract void setEmptyStateDescription(@Nullable CharSequence emptyStateDescription);

  public abstract void setEmptyStateImageRes(@DrawableRes int emptyStateImageRes);

  @Nullable
  public CharSequence getEmptyStateHeader() {
    return mEmptyStateHeader;
  }

  @Nullable
  public CharSequence getEmptyStateDescription() {
    return mEmptyStateDescription;
  }

  /**
   * Returns 0 until setEmptyStateImageRes is called, because the field is a plain int.
   */
  public int getEmptyStateImageRes() {
    return mEmptyStateImageRes;
  }
}
