/*
 * Declares the binding type for a document card layout. It holds final references to the card's
 * eighteen views, among them text labels, two constraint barriers, buttons, a history RecyclerView
 * with its progress bar and container, and a mark-as-paid area. It also holds one bindable
 * DocumentData value. The constructor only stores each view reference, and a subclass supplies
 * setData.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.today.Today;

public abstract class ListItemTodayDocumentBinding extends ViewDataBinding {
    /**
     * These view fields are public and final: outside code can read them directly, but each is
     * fixed once the constructor returns.
     */
    @NonNull
    public final android.widget.TextView balanceDue;
    @NonNull
    public final android.widget.TextView balanceDueLabel;
    /**
     * A ConstraintLayout Barrier positions itself from the views it references and draws nothing;
     * it is kept here only as a reference, like the other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardContent;
    @NonNull
    public final android.widget.ImageButton clientMenu;
    @NonNull
    public final android.widget.TextView clientName;
    @NonNull
    public final android.view.View divider;
    /**
     * The history list, its loading indicator and the frame holding them are exposed as separate
     * views, so code using this binding can update each one on its own.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final android.widget.ProgressBar historyLoading;
    @NonNull
    public final android.widget.FrameLayout historyView;
    @NonNull
    public final android.widget.ImageView imgMarkAsPaid;
    @NonNull
    public final android.widget.TextView invoiceNo;
    @NonNull
    public final android.widget.TextView invoiceNoLabel;
    @NonNull
    public final com.evmemex.rebar.ui.components.buttons.DefaultSmallButton markAsOptions;
    @NonNull
    public final android.widget.LinearLayout markAsPaidContent;
    @NonNull
    public final android.widget.TextView readyToSendLabel;
    @NonNull
    public final com.evmemex.rebar.ui.components.buttons.EmphasisSmallButton sendResend;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier verticalBarrier;
    /**
     * Holds the last value passed to setData for the subclass to bind; protected, with no getter
     * declared here.
     */
    @Bindable
    protected Today.ViewState.DocumentData mData;

    protected ListItemTodayDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView balanceDue
        , android.widget.TextView balanceDueLabel
        , androidx.constraintlayout.widget.Barrier barrier
        , com.google.android.material.card.MaterialCardView cardContent
        , android.widget.ImageButton clientMenu
        , android.widget.TextView clientName
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.ProgressBar historyLoading
        , android.widget.FrameLayout historyView
        , android.widget.ImageView imgMarkAsPaid
        , android.widget.TextView invoiceNo
        , android.widget.TextView invoiceNoLabel
        , com.evmemex.rebar.ui.components.buttons.DefaultSmallButton markAsOptions
        , android.widget.LinearLayout markAsPaidContent
        , android.widget.TextView readyToSendLabel
        , com.evmemex.rebar.ui.components.buttons.EmphasisSmallButton sendResend
        , androidx.constraintlayout.widget.Barrier verticalBarrier
    ) {
        // The superclass receives the component, root and local field count; the remaining
        // arguments are assigned to the view fields in the order they are declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceDue = balanceDue;
        this.balanceDueLabel = balanceDueLabel;
        this.barrier = barrier;
        this.cardContent = cardContent;
        this.clientMenu = clientMenu;
        this.clientName = clientName;
        this.divider = divider;
        this.historyList = historyList;
        this.historyLoading = historyLoading;
        this.historyView = historyView;
        this.imgMarkAsPaid = imgMarkAsPaid;
        this.invoiceNo = invoiceNo;
        this.invoiceNoLabel = invoiceNoLabel;
        this.markAsOptions = markAsOptions;
        this.markAsPaidContent = markAsPaidContent;
        this.readyToSendLabel = readyToSendLabel;
        this.sendResend = sendResend;
        this.verticalBarrier = verticalBarrier;
    }
    /**
     * Implemented by a subclass, which decides how the data reaches the views above.
     */
    public abstract void setData(@Nullable Today.ViewState.DocumentData Data);

}
