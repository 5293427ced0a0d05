/*
 * Declares a single bindable title for a report list row, with an abstract setter that the
 * implementing class fulfils.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemReportListItemBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;

    protected ListItemReportListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(@Nullable String title);

}
