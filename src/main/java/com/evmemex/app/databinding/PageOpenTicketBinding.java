/*
 * Declares the views and bindable state that a ticket page binding exposes. The views are an input
 * include for the description, a floating action button and an attachment list. The four values
 * are set through abstract setters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageOpenTicketBinding extends ViewDataBinding {

    @NonNull
    public final com.evmemex.app.databinding.IncludeInputTextLargeBinding description;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listAttachments;
    /**
     * These fields are protected so that the subclass can read them directly in executeBindings.
     */
    @Bindable
    protected String mPlaceholderText;
    @Bindable
    protected String mDescriptionText;
    @Bindable
    protected boolean mAttachmentAllowed;
    @Bindable
    protected String mHint;

    /**
     * Takes the three views already resolved by the subclass and keeps them in final fields. The
     * binding component, root and local field count go to ViewDataBinding.
     */
    protected PageOpenTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.evmemex.app.databinding.IncludeInputTextLargeBinding description,
        com.google.android.material.floatingactionbutton.FloatingActionButton fabButton,
        androidx.recyclerview.widget.RecyclerView listAttachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.fabButton = fabButton;
        this.listAttachments = listAttachments;
    }
    public abstract void setPlaceholderText(@Nullable String PlaceholderText);
    public abstract void setDescriptionText(@Nullable String DescriptionText);
    public abstract void setAttachmentAllowed(boolean AttachmentAllowed);
    public abstract void setHint(@Nullable String Hint);
}
