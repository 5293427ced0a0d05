/*
 * Binds a generic client list row from eleven independent values, each stored by its setter
 * together with one dirty bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and computes visibilities only for the values that changed. It then writes just the
 * views whose masks match, so one setter call touches only its own views. Bulk mode switches
 * between the checkbox container and the icon container. The circle text view shows only when a
 * description is present and the document client icon is hidden.
 */
package com.evmemex.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeListItemClientGenericBindingImpl extends IncludeListItemClientGenericBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views here, so all eleven slots are filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @NonNull
    private final android.widget.TextView circleText;
    @NonNull
    private final android.widget.ImageView documentClientIcon;

    public IncludeListItemClientGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into an 11-slot array whose indices the private constructor casts to each
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeListItemClientGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. The casts must follow the parent
        // constructor's parameter order exactly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.evmemex.widget.I2GCheckBox) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.amount.setTag(null);
        this.checkboxContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.hintText.setTag(null);
        this.iconContainer.setTag(null);
        this.iconDelete.setTag(null);
        this.itemCheckbox.setTag(null);
        // The content container, circle text and document client icon are kept private here
        // because only this class writes them.
        this.contentContainer = (android.widget.LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.circleText = (android.widget.TextView) bindings[2];
        this.circleText.setTag(null);
        this.documentClientIcon = (android.widget.ImageView) bindings[3];
        this.documentClientIcon.setTag(null);
        this.subLineText.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so every view gets a value from the field defaults even if
        // no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 lies inside every mask that guards a view write in executeBindings, so this
            // one bit makes the next bind rewrite every view.
            mDirtyFlags = 0x800L;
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
        // A boolean variable must be given a non-null Boolean: the cast unboxes it, and null would
        // throw a NullPointerException.
        if (248 == variableId) {
            setSubLineVisible((boolean) variable);
        }
        else if (114 == variableId) {
            setHintVisible((boolean) variable);
        }
        else if (10 == variableId) {
            setAmountOwedVisible((boolean) variable);
        }
        else if (41 == variableId) {
            setDeleteIconVisible((boolean) variable);
        }
        else if (247 == variableId) {
            setSubLine((java.lang.CharSequence) variable);
        }
        else if (9 == variableId) {
            setAmountOwed((java.lang.CharSequence) variable);
        }
        else if (133 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (47 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else if (113 == variableId) {
            setHint((java.lang.CharSequence) variable);
        }
        else if (62 == variableId) {
            setDocumentClientIconVisible((boolean) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubLineVisible(boolean SubLineVisible) {
        this.mSubLineVisible = SubLineVisible;
        synchronized(this) {
            // Every setter follows this pattern: store the value, set its own bit (here 0x1),
            // notify under its property id and request a rebind. The bit decides which mask blocks
            // run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    public void setHintVisible(boolean HintVisible) {
        this.mHintVisible = HintVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setAmountOwedVisible(boolean AmountOwedVisible) {
        this.mAmountOwedVisible = AmountOwedVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setDeleteIconVisible(boolean DeleteIconVisible) {
        this.mDeleteIconVisible = DeleteIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setSubLine(@Nullable java.lang.CharSequence SubLine) {
        this.mSubLine = SubLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    public void setAmountOwed(@Nullable java.lang.CharSequence AmountOwed) {
        this.mAmountOwed = AmountOwed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            // 0x80 reaches both the 0xa80 and 0x880 masks. The text is written to the description
            // and circle views, and the circle's visibility is re-evaluated, since an empty
            // description hides it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.CharSequence Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setDocumentClientIconVisible(boolean DocumentClientIconVisible) {
        this.mDocumentClientIconVisible = DocumentClientIconVisible;
        synchronized(this) {
            // 0x200 matches both 0xa00 and 0xa80. The icon's visibility and the circle's
            // visibility are recomputed, the latter using the current description.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            // 0x400 matches only the 0xc00 blocks, so toggling bulk mode swaps the two containers
            // without recomputing any text.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // remain for the next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once, so every block in this pass works from the same
        // inputs.
        boolean subLineVisible = mSubLineVisible;
        boolean hintVisible = mHintVisible;
        boolean amountOwedVisible = mAmountOwedVisible;
        boolean deleteIconVisible = mDeleteIconVisible;
        java.lang.CharSequence subLine = mSubLine;
        java.lang.CharSequence amountOwed = mAmountOwed;
        boolean isChecked = mIsChecked;
        java.lang.CharSequence description = mDescription;
        java.lang.CharSequence hint = mHint;
        int subLineVisibleViewVISIBLEViewGONE = 0;
        int hintVisibleViewVISIBLEViewGONE = 0;
        boolean documentClientIconVisible = mDocumentClientIconVisible;
        int amountOwedVisibleViewVISIBLEViewGONE = 0;
        int deleteIconVisibleViewVISIBLEViewGONE = 0;
        boolean bulkEnabled = mBulkEnabled;
        boolean descriptionIsEmpty = false;
        int documentClientIconVisibleViewVISIBLEViewGONE = 0;
        int bulkEnabledViewVISIBLEViewGONE = 0;
        int bulkEnabledViewGONEViewVISIBLE = 0;
        boolean bulkEnabledViewGONEViewVISIBLEBooleanFalse = false;
        int descriptionIsEmptyBooleanTrueDocumentClientIconVisibleViewGONEViewVISIBLE = 0;
        boolean descriptionIsEmptyBooleanTrueDocumentClientIconVisible = false;

        if ((dirtyFlags & 0xa80L) != 0) {

                    // read description.empty
                    descriptionIsEmpty = TextUtils.isEmpty(description);
                if((dirtyFlags & 0xa80L) != 0) {
                    if(descriptionIsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x801L) != 0) {

                // read subLineVisible ? View.VISIBLE : View.GONE
                subLineVisibleViewVISIBLEViewGONE = ((subLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x802L) != 0) {

                // read hintVisible ? View.VISIBLE : View.GONE
                hintVisibleViewVISIBLEViewGONE = ((hintVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                    if (documentClientIconVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                // read documentClientIconVisible ? View.VISIBLE : View.GONE
                documentClientIconVisibleViewVISIBLEViewGONE = ((documentClientIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x804L) != 0) {

                // read amountOwedVisible ? View.VISIBLE : View.GONE
                amountOwedVisibleViewVISIBLEViewGONE = ((amountOwedVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x808L) != 0) {

                // read deleteIconVisible ? View.VISIBLE : View.GONE
                deleteIconVisibleViewVISIBLEViewGONE = ((deleteIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: bulkEnabled true gives checkboxContainer VISIBLE and iconContainer GONE, and
        // false gives the reverse. Exactly one of the two shows after any bind that includes
        // 0xc00.
        if ((dirtyFlags & 0xc00L) != 0) {

                    if (bulkEnabled) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                // read bulkEnabled ? View.VISIBLE : View.GONE
                bulkEnabledViewVISIBLEViewGONE = ((bulkEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xc00L) != 0) {
                if(!bulkEnabled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read !bulkEnabled
                bulkEnabledViewGONEViewVISIBLEBooleanFalse = !bulkEnabled;
                // read !bulkEnabled ? View.VISIBLE : View.GONE
                bulkEnabledViewGONEViewVISIBLE = ((bulkEnabledViewGONEViewVISIBLEBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if((dirtyFlags & 0x1000000L) != 0) {
                if((dirtyFlags & 0xa00L) != 0) {
                        if (documentClientIconVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
        }
        // Example: description "AB" with the icon hidden gives false, so the circle is VISIBLE.
        // Showing the icon flips this to GONE, and an empty or null description gives GONE either
        // way.
        if((dirtyFlags & 0xa80L) != 0) {
            // read description.empty ? true : documentClientIconVisible
            descriptionIsEmptyBooleanTrueDocumentClientIconVisible = ((descriptionIsEmpty) ? (true) : (documentClientIconVisible));
            if(descriptionIsEmptyBooleanTrueDocumentClientIconVisible) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }

        if ((dirtyFlags & 0xa80L) != 0) {

                // the circle is hidden for an empty description or when the client icon is shown
                descriptionIsEmptyBooleanTrueDocumentClientIconVisibleViewGONEViewVISIBLE = ((descriptionIsEmptyBooleanTrueDocumentClientIconVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xa00L) != 0) {

            this.documentClientIcon.setVisibility(documentClientIconVisibleViewVISIBLEViewGONE);
        }
        // Amount text (0x20) and amount visibility (0x4) have separate masks, so changing one does
        // not rewrite the other.
        if ((dirtyFlags & 0x820L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.amount, amountOwed);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.checkboxContainer.setVisibility(bulkEnabledViewVISIBLEViewGONE);
            this.iconContainer.setVisibility(bulkEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.amount.setVisibility(amountOwedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880L) != 0) {

                // Both views receive the description on every description change or full rebind.
                com.evmemex.widget.DatabindingKt.setText(this.descriptionText, description);
                com.evmemex.widget.DatabindingKt.setTextForCircle(this.circleText, description);
        }
        if ((dirtyFlags & 0x900L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.hintText, hint);
        }
        // Runs under the same mask as the computation of this visibility value, so it fires on
        // description, icon or full rebinds; other passes leave the circle as it was.
        if ((dirtyFlags & 0xa80L) != 0) {

            this.circleText.setVisibility(descriptionIsEmptyBooleanTrueDocumentClientIconVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x840L) != 0) {

                // The checkbox state is pushed only when isChecked changes or on a full rebind.
                // Whether its container shows is governed separately by bulkEnabled.
                com.evmemex.widget.DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            this.hintText.setVisibility(hintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x810L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.subLineText, subLine);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.iconDelete.setVisibility(deleteIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.subLineText.setVisibility(subLineVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: subLineVisible
        0x2L: hintVisible
        0x4L: amountOwedVisible
        0x8L: deleteIconVisible
        0x10L: subLine
        0x20L: amountOwed
        0x40L: isChecked
        0x80L: description
        0x100L: hint
        0x200L: documentClientIconVisible
        0x400L: bulkEnabled
        0x800L: rebind everything
        higher bits record the branches taken while binding
    */

}
