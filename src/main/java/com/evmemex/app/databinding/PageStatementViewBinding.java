/*
 * Declares the views of the statement page for a subclass to fill, plus a bindable view state for
 * a subclass to apply to them. View references, including the nested binding for the balance
 * section, are fixed at construction. Only the view state changes later, through setViewState, and
 * getViewState returns whatever was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evmemex.rebar.ui.components.message.ActionAlert;
import com.evmemex.statement.StatementView;
import com.evmemex.widget.FloatingActionBar;

public abstract class PageStatementViewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * Binding of an included layout rather than a plain view, so the balance section's own views
     * are reached through it.
     */
    @NonNull
    public final IncludeBreakdownTotalBinding balanceContainer;

    @NonNull
    public final RecyclerView elementsList;

    @NonNull
    public final Button filterUnpaid;

    @NonNull
    public final FloatingActionBar floatingActionBar;

    @NonNull
    public final FrameLayout rendererContainer;

    @NonNull
    public final LinearLayout scrollable;

    @NonNull
    public final ActionAlert templateRenderingAlert;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Null until a subclass stores a value through setViewState.
     */
    @Bindable
    protected StatementView.ViewState mViewState;

    protected PageStatementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarLayout, IncludeBreakdownTotalBinding balanceContainer,
        RecyclerView elementsList, Button filterUnpaid, FloatingActionBar floatingActionBar,
        FrameLayout rendererContainer, LinearLayout scrollable, ActionAlert templateRenderingAlert,
        TextView text1, TextView text2, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.balanceContainer = balanceContainer;
        this.elementsList = elementsList;
        this.filterUnpaid = filterUnpaid;
        this.floatingActionBar = floatingActionBar;
        this.rendererContainer = rendererContainer;
        this.scrollable = scrollable;
        this.templateRenderingAlert = templateRenderingAlert;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    /**
     * Subclasses store the value and decide how it reaches the views; null is accepted.
     */
    public abstract void setViewState(@Nullable com.evmemex.statement.StatementView.ViewState viewState);

    @Nullable
    public StatementView.ViewState getViewState() {
        return mViewState;
    }
}
