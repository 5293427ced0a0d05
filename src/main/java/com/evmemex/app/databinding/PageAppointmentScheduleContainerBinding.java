/*
 * Abstract data-binding base for the schedule container page. It holds the page's five id'd views
 * and the bindable view state, which a concrete subclass writes through setViewState.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.trackedtime.appointment.AppointmentSchedulePage;

public abstract class PageAppointmentScheduleContainerBinding extends ViewDataBinding {
    /**
     * Returned by getViewState and assigned by the concrete subclass when setViewState is called.
     */
    @Bindable
    protected AppointmentSchedulePage.ViewState mViewState;

    public final FloatingActionButton create;
    public final SwipeRefreshLayout emptyRefresh;
    public final ImageButton next;
    public final ImageButton previous;
    public final FrameLayout subpageContainer;


    /**
     * The local field count goes straight to ViewDataBinding; the view references are stored once
     * and never reassigned.
     */
    protected PageAppointmentScheduleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton create, SwipeRefreshLayout emptyRefresh, ImageButton next, ImageButton previous, FrameLayout subpageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.create = create;
        this.emptyRefresh = emptyRefresh;
        this.next = next;
        this.previous = previous;
        this.subpageContainer = subpageContainer;
    }



    /**
     * Each concrete subclass supplies the storing and rebinding behaviour.
     */
    public abstract void setViewState(@Nullable AppointmentSchedulePage.ViewState viewState);
    @Nullable
    public AppointmentSchedulePage.ViewState getViewState() { return mViewState; }
}
