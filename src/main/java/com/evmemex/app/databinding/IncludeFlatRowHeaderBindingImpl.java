/*
 * Binds a header row: a nullable Boolean shows or hides the FrameLayout root, and the inner
 * TextView shows a nullable title. Setters record the value, set a per-property dirty bit and
 * request a rebind. executeBindings copies and clears the bits under the object lock, then updates
 * only the views whose bit or the full-rebind bit 0x4 is set. Visibility applies to the whole row,
 * not just the text.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeFlatRowHeaderBindingImpl extends IncludeFlatRowHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeFlatRowHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: index 0 is the FrameLayout root and index 1 is the TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeFlatRowHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full pass. It overwrites the all-ones field value, so
                // construction ends with exactly one pending bit and both views are set on the
                // first pass.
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
        // 270 and 292 are the ids that setTitle and setVisibleOrGone pass to
        // notifyPropertyChanged. Other ids return false without changing any state.
        if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (292 == variableId) {
            setVisibleOrGone((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setVisibleOrGone(@Nullable java.lang.Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean visibleOrGone = mVisibleOrGone;
        boolean visibleOrGoneJavaLangObjectNull = false;
        boolean visibleOrGoneBooleanValue = false;

        // Mask 0x6 fires for the visibility bit 0x2 or the full-rebind bit 0x4. The null check
        // runs first so the later booleanValue() call is never made on null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (visibleOrGone) == (null)
                visibleOrGoneJavaLangObjectNull = (visibleOrGone) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if(visibleOrGoneJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A null visibleOrGone resolves to true, so a header that never received the variable
        // stays visible. For example, setVisibleOrGone(null) gives flags 0x2; 0x2 & 0x6 is
        // nonzero, and the root is passed true.
        if ((dirtyFlags & 0x6L) != 0) {

                // an unset visibleOrGone counts as visible
                visibleOrGoneBooleanValue = ((visibleOrGoneJavaLangObjectNull) ? (true) : (visibleOrGone.booleanValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView0, visibleOrGoneBooleanValue);
        }
        // Mask 0x5 covers the title bit and the full-rebind bit, so toggling visibility alone
        // (flags 0x2) does not reset the text.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): visibleOrGone
        flag 2 (0x4L): null
        flag 3 (0x8L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
        flag 4 (0x10L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
