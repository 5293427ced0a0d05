/*
 * Declares the binding for the appointment edit page: it holds the page's views and included input
 * rows as final fields assigned once by the constructor, plus three bound variables. Subclasses
 * store those variables through the abstract setters, while the getters here only return the
 * stored values. Until a setter runs, getDeleteable returns false and getNotesText and
 * getViewState return null.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import com.evmemex.trackedtime.appointment.AppointmentViewState;

public abstract class PageAppointmentEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stored by the subclass setters and read back by the getters below.
     */
    protected boolean mDeleteable;
    protected String mNotesText;
    protected AppointmentViewState mViewState;

    /**
     * Six of these fields are included bindings rather than views, so callers reach the inner
     * input views through them.
     */
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding address;
    public final android.widget.LinearLayout client;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding endDate;
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding endTime;
    public final android.widget.FrameLayout linkDocument;
    public final androidx.recyclerview.widget.RecyclerView linkedDocumentList;
    public final com.evmemex.app.databinding.IncludeInputTextLargeBinding notes;
    public final android.widget.ImageView removeClient;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding startDate;
    public final com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding startTime;

    /**
     * Callers must pass each view or included binding in exactly this parameter order;
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected PageAppointmentEditBinding(java.lang.Object _bindingComponent,
                                         android.view.View _root, int _localFieldCount
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding address
        , android.widget.LinearLayout client
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding endDate
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding endTime
        , android.widget.FrameLayout linkDocument
        , androidx.recyclerview.widget.RecyclerView linkedDocumentList
        , com.evmemex.app.databinding.IncludeInputTextLargeBinding notes
        , android.widget.ImageView removeClient
        , androidx.core.widget.NestedScrollView scrollView
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding startDate
        , com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding startTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.client = client;
        this.container = container;
        this.endDate = endDate;
        this.endTime = endTime;
        this.linkDocument = linkDocument;
        this.linkedDocumentList = linkedDocumentList;
        this.notes = notes;
        this.removeClient = removeClient;
        this.scrollView = scrollView;
        this.startDate = startDate;
        this.startTime = startTime;
    }
    /**
     * Abstract, so the subclass decides how a new state is stored and rebound; getViewState only
     * returns the stored field.
     */
    public abstract void setViewState(com.evmemex.trackedtime.appointment.AppointmentViewState viewState);

    /**
     * Nullable because mViewState stays null until a view state has been stored.
     */
    @Nullable
    public AppointmentViewState getViewState() {
        return mViewState;
    }

    public abstract void setDeleteable(boolean deleteable);

    public boolean getDeleteable() {
        return mDeleteable;
    }

    public abstract void setNotesText(String notesText);

    public String getNotesText() {
        return mNotesText;
    }
}
