/*
 * Holds the switch input's checked state, label text and enabled flag, together with the
 * SwitchCompat view passed in by the subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputSwitchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected CharSequence mText;
    @Bindable
    protected Boolean mEnabled;

    protected IncludeInputSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }
    /**
     * Only checked and text get abstract setters here. mEnabled is set by
     * IncludeInputSwitchBindingImpl.setEnabled, which this class does not declare.
     */
    public abstract void setChecked(@Nullable Boolean Checked);
    public abstract void setText(@Nullable CharSequence Text);
}
