/*
 * Declares the binding for a plain text input. The edit text view is fixed at construction, and
 * each bindable value has a protected slot whose setter a subclass implements by recording the
 * value and refreshing the views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;

public abstract class IncludeInputTextBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;

    @Bindable
    protected Integer mInputType;
    @Bindable
    protected EditTextValidator mValidator;
    @Bindable
    protected CharSequence mHint;
    @Bindable
    protected CharSequence mText;
    /**
     * Unlike the other four values, mEnabled has no abstract setter here; its setter is declared
     * only in the subclass.
     */
    @Bindable
    protected Boolean mEnabled;

    protected IncludeInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setInputType(@Nullable Integer inputType);

    public abstract void setValidator(@Nullable EditTextValidator validator);

    public abstract void setHint(@Nullable CharSequence hint);

    public abstract void setText(@Nullable CharSequence text);
}
