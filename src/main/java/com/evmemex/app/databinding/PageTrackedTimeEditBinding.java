/*
 * Abstract data-binding base for the tracked-time edit page, exposing its views and included input
 * bindings as fields and declaring two bound variables, notes text and view state. Setters are
 * left abstract so the concrete binding can mark its dirty state and schedule a rebind; the
 * getters here only return the last value stored.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evmemex.trackedtime.TrackedTimeEdit;

public abstract class PageTrackedTimeEditBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout client;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final IncludeInputFakeSpinnerBinding date;

    @NonNull
    public final IncludeInputFakeSpinnerBinding duration;

    @NonNull
    public final IncludeInputTextLargeBinding notes;

    @NonNull
    public final ImageView removeClient;

    @NonNull
    public final IncludeInputFakeSpinnerBinding time;

    /**
     * Written by the concrete setNotesText; null until first set.
     */
    protected String mNotesText;

    /**
     * Last view state stored by setViewState; stays null until a value is bound.
     */
    protected TrackedTimeEdit.ViewState mViewState;

    /**
     * _localFieldCount is the number of observed fields handed on to ViewDataBinding; the concrete
     * subclass passes 4.
     */
    protected PageTrackedTimeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout client, CoordinatorLayout container, IncludeInputFakeSpinnerBinding date,
            IncludeInputFakeSpinnerBinding duration, IncludeInputTextLargeBinding notes,
            ImageView removeClient, IncludeInputFakeSpinnerBinding time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.client = client;
        this.container = container;
        this.date = date;
        this.duration = duration;
        this.notes = notes;
        this.removeClient = removeClient;
        this.time = time;
    }

    public abstract void setNotesText(@Nullable String notesText);

    @Nullable
    public String getNotesText() {
        return mNotesText;
    }

    public abstract void setViewState(@Nullable TrackedTimeEdit.ViewState viewState);

    @Nullable
    public TrackedTimeEdit.ViewState getViewState() {
        return mViewState;
    }
}
