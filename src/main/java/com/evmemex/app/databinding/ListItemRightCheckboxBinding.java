/*
 * Declares a checkbox row's bindable checked state and text, and exposes the checkbox view; text
 * has an abstract setter that the implementing class fulfils.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ListItemRightCheckboxBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected CharSequence mText;
    @NonNull
    public final MaterialCheckBox checkbox;

    protected ListItemRightCheckboxBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCheckBox checkbox) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
    }
    public abstract void setText(@Nullable CharSequence text);

}
