/*
 * Binds one editable tax-rate row. A Rate object controls whether the delete icon is visible, and
 * an integer index sets the hint text of the rate input layout. Each setter records its input as a
 * bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits
 * under a lock, then touches only the views whose inputs changed. The constructor pulls four views
 * out of the root, clears their tags and calls invalidateAll, so the first pass binds every view.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemTaxRateEditBindingImpl extends ListItemTaxRateEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The edit field has an id but no binding expression. Mapping it to slot 3 lets
        // mapBindings locate it, so it can be passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_tax_rate, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemTaxRateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots. As cast in the private constructor, they are: root at 0,
        // hint layout at 1, delete icon at 2 and edit field at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTaxRateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.evmemex.widget.PercentageEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // setTag(null) clears the layout tags that mapBindings used to find these views, once they
        // have been located.
        this.deleteTaxRate.setTag(null);
        this.editTaxRateLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. Both masks used in executeBindings (0x5 and 0x6) include
                // it, so the next pass recomputes the visibility and the hint even if no variable
                // was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, and executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that neither branch matches returns false, telling the caller this layout has no
        // such variable.
        if (194 == variableId) {
            setRate((com.evmemex.document.EditTaxDetails.Rate) variable);
        }
        else if (130 == variableId) {
            // The value is cast to Integer and unboxed for setIndex(int), so a null here throws
            // NullPointerException.
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRate(@Nullable com.evmemex.document.EditTaxDetails.Rate Rate) {
        this.mRate = Rate;
        synchronized(this) {
            // Bit 0x1 marks rate as changed; index uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
        // Setting the variable does not touch views directly; the view update happens in the later
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a setter call during
            // binding leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.evmemex.document.EditTaxDetails.Rate rate = mRate;
        int index = mIndex;
        // rate.id == null ? View.VISIBLE : View.GONE
        int ratePropertiesJavaLangObjectViewVISIBLEViewGONE = 0;
        // context.getResources().getString(R.string.edit_tax_rate_title, index)
        java.lang.String contextJavaLangStringGetResourcesGetStringR0stringEditTaxRateTitleIndex = null;

        // 0x5 is the rate bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // read rate.id == null
                boolean rateIdJavaLangObjectNull = false;



                // A null rate is treated like a rate whose id is null. Example: rate null gives
                // null == null, which is true, so the delete icon becomes VISIBLE; a rate with any
                // id makes it GONE.
                rateIdJavaLangObjectNull = ((rate != null) ? (rate.getId()) : (null)) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if(rateIdJavaLangObjectNull) {
                        // Bits 0x10 and 0x8 only record which branch was taken; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read rate.id == null ? View.VISIBLE : View.GONE
                ratePropertiesJavaLangObjectViewVISIBLEViewGONE = ((rateIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the index bit 0x2 plus 0x4. For example, index 2 is passed as the format argument
        // of edit_tax_rate_title.
        if ((dirtyFlags & 0x6L) != 0) {

            // read context.getResources().getString(R.string.edit_tax_rate_title, index)
            contextJavaLangStringGetResourcesGetStringR0stringEditTaxRateTitleIndex = editTaxRateLayout.getResources().getString(R.string.edit_tax_rate_title, index);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.deleteTaxRate.setVisibility(ratePropertiesJavaLangObjectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editTaxRateLayout.setHint(contextJavaLangStringGetResourcesGetStringR0stringEditTaxRateTitleIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rate
        flag 1 (0x2L): index
        flag 2 (0x4L): null
        flag 3 (0x8L): rate.id == null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): rate.id == null ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no field change ever triggers
        // a rebind here.
        return false;
    }
}
