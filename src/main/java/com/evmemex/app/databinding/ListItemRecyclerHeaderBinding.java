/*
 * Declares the title, subtitle and subtitle-visibility values that a recycler header row binds to;
 * the implementing class supplies the setters and the view updates.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemRecyclerHeaderBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mShowSubtitle;
    @Bindable
    protected String mSubtitleText;
    @Bindable
    protected String mTitleText;

    protected ListItemRecyclerHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
