/*
 * Drives a document list row whose visible content lives in an included generic list item binding.
 * Each of the nine setters stores its value, sets its own bit from 0x1 to 0x100, and requests a
 * rebind. executeBindings then turns only the changed inputs into strings and an icon resource and
 * pushes them into the included binding. Bit 0x200 is the invalidate-all bit and appears in every
 * mask, so a full invalidation re-pushes every value. The child binding is contained, so
 * invalidation, pending checks and binding passes all reach it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class ListItemZombieBindingImpl extends ListItemZombieBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two binding slots. The entry at slot 0, the root FrameLayout, includes the
        // generic list item layout, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list_item_generic_with_divider"},
            new int[] {1},
            new int[] { R.layout.include_list_item_generic_with_divider});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeListItemGenericWithDividerBinding mboundView01;

    public ListItemZombieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout and slot 1 is the included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemZombieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (com.evmemex.app.databinding.IncludeListItemGenericWithDividerBinding) bindings[1];
        // Registers the child as contained in this binding, so it is tied to this binding rather
        // than standing alone.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all bit. The child is invalidated too, so its own views rebind even
                // if none of this row's values change.
                mDirtyFlags = 0x200L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included binding has work, even when this
        // binding's own bits are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to one setter. The boolean and int casts unbox, so passing null or
        // a wrongly typed value for those ids throws.
        if (229 == variableId) {
            setShowSubDescription((boolean) variable);
        }
        else if (163 == variableId) {
            setLabelTextColor((int) variable);
        }
        else if (233 == variableId) {
            setSorting((com.evmemex.datastore.model.DocumentSorting) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((boolean) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (155 == variableId) {
            setLabelBg((android.graphics.drawable.Drawable) variable);
        }
        else if (133 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (148 == variableId) {
            setIsRecurring((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowSubDescription(boolean ShowSubDescription) {
        this.mShowSubDescription = ShowSubDescription;
        synchronized(this) {
            // Each setter owns one bit: showSubDescription 0x1, labelTextColor 0x2, sorting 0x4,
            // bulkEnabled 0x8, label 0x10, document 0x20, labelBg 0x40, isChecked 0x80 and
            // isRecurring 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    public void setLabelTextColor(int LabelTextColor) {
        this.mLabelTextColor = LabelTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setSorting(@Nullable com.evmemex.datastore.model.DocumentSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setLabelBg(@Nullable android.graphics.drawable.Drawable LabelBg) {
        this.mLabelBg = LabelBg;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setIsRecurring(boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean showSubDescription = false;
        int labelTextColor = 0;
        com.evmemex.datastore.model.DocumentSorting sorting = null;
        boolean bulkEnabled = false;
        java.lang.CharSequence label = null;
        com.evmemex.datastore.model.Document document = null;
        int isRecurringIncludeListItemZombieExtraIconJavaLangObjectNullIncludeListItemZombieExtraIconIncludeListItemZombieExtraIconJavaLangObjectNull = 0;
        android.graphics.drawable.Drawable labelBg = null;
        boolean isChecked = false;
        boolean isRecurring = false;
        java.lang.CharSequence documentGetFormattedListSubtitleSorting = null;
        java.lang.String documentGetFormattedListAmount = null;
        java.lang.String documentGetFormattedListSubDescription = null;
        boolean documentIsDirty = false;
        java.lang.String documentGetFormattedListTitle = null;

        synchronized(this) {
            // The flags are cleared under the lock before the fields are read. A setter that runs
            // after this point therefore sets a new bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        showSubDescription = mShowSubDescription;
        labelTextColor = mLabelTextColor;
        sorting = mSorting;
        bulkEnabled = mBulkEnabled;
        label = mLabel;
        document = mDocument;
        labelBg = mLabelBg;
        isChecked = mIsChecked;
        isRecurring = mIsRecurring;

        // 0x221 covers showSubDescription, document and all. Bit 0x800 records that the
        // sub-description is shown, and bit 0x400 that it is hidden. Only 0x800 later allows the
        // sub-description to be formatted.
        if ((dirtyFlags & 0x221L) != 0) {
                if(showSubDescription) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // 0x224 covers sorting, document and all. The subtitle depends on both document and
        // sorting, while title, amount and dirty state depend only on the document. For example,
        // if only setSorting is called, dirtyFlags is 0x4, so only the subtitle is recomputed and
        // pushed.
        if ((dirtyFlags & 0x224L) != 0) {
            if ((dirtyFlags & 0x220L) != 0) {
                    // With a null document, documentIsDirty stays false, but the title and amount
                    // functions are still called with null.
                    if (document != null) {
                        // read document.isDirty()
                        documentIsDirty = document.isDirty();
                    }


                    // read com.evmemex.datastore.model.DocumentExtKt.getFormattedListTitle(document)
                    documentGetFormattedListTitle = com.evmemex.datastore.model.DocumentExtKt.getFormattedListTitle(document);
                    // read com.evmemex.datastore.model.DocumentExtKt.getFormattedListAmount(document)
                    documentGetFormattedListAmount = com.evmemex.datastore.model.DocumentExtKt.getFormattedListAmount(document);
            }


            documentGetFormattedListSubtitleSorting = com.evmemex.datastore.model.DocumentExtKt.getFormattedListSubtitle(document, sorting);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // read isRecurring ? @drawable/ic_recurring_clock_16dp : 0
            isRecurringIncludeListItemZombieExtraIconJavaLangObjectNullIncludeListItemZombieExtraIconIncludeListItemZombieExtraIconJavaLangObjectNull = ((isRecurring) ? (com.evmemex.jobs.R.drawable.ic_recurring_clock_16dp) : (0));


            if ((dirtyFlags & 0x300L) != 0) {
                if(isRecurring) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Runs only when the 0x800 branch bit was set earlier in this same pass, so a hidden
        // sub-description is never formatted.
        if ((dirtyFlags & 0x800L) != 0) {

                    // read com.evmemex.datastore.model.DocumentExtKt.getFormattedListSubDescription(document)
                    documentGetFormattedListSubDescription = com.evmemex.datastore.model.DocumentExtKt.getFormattedListSubDescription(document);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                    // read showSubDescription ? document.getFormattedListSubDescription() : null
                    documentGetFormattedListSubDescription = (showSubDescription) ? (documentGetFormattedListSubDescription) : (null);
        }
        // Every push below is guarded by the bits of its own inputs plus 0x200, so unchanged
        // values are not re-sent to the child.
        if ((dirtyFlags & 0x220L) != 0) {

            this.mboundView01.setDescription(documentGetFormattedListTitle);
            this.mboundView01.setAmount(documentGetFormattedListAmount);
            this.mboundView01.setIsPending(documentIsDirty);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView01.setSubDescription(documentGetFormattedListSubDescription);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            this.mboundView01.setSubLine(documentGetFormattedListSubtitleSorting);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView01.setExtraIcon(isRecurringIncludeListItemZombieExtraIconJavaLangObjectNullIncludeListItemZombieExtraIconIncludeListItemZombieExtraIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView01.setLabel(label);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView01.setLabelTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.mboundView01.setLabelBg(labelBg);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView01.setBulkEnabled(bulkEnabled);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView01.setIsChecked(isChecked);
        }
        // Runs the child's pending bindings now, so its views reflect these values in the same
        // pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to super is 0.
        return false;
    }
}
