/*
 * Binds a single TextView root to one nullable Boolean that shows or hides it, and on a full
 * rebind also sets a fixed premium drawable on that view. setVisibleOrGone and invalidateAll only
 * mark dirty bits and request a rebind. executeBindings later reads and clears those bits under
 * the object lock and applies only the parts whose bits are set. A null value is treated as
 * visible.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.jobs.R;

public class IncludeFeatureHighlightBarBindingImpl extends IncludeFeatureHighlightBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public IncludeFeatureHighlightBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeFeatureHighlightBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It also replaces the all-ones start value from the
                // field initializer, so exactly one bit is pending after construction.
                mDirtyFlags = 0x2L;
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
        // 292 is the id that setVisibleOrGone also passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable.
        if (292 == variableId) {
            setVisibleOrGone((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleOrGone(@Nullable java.lang.Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            // Setting bit 0x1 marks only visibility as stale, so the next pass leaves the drawable
            // alone.
            mDirtyFlags |= 0x1L;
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
        java.lang.Boolean visibleOrGone = mVisibleOrGone;
        boolean visibleOrGoneJavaLangObjectNull = false;
        boolean visibleOrGoneBooleanValue = false;

        // Mask 0x3 matches either the visibility bit or the full-rebind bit. For example, after
        // setVisibleOrGone(false) the flags are 0x1, so visibility is applied while the 0x2 check
        // below skips the drawable. After invalidateAll the flags are 0x2, and both run.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (visibleOrGone) == (null)
                visibleOrGoneJavaLangObjectNull = (visibleOrGone) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(visibleOrGoneJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Resolving null to true means clearing the variable shows the bar instead of hiding it.
        // It also keeps booleanValue() from being called on null.
        if ((dirtyFlags & 0x3L) != 0) {

                // an unset visibleOrGone counts as visible
                visibleOrGoneBooleanValue = ((visibleOrGoneJavaLangObjectNull) ? (true) : (visibleOrGone.booleanValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView0, visibleOrGoneBooleanValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The drawable never changes, so it is applied only when the full-rebind bit 0x2 is
            // set.
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.mboundView0, R.drawable.ic_premium_icon, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibleOrGone
        flag 1 (0x2L): null
        flag 2 (0x4L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
        flag 3 (0x8L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
