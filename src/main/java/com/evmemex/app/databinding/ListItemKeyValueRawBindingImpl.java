/*
 * Tracks three bound values in a bitmask of dirty flags and applies only the changed ones to the
 * included text input on the next binding pass. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings takes and clears the mask under the lock, then maps bits to
 * calls on the input. invalidateAll sets a separate bit that every mask also tests, which forces a
 * full refresh.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * keyvalue holds the field id, key and value; the key becomes the hint and the value the text of
 * the included input.
 */
public class ListItemKeyValueRawBindingImpl extends ListItemKeyValueRawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_input_text, whose root lands at bindings index 1 and
        // becomes the input field.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_input_text"},
            new int[] {1},
            new int[] {R.layout.include_input_text});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemKeyValueRawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemKeyValueRawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.app.databinding.IncludeInputTextBinding) bindings[1]
            );
        setContainedBinding(this.input);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends with invalidateAll so the first binding pass writes every value,
        // even ones never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The included input is invalidated too, so its own bindings rerun along with this row's.
        this.input.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included input counts as pending for the whole row.
        if (this.input.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter and returns false for any id it does not own. The
     * input-type id needs a non-null Integer because it is unboxed to int, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (424 == variableId) {
            setKeyvalue((kotlin.Triple<java.lang.String, java.lang.String, java.lang.String>) variable);
        }
        else if (131 == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (425 == variableId) {
            setValueValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyvalue(@Nullable kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> Keyvalue) {
        this.mKeyvalue = Keyvalue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }
    @Override
    public void setInputType(int InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setValueValidator(@Nullable com.evmemex.validation.EditTextValidator ValueValidator) {
        this.mValueValidator = ValueValidator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(425);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.String> keyvalue = mKeyvalue;
        int inputType = mInputType;
        com.evmemex.validation.EditTextValidator valueValidator = mValueValidator;
        // Mask 0x9 is the keyvalue bit plus the invalidate bit. The second element becomes the
        // hint and the third the text, and a null triple passes null for both. For example, after
        // only setInputType the mask is 0x2, and 0x2 & 0x9 is 0, so hint and text are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.input.setHint(keyvalue != null ? keyvalue.getSecond() : null);
            this.input.setText(keyvalue != null ? keyvalue.getThird() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TYPE_CLASS_TEXT is always ORed in, so the stored value only adds flags; the default
            // 0 gives a plain text input.
            this.input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | inputType);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.input.setValidator(valueValidator);
        }
        // Runs the input's pending bindings now, in the same pass, so it shows the values set
        // above.
        executeBindingsOn(this.input);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyvalue
        flag 1 (0x2L): inputType
        flag 2 (0x4L): valueValidator
        flag 3 (0x8L): null
    flag mapping end*/
}
