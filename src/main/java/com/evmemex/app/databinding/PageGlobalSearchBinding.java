/*
 * Declares the global search page binding: the views it exposes, seven bindable state values, and
 * abstract setters that a concrete subclass implements to record changes and refresh the views.
 * Callers hold this type and push state through the setters. Views are reached through the public
 * final fields, which the constructor fills once.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageGlobalSearchBinding extends ViewDataBinding {
  /**
   * State fields are boxed and nullable, and each setter accepts null.
   */
  @Bindable
  protected CharSequence mEmptyMessage;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mIsGlobalEmpty;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsOffline;

  @Bindable
  protected Boolean mSearchDisabled;

  /**
   * Each view field is assigned once in the constructor and never replaced, so references to it
   * stay valid for the life of the binding.
   */
  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateDescriptionNoResult;

  @NonNull
  public final TextView emptyStateHeader;

  @NonNull
  public final TextView emptyStateHeaderNoResult;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The search bar is a nested binding rather than a view, so its own state is set through that
   * binding's setters.
   */
  @NonNull
  public final WidgetFloatingSearchBarBinding searchBar;

  /**
   * Subclasses pass in the views they have already located, together with the base class arguments
   * for the binding component, the root view and the number of observed local fields.
   */
  protected PageGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyStateDescription, TextView emptyStateDescriptionNoResult,
      TextView emptyStateHeader, TextView emptyStateHeaderNoResult, ImageView image,
      ProgressBar loadingState, RecyclerView recyclerView,
      WidgetFloatingSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateDescriptionNoResult = emptyStateDescriptionNoResult;
    this.emptyStateHeader = emptyStateHeader;
    this.emptyStateHeaderNoResult = emptyStateHeaderNoResult;
    this.image = image;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  /**
   * In PageGlobalSearchBindingImpl each of these setters stores the value and schedules a rebind
   * instead of touching the views at once.
   */
  public abstract void setEmptyMessage(@Nullable CharSequence emptyMessage);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  public abstract void setIsError(@Nullable Boolean isError);

  public abstract void setIsGlobalEmpty(@Nullable Boolean isGlobalEmpty);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  public abstract void setSearchDisabled(@Nullable Boolean searchDisabled);
}
