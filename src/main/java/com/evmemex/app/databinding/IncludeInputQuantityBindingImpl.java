/*
 * Binds four values (a quantity, its number format, a hint and an enabled flag) onto a three-view
 * layout: a root LinearLayout, a TextInputLayout and the editText field inherited from
 * IncludeInputQuantityBinding. Each setter stores its value, marks one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object's lock. It then
 * pushes to the views only the values whose bits, or the invalidate-all bit, are set. setVariable
 * lets callers reach the same setters by numeric id.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInputQuantityBindingImpl extends IncludeInputQuantityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;

    public IncludeInputQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns three views, indexed 0 for the root LinearLayout, 1
        // for the TextInputLayout and 2 for the quantity field. Both lookup tables are null, so no
        // included layouts and no id-only views are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.widget.QuantityEditText) bindings[2]
            );
        // Each bound view's tag is cleared once the view is captured. invalidateAll runs last so
        // that the first binding pass applies every variable, including nulls.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The invalidate-all bit 0x10
                // is in every mask tested in executeBindings, so that bit alone is enough to
                // refresh all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, so a fresh instance
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so a caller can tell the variable does not belong to this
        // layout. A known id with a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (190 == variableId) {
            setQuantity((Double) variable);
        }
        else if (179 == variableId) {
            setNumberFormat((java.text.NumberFormat) variable);
        }
        else if (113 == variableId) {
            setHint((String) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable Double Quantity) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the property, then schedule executeBindings.
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setNumberFormat(@Nullable java.text.NumberFormat NumberFormat) {
        this.mNumberFormat = NumberFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. A setter that runs during this
        // pass therefore marks its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double quantity = mQuantity;
        java.text.NumberFormat numberFormat = mNumberFormat;
        java.lang.String hint = mHint;
        java.lang.Boolean enabled = mEnabled;
        boolean enabledJavaLangObjectNull = false;
        boolean enabledJavaLangObjectNullEnabled = false;

        // 0x18 is enabled (0x8) or invalidate-all (0x10). A null enabled resolves to true and any
        // other value passes through: null gives !false = true, and Boolean.FALSE gives false.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read enabled == null
                    enabledJavaLangObjectNull = (enabled) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(enabledJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read enabled == null ? !enabled : enabled == null ? true : enabled
                    enabledJavaLangObjectNullEnabled = ((enabledJavaLangObjectNull) ? (!((enabled) != null ? enabled : false)) : ((((enabled) == (null)) ? (true) : (enabled))));
        }

        // Mask 0x11 pairs the quantity bit with invalidate-all. For example, setHint alone sets
        // 0x4, which fails this test and the 0x12 and 0x18 tests but passes 0x14, so only the hint
        // is re-applied.
        if ((dirtyFlags & 0x11L) != 0) {

            com.evmemex.widget.QuantityEditTextKt.setNumberValue(this.editText, quantity);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.evmemex.widget.QuantityEditTextKt.setNumberFormat(this.editText, numberFormat);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The resolved boolean is applied to the root LinearLayout rather than to the edit
            // field.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledJavaLangObjectNullEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setHint(hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quantity
        flag 1 (0x2L): numberFormat
        flag 2 (0x4L): hint
        flag 3 (0x8L): enabled
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): enabled != null
        flag 6 (0x40L): enabled == null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and a
        // field change never triggers a rebind.
        return false;
    }
}
