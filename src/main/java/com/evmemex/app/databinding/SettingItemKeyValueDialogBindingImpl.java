/*
 * Binds a layout with a LinearLayout root and two TextFields that are located purely by id. Since
 * there are no variables, a binding pass only clears the dirty flag.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.textfield.TextField;

public class SettingItemKeyValueDialogBindingImpl extends SettingItemKeyValueDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 line up with the casts in the private constructor: the key input first,
        // then the value input.
        sViewsWithIds.put(R.id.dialog_key_input, 1);
        sViewsWithIds.put(R.id.dialog_value_input, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SettingItemKeyValueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: the root at 0 plus the two inputs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemKeyValueDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextField) bindings[1]
            , (TextField) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings reports true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as this class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
