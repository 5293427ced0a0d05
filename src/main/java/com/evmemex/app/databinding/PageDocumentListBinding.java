/*
 * Declares the binding contract for a document-list page. It holds one public final reference for
 * each view the page layout exposes, and for each nested include binding, plus nine bindable
 * values: empty-state texts and image resources, the total state and the sorting. The constructor
 * only stores the references a subclass hands in. The abstract setters are where a subclass
 * records a value and schedules a rebind, while the getters here return whatever was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.datastore.model.DocumentSorting;
import com.evmemex.document.DocumentList;
import com.evmemex.rebar.ui.components.cells.StaticLabelValueBold;
import com.evmemex.rebar.ui.components.message.ActionAlert;
import com.evmemex.widget.I2GTabLayout;

public abstract class PageDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final ActionAlert bannerAlertItem;

  @NonNull
  public final ComposeView composeEmptyState;

  @NonNull
  public final FloatingActionButton create;

  /**
   * Nested binding for an included layout; it carries its own variables, which the concrete
   * subclass pushes into it during a bind pass.
   */
  @NonNull
  public final IncludeEmptyStateNewBinding emptyState;

  @NonNull
  public final IncludeEmptyTabStateBinding emptyTabState;

  @NonNull
  public final IncludeEmptyTabState2Binding emptyTabState2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingPagination;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final IncludeSearchEmptyStateBinding searchEmptyState;

  @NonNull
  public final IncludeSortFilterRowBinding sortContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final I2GTabLayout tabs;

  @NonNull
  public final FrameLayout totalContainer;

  @NonNull
  public final StaticLabelValueBold totalLabelValue;

  @NonNull
  public final IncludeEmptyStateUpdatingDataBinding updatingDataState;

  /**
   * Protected so the subclass setters can write them directly; each CharSequence or object field
   * stays null until its setter is called.
   */
  @Bindable
  protected CharSequence mEmptyStateUpdatingDataTitle;

  @Bindable
  protected CharSequence mEmptyStateDescription;

  @Bindable
  protected CharSequence mEmptyStateHeader;

  @Bindable
  protected DocumentList.TotalState mTotalState;

  /**
   * Image resource id; being a primitive int it reads 0 until set, not null.
   */
  @Bindable
  protected int mEmptyStateTabImageRes;

  @Bindable
  protected DocumentSorting mSorting;

  @Bindable
  protected CharSequence mEmptyStateTabDescription;

  @Bindable
  protected int mEmptyStateImageRes;

  @Bindable
  protected CharSequence mEmptyStateTabHeader;

  /**
   * The subclass supplies the views already cast from its mapped binding slots, so every reference
   * here is assigned once and never changes afterwards.
   */
  protected PageDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionAlert bannerAlertItem, ComposeView composeEmptyState, FloatingActionButton create,
      IncludeEmptyStateNewBinding emptyState, IncludeEmptyTabStateBinding emptyTabState,
      IncludeEmptyTabState2Binding emptyTabState2, RecyclerView list, ProgressBar loadingPagination,
      ProgressBar loadingState, IncludeSearchEmptyStateBinding searchEmptyState,
      IncludeSortFilterRowBinding sortContainer, SwipeRefreshLayout swipeRefresh, I2GTabLayout tabs,
      FrameLayout totalContainer, StaticLabelValueBold totalLabelValue,
      IncludeEmptyStateUpdatingDataBinding updatingDataState) {
    // Must run first; the component, root and local field count go straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAlertItem = bannerAlertItem;
    this.composeEmptyState = composeEmptyState;
    this.create = create;
    this.emptyState = emptyState;
    this.emptyTabState = emptyTabState;
    this.emptyTabState2 = emptyTabState2;
    this.list = list;
    this.loadingPagination = loadingPagination;
    this.loadingState = loadingState;
    this.searchEmptyState = searchEmptyState;
    this.sortContainer = sortContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.totalContainer = totalContainer;
    this.totalLabelValue = totalLabelValue;
    this.updatingDataState = updatingDataState;
  }

  /**
   * Each setter accepts null; a concrete implementation decides how a new value is stored and when
   * the views are refreshed.
   */
  public abstract void setEmptyStateUpdatingDataTitle(@Nullable CharSequence emptyStateUpdatingDataTitle);

  public abstract void setEmptyStateDescription(@Nullable CharSequence emptyStateDescription);

  public abstract void setEmptyStateHeader(@Nullable CharSequence emptyStateHeader);

  /**
   * TotalState drives both the displayed total amount and whether a loading indicator replaces it
   * in the subclass's bind pass.
   */
  public abstract void setTotalState(@Nullable DocumentList.TotalState totalState);

  public abstract void setEmptyStateTabImageRes(int emptyStateTabImageRes);

  public abstract void setSorting(@Nullable DocumentSorting sorting);

  public abstract void setEmptyStateTabDescription(@Nullable CharSequence emptyStateTabDescription);

  public abstract void setEmptyStateImageRes(int emptyStateImageRes);

  public abstract void setEmptyStateTabHeader(@Nullable CharSequence emptyStateTabHeader);

  /**
   * Getters do no work: they return the field as last written by a setter, or its default if no
   * setter has run.
   */
  @Nullable
  public CharSequence getEmptyStateUpdatingDataTitle() {
    return mEmptyStateUpdatingDataTitle;
  }

  @Nullable
  public CharSequence getEmptyStateDescription() {
    return mEmptyStateDescription;
  }

  @Nullable
  public CharSequence getEmptyStateHeader() {
    return mEmptyStateHeader;
  }

  @Nullable
  public DocumentList.TotalState getTotalState() {
    return mTotalState;
  }

  public int getEmptyStateTabImageRes() {
    return mEmptyStateTabImageRes;
  }

  @Nullable
  public DocumentSorting getSorting() {
    return mSorting;
  }

  @Nullable
  public CharSequence getEmptyStateTabDescription() {
    return mEmptyStateTabDescription;
  }

  public int getEmptyStateImageRes() {
    return mEmptyStateImageRes;
  }

  @Nullable
  public CharSequence getEmptyStateTabHeader() {
    return mEmptyStateTabHeader;
  }
}
