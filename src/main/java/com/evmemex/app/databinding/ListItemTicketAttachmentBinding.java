/*
 * Declares the binding type for a ticket attachment item: it exposes the item's ImageView and a
 * bindable File, and leaves the setter to a subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.File;

public abstract class ListItemTicketAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    protected File mFile;

    protected ListItemTicketAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once from the subclass constructor; final, so the reference cannot change
        // afterwards.
        this.image = image;
    }
    public abstract void setFile(@Nullable File File);

}
