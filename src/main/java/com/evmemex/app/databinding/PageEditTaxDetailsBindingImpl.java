/*
 * Binds the tax-details page. The constructor resolves each view from slot tables, attaches the
 * included toolbar binding and schedules a first full pass. Setting inclusiveToggleEnabled marks a
 * dirty bit and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and flips the visibility of three views, so that either the focus thief with its label or the
 * other container is on screen. Every invalidate, pending check and bind pass is also forwarded to
 * the toolbar binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageEditTaxDetailsBindingImpl extends PageEditTaxDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains the toolbar include, which mapBindings stores at index 4 of the
        // bindings array; 9 is the total slot count, matching the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Views that have ids but no expressions get fixed slots 5 to 8, so the constructor can
        // cast them out of the bindings array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inclusive_toggle_disabled, 5);
        sViewsWithIds.put(R.id.tax_inclusivity_dropdown, 6);
        sViewsWithIds.put(R.id.tax_rate_container, 7);
        sViewsWithIds.put(R.id.add_new_tax_rate, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x4
     * before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PageEditTaxDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageEditTaxDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Drops the lookup tag now that the view has been found in the bindings array.
        this.focusThief.setTag(null);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it no visibility would be applied until the toggle
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests it together with the setter
                // bit 0x2 through the mask 0x6, so a full refresh recomputes the visibilities even
                // if the toggle was never set.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this binding reports pending until
        // both are up to date.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller can tell that the variable does not
        // belong to this binding.
        if (126 == variableId) {
            setInclusive((java.lang.Boolean) variable);
        }
        else if (127 == variableId) {
            setInclusiveToggleEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInclusive(boolean Inclusive) {
        // Only stores the value; no dirty bit, notification or rebind follows, because
        // executeBindings reads nothing from it.
        this.mInclusive = Inclusive;
    }
    @Override
    public void setInclusiveToggleEnabled(boolean InclusiveToggleEnabled) {
        this.mInclusiveToggleEnabled = InclusiveToggleEnabled;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the three visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        // Schedules the pass instead of running it now, so several setter calls made before the
        // next frame share one executeBindings.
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
            // Taking and zeroing the flags inside one lock means a setter that runs during this
            // pass marks its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean inclusiveToggleEnabled = mInclusiveToggleEnabled;
        int focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisibleInclusiveToggleDisabledVisibleTaxInclusivityDropdownGoneInclusiveToggleDisabledGone = 0;
        int viewVisibleViewGone = 0;
        int focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (inclusiveToggleEnabled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            // read !inclusiveToggleEnabled ? View.GONE : View.VISIBLE
            focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisible = ((inclusiveToggleEnabled) ? (View.VISIBLE) : (View.GONE));
            // read !inclusiveToggleEnabled ? View.GONE : View.VISIBLE
            focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisibleInclusiveToggleDisabledVisibleTaxInclusivityDropdownGoneInclusiveToggleDisabledGone = ((inclusiveToggleEnabled) ? (View.VISIBLE) : (View.GONE));
            // read !inclusiveToggleEnabled ? View.VISIBLE : View.GONE
            viewVisibleViewGone = ((inclusiveToggleEnabled) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: with the toggle enabled, focusThief and view 3 become VISIBLE and view 1
            // becomes GONE; with it disabled all three flip, so exactly one of the two groups is
            // visible.
            this.focusThief.setVisibility(focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisible);
            this.mboundView1.setVisibility(viewVisibleViewGone);
            this.mboundView3.setVisibility(focusThiefTaxInclusivityDropdownInvisibleTaxInclusivityDropdownVisibleInclusiveToggleDisabledVisibleTaxInclusivityDropdownGoneInclusiveToggleDisabledGone);
        }
        // Runs the included toolbar's pending bindings after this page's own views, on every pass
        // even when no bit was set.
        executeBindingsOn(mboundView0);
    }
}
