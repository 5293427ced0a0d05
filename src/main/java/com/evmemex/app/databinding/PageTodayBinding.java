/*
 * Declares the typed handle to the Today page's view tree. It holds final references to the page's
 * views and to three nested bindings (report, empty state, lock), plus five nullable inputs that a
 * subclass turns into view content. The constructor only stores view references that the subclass
 * has already resolved, and forwards the component, root and local field count to ViewDataBinding.
 * The abstract setters are where the subclass records an input, and the protected fields keep the
 * last value given so the next binding pass can read it.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evmemex.datastore.model.Feature;
import com.evmemex.today.Today;

import java.util.Currency;

public abstract class PageTodayBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final AppBarLayout contentAppbar;

    @NonNull
    public final CoordinatorLayout contentCoordinator;

    /**
     * A nested binding rather than a view: its own inputs are set through it, and the
     * implementation below invalidates, queries and executes it together with this binding.
     */
    @NonNull
    public final IncludeEmptyStateNewBinding emptyState;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar listLoadingState;

    @NonNull
    public final IncludeTodayLockBinding lockState;

    @NonNull
    public final ImageView minimize;

    @NonNull
    public final NestedScrollView nonList;

    /**
     * The nested report binding; it receives the currency and the report data derived from the
     * view state.
     */
    @NonNull
    public final IncludeItemTodayReportBinding report;

    @NonNull
    public final CollapsingToolbarLayout reportCollapsing;

    @NonNull
    public final ConstraintLayout todayHeader;

    @NonNull
    public final TextView todayHeaderSubtitle;

    @NonNull
    public final TextView todayHeaderTitle;

    @NonNull
    public final CoordinatorLayout todayRootContainer;

    /**
     * Last value passed to setFeatureHighlight; it stays null until a value is set or after null
     * is passed.
     */
    protected Feature.Name mFeatureHighlight;

    protected CharSequence mHeaderSubtitle;

    protected CharSequence mHeaderTitle;

    protected Today.ViewState mViewState;

    protected Currency mCurrency;

    /**
     * Every view argument is stored exactly as given, so the caller decides which slot of its
     * resolved views feeds which field.
     */
    protected PageTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarLayout, AppBarLayout contentAppbar, CoordinatorLayout contentCoordinator,
        IncludeEmptyStateNewBinding emptyState, RecyclerView list, ProgressBar listLoadingState,
        IncludeTodayLockBinding lockState, ImageView minimize, NestedScrollView nonList,
        IncludeItemTodayReportBinding report, CollapsingToolbarLayout reportCollapsing,
        ConstraintLayout todayHeader, TextView todayHeaderSubtitle, TextView todayHeaderTitle,
        CoordinatorLayout todayRootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.contentAppbar = contentAppbar;
        this.contentCoordinator = contentCoordinator;
        this.emptyState = emptyState;
        this.list = list;
        this.listLoadingState = listLoadingState;
        this.lockState = lockState;
        this.minimize = minimize;
        this.nonList = nonList;
        this.report = report;
        this.reportCollapsing = reportCollapsing;
        this.todayHeader = todayHeader;
        this.todayHeaderSubtitle = todayHeaderSubtitle;
        this.todayHeaderTitle = todayHeaderTitle;
        this.todayRootContainer = todayRootContainer;
    }

    public abstract void setFeatureHighlight(@Nullable Feature.Name featureHighlight);

    public abstract void setHeaderSubtitle(@Nullable CharSequence headerSubtitle);

    public abstract void setHeaderTitle(@Nullable CharSequence headerTitle);

    /**
     * All five setters accept null; a null view state gives the report binding null data in the
     * implementation below.
     */
    public abstract void setViewState(@Nullable Today.ViewState viewState);

    public abstract void setCurrency(@Nullable Currency currency);
}
