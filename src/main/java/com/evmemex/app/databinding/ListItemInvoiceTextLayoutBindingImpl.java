/*
 * Binds four values to the text editor row: the label goes to both the caption text view and the
 * editor hint, the content to the EditText, plus a length limit and whether the editor may grow
 * past three lines. The setters set content 0x1, label 0x2, maxLength 0x4 and expanded 0x8 and
 * request a rebind. invalidateAll sets 0x10, which every group in executeBindings also tests. That
 * pass snapshots and clears the flags under the instance lock, then runs only the groups whose
 * bits are present.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the label and the content; limits the length and grows the editor when expanded.
 */
public class ListItemInvoiceTextLayoutBindingImpl extends ListItemInvoiceTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListItemInvoiceTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the caption text view and 2 the EditText handed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemInvoiceTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        if (34 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (422 == variableId) {
            // The Integer is unboxed for setMaxLength, so a null value for id 422 fails; the same
            // holds for the Boolean of id 423.
            setMaxLength((java.lang.Integer) variable);
        }
        else if (423 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(422);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(423);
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
        java.lang.CharSequence content = mContent;
        java.lang.String label = mLabel;
        int maxLength = mMaxLength;
        boolean expanded = mExpanded;
        // Mask 0x12 is label or refresh, so a new label updates the caption and the editor hint
        // together.
        if ((dirtyFlags & 0x12L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, label);
            this.editText.setHint(label);
        }
        // Mask 0x11 is content or refresh, so changing only the label or length never rewrites the
        // edited text.
        if ((dirtyFlags & 0x11L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.editText, content, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only positive limits are applied. If setMaxLength(200) is followed by
            // setMaxLength(0), the flags hit 0x14 but 0 fails this test, so this pass leaves the
            // editor's limit as it was.
            if (maxLength > 0) {
                com.evmemex.widget.DatabindingKt.setMaxLength(this.editText, maxLength);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Collapsed editors show at most 3 lines, while expanded ones get Integer.MAX_VALUE,
            // which removes any practical line limit.
            this.editText.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): label
        flag 2 (0x4L): maxLength
        flag 3 (0x8L): expanded
        flag 4 (0x10L): null
    flag mapping end*/
}
