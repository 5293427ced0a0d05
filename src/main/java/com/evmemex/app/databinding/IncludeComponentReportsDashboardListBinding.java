/*
 * Declares the view handles and bindable state for a reports dashboard list row: a colour
 * indicator view and a container, plus content, label and sublabel text, a colour flag and a
 * divider flag. Subclasses pass in the two views and implement the five setters that update the
 * protected fields.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeComponentReportsDashboardListBinding extends ViewDataBinding {
    @NonNull
    public final View colorIndicator;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected CharSequence mLabel;
    @Bindable
    protected boolean mHasColor;
    @Bindable
    protected CharSequence mSublabel;
    @Bindable
    protected boolean mShouldShowDivider;
    /**
     * Only the two views with public handles are passed in; the row's text views and divider stay
     * private in the implementation.
     */
    protected IncludeComponentReportsDashboardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorIndicator
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorIndicator = colorIndicator;
        this.container = container;
    }
    public abstract void setContent(@Nullable CharSequence content);
    public abstract void setLabel(@Nullable CharSequence label);
    public abstract void setHasColor(boolean hasColor);
    public abstract void setSublabel(@Nullable CharSequence sublabel);
    public abstract void setShouldShowDivider(boolean shouldShowDivider);
}
