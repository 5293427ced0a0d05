/*
 * Binds eleven values of a list item card to its views. A setter or setVariable stores a value,
 * sets that value's bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and rewrites only the views whose bits are set. Every
 * view block also runs on 0x800, the bit invalidateAll sets, so the first pass after construction
 * writes every view. Visibility is derived per value: amount hides only on null; sub description,
 * sub line and label hide when null or empty; the extra icon hides at 0; and the checkbox follows
 * bulkEnabled, not isChecked.
 */
package com.evmemex.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evmemex.jobs.R;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.I2GCheckBox;

/**
 * Concrete binding that holds the four views the base class does not expose and does all view
 * updates in executeBindings.
 */
public class IncludeListItemGenericWithDividerBindingImpl extends IncludeListItemGenericWithDividerBinding {

    /**
     * Null means this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are looked up by id alone; every bound view comes through the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Shows the amount.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the extra icon.
     */
    @NonNull
    private final ImageView mboundView7;
    /**
     * Pending indicator; its visibility follows isPending and it gets a fixed start drawable on
     * each full rebind.
     */
    @NonNull
    private final TextView mboundView8;

    public IncludeListItemGenericWithDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a nine-slot array, indices 0 to 8,
        // which the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeListItemGenericWithDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slots 1, 2, 4, 5 and 6
        // go to the base class and the other four stay in this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (I2GCheckBox) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.descriptionText.setTag(null);
        this.itemCheckbox.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.subDescriptionText.setTag(null);
        this.subLineText.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Without this, nothing would be written to the views until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x800 alone enables every block in
                // executeBindings; it also replaces the initial all-ones value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id here is the same id the matching setter passes to notifyPropertyChanged. Null
        // passed for isPending, extraIcon, isChecked, labelTextColor or bulkEnabled throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setAmount((java.lang.CharSequence) variable);
        }
        else if (246 == variableId) {
            setSubDescription((java.lang.CharSequence) variable);
        }
        else if (147 == variableId) {
            setIsPending((java.lang.Boolean) variable);
        }
        else if (247 == variableId) {
            setSubLine((java.lang.CharSequence) variable);
        }
        else if (89 == variableId) {
            setExtraIcon((java.lang.Integer) variable);
        }
        else if (133 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else if (163 == variableId) {
            setLabelTextColor((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (155 == variableId) {
            setLabelBg((Drawable) variable);
        }
        else {
            // An unknown id changes no state, and the false result tells the caller the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: store the field, OR in its own bit under the lock, notify
     * listeners with its id, then schedule a rebind. The bits run 0x1 through 0x400 in the order
     * the setters appear.
     */
    @Override
    public void setAmount(@Nullable java.lang.CharSequence Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSubDescription(@Nullable java.lang.CharSequence SubDescription) {
        this.mSubDescription = SubDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setIsPending(boolean IsPending) {
        this.mIsPending = IsPending;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSubLine(@Nullable java.lang.CharSequence SubLine) {
        this.mSubLine = SubLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    /**
     * Zero means no icon; executeBindings then hides the icon view.
     */
    @Override
    public void setExtraIcon(int ExtraIcon) {
        this.mExtraIcon = ExtraIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setLabelTextColor(int LabelTextColor) {
        this.mLabelTextColor = LabelTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    /**
     * Drives only the checkbox's visibility; the check state comes from setIsChecked.
     */
    @Override
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds only the background block, which tests 0xc00.
     */
    @Override
    public void setLabelBg(@Nullable Drawable LabelBg) {
        this.mLabelBg = LabelBg;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during binding
            // marks a fresh bit for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value set just after the snapshot may
        // already appear here; its bit still triggers another pass.
        java.lang.CharSequence amount = mAmount;
        java.lang.CharSequence subDescription = mSubDescription;
        boolean isPending = mIsPending;
        java.lang.CharSequence subLine = mSubLine;
        int extraIcon = mExtraIcon;
        boolean isChecked = mIsChecked;
        java.lang.CharSequence description = mDescription;
        int labelTextColor = mLabelTextColor;
        boolean bulkEnabled = mBulkEnabled;
        java.lang.CharSequence label = mLabel;
        Drawable labelBg = mLabelBg;

        // Each defaults to 0, which equals View.VISIBLE. It is applied only when its own block
        // ran.
        int mAmountViewVISIBLEViewGONE = 0;
        int mSubDescriptionViewVISIBLEViewGONE = 0;
        int mIsPendingViewGONE = 0;
        int mSubLineViewVISIBLEViewGONE = 0;
        int mExtraIconViewVISIBLEViewGONE = 0;
        int mItemCheckboxViewVISIBLEViewGONE = 0;
        int mLabelTextViewVISIBLEViewGONE = 0;

        // Example: setAmount(null) leaves dirtyFlags at 0x1. 0x1 & 0x801 is nonzero, amountNotNull
        // is false, and the amount view gets null text and GONE. All other blocks are skipped.
        if ((dirtyFlags & 0x801L) != 0) {
            // read amount != null
            boolean amountNotNull = amount != null;
            if(amountNotNull) {
                    // Records which branch was taken in a bit above 0x800, on the local copy only.
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }

            // read amount != null ? View.VISIBLE : View.GONE
            mAmountViewVISIBLEViewGONE = amountNotNull ? View.VISIBLE : View.GONE;
        }
        // Unlike amount, an empty string hides this view: TextUtils.isEmpty is true for both null
        // and "".
        if ((dirtyFlags & 0x802L) != 0) {
            // read TextUtils.isEmpty(subDescription)
            boolean subDescriptionisEmpty = TextUtils.isEmpty(subDescription);
            if(subDescriptionisEmpty) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }

            // read TextUtils.isEmpty(subDescription) ? View.GONE : View.VISIBLE
            mSubDescriptionViewVISIBLEViewGONE = subDescriptionisEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x804L) != 0) {
            if(isPending) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }

            // read isPending ? View.VISIBLE : View.GONE
            mIsPendingViewGONE = isPending ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // read TextUtils.isEmpty(subLine)
            boolean subLineisEmpty = TextUtils.isEmpty(subLine);
            if(subLineisEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }

            // read TextUtils.isEmpty(subLine) ? View.GONE : View.VISIBLE
            mSubLineViewVISIBLEViewGONE = subLineisEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // read extraIcon != 0
            boolean hasExtraIcon = extraIcon != 0;
            if(hasExtraIcon) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }

            // read extraIcon != 0 ? View.VISIBLE : View.GONE
            mExtraIconViewVISIBLEViewGONE = hasExtraIcon ? View.VISIBLE : View.GONE;
        }
        // Runs when bulkEnabled (0x100) changed or on a full rebind (0x800).
        if ((dirtyFlags & 0x900L) != 0) {
            if(bulkEnabled) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }

            // read bulkEnabled ? View.VISIBLE : View.GONE
            mItemCheckboxViewVISIBLEViewGONE = bulkEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // read TextUtils.isEmpty(label)
            boolean labelisEmpty = TextUtils.isEmpty(label);
            if(labelisEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }

            // read TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE
            mLabelTextViewVISIBLEViewGONE = labelisEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x840L) != 0) {
            // The description view's visibility is never changed here.
            DatabindingKt.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.itemCheckbox.setVisibility(mItemCheckboxViewVISIBLEViewGONE);
        }
        // Background, text with visibility, and text colour of labelText sit in three blocks, so
        // changing one of labelBg, label or labelTextColor rewrites only that property.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewBindingAdapter.setBackground(this.labelText, labelBg);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            DatabindingKt.setText(this.labelText, label);
            this.labelText.setVisibility(mLabelTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            DatabindingKt.setTextColorAttr(this.labelText, labelTextColor);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            DatabindingKt.setText(this.mboundView3, amount);
            this.mboundView3.setVisibility(mAmountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // The drawable is set even when extraIcon is 0; the view is then GONE.
            DatabindingKt.setImageDrawable(this.mboundView7, extraIcon);
            this.mboundView7.setVisibility(mExtraIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.mboundView8.setVisibility(mIsPendingViewGONE);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Tested only against 0x800 because no variable feeds this drawable, so it is written
            // on full rebinds only.
            DatabindingKt.setTextViewDrawablesFromAttr(this.mboundView8, R.drawable.ic_list_item_pending, null, null, null, com.evmemex.network.R.attr.tertiaryActionColor);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            DatabindingKt.setText(this.subDescriptionText, subDescription);
            this.subDescriptionText.setVisibility(mSubDescriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            DatabindingKt.setText(this.subLineText, subLine);
            this.subLineText.setVisibility(mSubLineViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0x1..0x400 follow the variables in setter order, 0x800 forces a full rebind
    private  long mDirtyFlags = 0xffffffff_ffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, there is nothing to react to, so every call reports no
        // change.
        return false;
    }
}
