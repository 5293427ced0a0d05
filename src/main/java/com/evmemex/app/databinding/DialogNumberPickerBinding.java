/*
 * Declares the base binding for a number-picker dialog layout and exposes the picker as a public
 * final field, set once through the constructor by a subclass that has found it in the inflated
 * hierarchy.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNumberPickerBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker numberPicker;

    protected DialogNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker numberPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberPicker = numberPicker;
    }
}
