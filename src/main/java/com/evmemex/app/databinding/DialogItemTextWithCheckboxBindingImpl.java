/*
 * Binds a row layout holding a text view and a checkbox to two nullable CharSequence values, and
 * pushes each into its view through DatabindingKt.setText. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies property listeners and requests a rebind. executeBindings later
 * takes a snapshot of those bits, clears them under the lock and updates only the views whose bit,
 * or the full-refresh bit 0x4, is set. setVariable lets callers set either value by numeric ID
 * instead of through the typed setters.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.I2GCheckBox;

public class DialogItemTextWithCheckboxBindingImpl extends DialogItemTextWithCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView textView;

    public DialogItemTextWithCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated hierarchy. There are no includes
        // and no ID map, so slot 0 is the root LinearLayout, slot 1 the text view and slot 2 the
        // checkbox, which is the order the private constructor casts them in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogItemTextWithCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The checkbox is passed up so the base class holds it as its public field; the other two
        // views stay private to this class.
        super(bindingComponent, root, 0, (I2GCheckBox) bindings[2]);
        // Each captured view has its tag cleared once it has been taken from the bindings array.
        this.checkbox.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes both texts even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word is replaced, not OR-ed. 0x4 alone matches both masks in
                // executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both non-zero), so it forces both
                // views to refresh.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known ID routes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown ID changes nothing and returns false.
        if (24 == variableId) {
            setCheckboxText((java.lang.CharSequence) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckboxText(@Nullable java.lang.CharSequence CheckboxText) {
        this.mCheckboxText = CheckboxText;
        synchronized(this) {
            // Bit 0x1 marks only the checkbox text as stale, so the next pass leaves the text view
            // alone unless something else is also dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one synchronized step. A setter that runs during the
        // pass then sets its bit in the fresh word and asks for another rebind, so its change is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence checkboxText = mCheckboxText;
        java.lang.CharSequence text = mText;
        // Example: after only setCheckboxText, dirtyFlags is 0x1. 0x1 & 0x5 is non-zero, so the
        // checkbox updates, and 0x1 & 0x6 is zero, so the text view is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            DatabindingKt.setText(this.checkbox, checkboxText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DatabindingKt.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkboxText
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
