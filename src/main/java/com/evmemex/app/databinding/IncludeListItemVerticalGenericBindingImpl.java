/*
 * Implements the three-row list item binding: seven setters store values and mark dirty bits, and
 * executeBindings pushes the changed values into the rows, the icon and the checkbox. Bit 0x80 is
 * the full-refresh bit set by invalidateAll and included in every mask. The icon's and the
 * checkbox's visibility both depend on bulkEnabled, so in bulk mode the checkbox shows and the
 * icon hides.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeListItemVerticalGenericBindingImpl extends IncludeListItemVerticalGenericBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from slot 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeListItemVerticalGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5: the root, the checkbox, the icon, then the three rows at 3, 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeListItemVerticalGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds firstRow, slot 4 secondRow and slot 5 thirdRow. The order must match the
        // base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.evmemex.widget.I2GCheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.firstRow.setTag(null);
        this.icon.setTag(null);
        this.itemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask below, so all views refresh.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false. The int and boolean setters unbox their argument, so passing
        // null for those ids throws NullPointerException.
        boolean variableSet = true;
        if (116 == variableId) {
            setIconRes((int) variable);
        }
        else if (267 == variableId) {
            setThirdLine((java.lang.CharSequence) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((boolean) variable);
        }
        else if (199 == variableId) {
            setSecondLine((java.lang.CharSequence) variable);
        }
        else if (93 == variableId) {
            setFirstLine((java.lang.CharSequence) variable);
        }
        else if (133 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (117 == variableId) {
            setIconVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: 0x1 icon resource, 0x2 third line, 0x4 bulk, 0x8 second line, 0x10 first line, 0x20
     * checked, 0x40 icon visible.
     */
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setThirdLine(@Nullable java.lang.CharSequence ThirdLine) {
        this.mThirdLine = ThirdLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setSecondLine(@Nullable java.lang.CharSequence SecondLine) {
        this.mSecondLine = SecondLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public void setFirstLine(@Nullable java.lang.CharSequence FirstLine) {
        this.mFirstLine = FirstLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together means a concurrent setter schedules a fresh pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconRes = mIconRes;
        java.lang.CharSequence thirdLine = mThirdLine;
        boolean bulkEnabled = mBulkEnabled;
        java.lang.CharSequence secondLine = mSecondLine;
        java.lang.CharSequence firstLine = mFirstLine;
        boolean isChecked = mIsChecked;
        boolean iconVisible = mIconVisible;

        int bulkEnabledView0 = 0;
        boolean iconVisibleBoolean = false;
        int bulkEnabledIconVisibleBooleanViewGONEV = 0;
        boolean iconVisibleBoolean1 = false;

        // 0xc4 covers bulkEnabled, iconVisible and a full refresh. The inner 0x84 check narrows to
        // the changes that affect the checkbox.
        if ((dirtyFlags & 0xc4L) != 0) {
            if((dirtyFlags & 0x84L) != 0) {
                if(bulkEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if(bulkEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read bulkEnabled ? View.VISIBLE : View.GONE
            bulkEnabledView0 = (bulkEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The icon shows only outside bulk mode. With bulkEnabled true the result is false
        // whatever iconVisible is; with bulkEnabled false and iconVisible true the icon becomes
        // VISIBLE.
        if ((dirtyFlags & 0xc4L) != 0) {
            // read !(bulkEnabled) ? iconVisible : false
            iconVisibleBoolean = !(bulkEnabled) ? iconVisible : false;
            if((dirtyFlags & 0xc4L) != 0) {
                if(iconVisibleBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // read !(bulkEnabled) ? iconVisible : false
            iconVisibleBoolean1 = iconVisibleBoolean;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // read !(bulkEnabled) ? iconVisible : false ? View.VISIBLE : View.GONE
            bulkEnabledIconVisibleBooleanViewGONEV = ((iconVisibleBoolean1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each row hides itself through setTextOrHideIfEmpty instead of a visibility variable.
        if ((dirtyFlags & 0x90L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.firstRow, firstLine);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.icon.setVisibility(bulkEnabledIconVisibleBooleanViewGONEV);
        }
        // The drawable is set whenever iconRes changes or on a full refresh, even while the icon
        // is hidden.
        if ((dirtyFlags & 0x81L) != 0) {

            com.evmemex.widget.DatabindingKt.setImageDrawable(this.icon, iconRes);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        // Mask 0x84 leaves out iconVisible because the checkbox depends only on bulk mode.
        if ((dirtyFlags & 0x84L) != 0) {

            this.itemCheckbox.setVisibility(bulkEnabledView0);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.secondRow, secondLine);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.thirdRow, thirdLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The constructor registers no observable fields (count 0), so nothing needs handling here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
