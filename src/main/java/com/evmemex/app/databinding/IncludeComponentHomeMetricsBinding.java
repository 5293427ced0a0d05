/*
 * Declares the view handles and bindable state for a home metric row: two text views, label and
 * content text, and a divider flag. The setters are abstract; the implementation stores each value
 * and marks it for the next binding pass.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeComponentHomeMetricsBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView text;
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected CharSequence mLabel;
    @Bindable
    protected boolean mShouldShowDivider;
    /**
     * Only the two text views get public handles; the root and the divider view are kept by the
     * subclass.
     */
    protected IncludeComponentHomeMetricsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentView
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.text = text;
    }
    public abstract void setContent(@Nullable CharSequence content);
    public abstract void setLabel(@Nullable CharSequence label);
    public abstract void setShouldShowDivider(boolean shouldShowDivider);
}
