/*
 * Binds a row's label text and checkbox state. Setters mark dirty bits for checked (0x1) or text
 * (0x2) and request a rebind. executeBindings then updates the checkbox or the label through
 * DatabindingKt helpers when its bit or full refresh (0x4) is pending.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.evmemex.widget.DatabindingKt;

public class ListItemRightCheckboxBindingImpl extends ListItemRightCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ListItemRightCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views: the root LinearLayout at 0, the label TextView at 1 and the checkbox
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemRightCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[2]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, which both view masks include.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException.
        if (25 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // checked
        java.lang.Boolean checked = null;
        // checked ? true : false
        boolean checkedBooleanTrue = false;
        // text
        java.lang.CharSequence text = null;

        checked = mChecked;
        text = mText;
        // 0x5 is checked or full refresh. safeUnbox maps null to false, so an unset checked leaves
        // the box unchecked.
        if ((dirtyFlags & 0x5L) != 0) {


                // read checked ? true : false
                checkedBooleanTrue = (ViewDataBinding.safeUnbox(checked)) ? true : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                DatabindingKt.setChecked(this.checkbox, checkedBooleanTrue);
        }
        // 0x6 is text or full refresh; the text goes to the label view at index 1.
        if ((dirtyFlags & 0x6L) != 0) {

                DatabindingKt.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
