/*
 * Declares the binding type for a time-entry list item. It wraps an included generic vertical list
 * item binding and holds six bindable inputs: bulk, billed-status and checked flags, the Time, a
 * nullable icon-visible Boolean and a TextPaint. Setters for bulk and checked are declared only in
 * the implementing subclass. The other four inputs have abstract setters and getters here.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemTimeItemBinding extends ViewDataBinding {
    /**
     * The included layout's own binding; the subclass pushes every computed value into it.
     */
    @NonNull
    public final IncludeListItemVerticalGenericBinding content;
    @Bindable
    protected boolean mBulkEnabled;
    @Bindable
    protected boolean mBilledStatusEnabled;
    @Bindable
    protected boolean mIsChecked;
    @Bindable
    protected com.evmemex.datastore.model.Time mTime;
    /**
     * Boxed so that null is possible; the subclass treats null as visible.
     */
    @Bindable
    protected Boolean mIconVisible;
    @Bindable
    protected android.text.TextPaint mTextPaint;

    protected ListItemTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeListItemVerticalGenericBinding content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    public abstract void setBilledStatusEnabled(boolean BilledStatusEnabled);

    public boolean getBilledStatusEnabled() {
        return mBilledStatusEnabled;
    }

    public abstract void setTime(@Nullable com.evmemex.datastore.model.Time Time);

    @Nullable
    public com.evmemex.datastore.model.Time getTime() {
        return mTime;
    }

    public abstract void setIconVisible(@Nullable Boolean IconVisible);

    @Nullable
    public Boolean getIconVisible() {
        return mIconVisible;
    }

    public abstract void setTextPaint(@Nullable android.text.TextPaint TextPaint);

    @Nullable
    public android.text.TextPaint getTextPaint() {
        return mTextPaint;
    }

}
