/*
 * Declares the binding for an autocomplete text input. It holds the input view, received once at
 * construction, and one slot per bindable value. Each setter is left to a subclass, which records
 * the value and refreshes the views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;

public abstract class IncludeInputTextAutocompleteBinding extends ViewDataBinding {

    /**
     * Final, and set once from the constructor argument.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView editText;

    /**
     * Each of the six fields holds the last value passed to its setter, and null is allowed for
     * all of them.
     */
    @Bindable
    protected Integer mInputType;
    @Bindable
    protected String mText;
    @Bindable
    protected Integer mCompletionThreshold;
    @Bindable
    protected EditTextValidator mValidator;
    @Bindable
    protected String mHint;
    @Bindable
    protected Boolean mEnabled;

    protected IncludeInputTextAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.AutoCompleteTextView editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setInputType(@Nullable Integer inputType);

    public abstract void setText(@Nullable String text);

    public abstract void setCompletionThreshold(@Nullable Integer completionThreshold);

    public abstract void setValidator(@Nullable EditTextValidator validator);

    public abstract void setHint(@Nullable String hint);

    public abstract void setEnabled(@Nullable Boolean enabled);
}
