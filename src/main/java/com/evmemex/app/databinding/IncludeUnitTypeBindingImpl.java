/*
 * Binds two included spinner layouts to seven variables: an item-type spinner and a unit-type
 * spinner. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes only the changed values
 * into the two included bindings, and then runs their bindings. invalidateAll sets the full-rebind
 * bit, which every mask in executeBindings includes, so all values and both hints are applied
 * again. Each spinner's visibility follows its own boolean, and the selected unit type drives both
 * spinners.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeUnitTypeBindingImpl extends IncludeUnitTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root layout, and indexes 1 and 2 receive the included
        // spinner bindings, matching the casts of bindings[1] and bindings[2] in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_input_spinner", "include_input_spinner"},
            new int[] {1, 2},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated root into a three-element array and hands it to the private constructor,
     * which unpacks it.
     */
    public IncludeUnitTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeUnitTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[1]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[2]
            );
        // invalidateAll at the end of this constructor calls into both included bindings, so the
        // super constructor has to assign them before that call.
        setContainedBinding(this.inputItemType);
        setContainedBinding(this.inputUnitType);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag associates the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Replaces any single-variable bits with the full-rebind bit, which loses nothing because
     * 0x200 is in every mask. It then invalidates both included bindings so their own views are
     * rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        inputItemType.invalidateAll();
        inputUnitType.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has dirty bits; the lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputItemType.hasPendingBindings()) {
            return true;
        }
        if (inputUnitType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for any id not handled
     * here. A value of the wrong type throws ClassCastException, and a null for either boolean
     * variable throws NullPointerException when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (282 == variableId) {
            setUnitTypeMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (283 == variableId) {
            setUnitTypes((java.util.List<? extends com.evmemex.datastore.model.UnitType>) variable);
        }
        else if (213 == variableId) {
            setSeparatePartsAndLabor((java.lang.Boolean) variable);
        }
        else if (231 == variableId) {
            setShowUnitType((java.lang.Boolean) variable);
        }
        else if (281 == variableId) {
            setUnitType((com.evmemex.datastore.model.UnitType) variable);
        }
        else if (151 == variableId) {
            setItemTypeMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (152 == variableId) {
            setItemTypes((java.util.List<? extends com.evmemex.items.ItemType>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the field, set its bit under the lock, notify
     * listeners with the variable id, then request a rebind. The bits are 0x4 for unit-type
     * mapping, 0x8 for unit types, 0x10 for parts and labor, 0x20 for show unit type, 0x40 for
     * unit type, 0x80 for item-type mapping and 0x100 for item types.
     */
    @Override
    public void setUnitTypeMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping UnitTypeMappingFunc) {
        this.mUnitTypeMappingFunc = UnitTypeMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setUnitTypes(@Nullable java.util.List<? extends com.evmemex.datastore.model.UnitType> UnitTypes) {
        this.mUnitTypes = UnitTypes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setSeparatePartsAndLabor(boolean SeparatePartsAndLabor) {
        this.mSeparatePartsAndLabor = SeparatePartsAndLabor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setShowUnitType(boolean ShowUnitType) {
        this.mShowUnitType = ShowUnitType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable com.evmemex.datastore.model.UnitType UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setItemTypeMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping ItemTypeMappingFunc) {
        this.mItemTypeMappingFunc = ItemTypeMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemTypes(@Nullable java.util.List<? extends com.evmemex.items.ItemType> ItemTypes) {
        this.mItemTypes = ItemTypes;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Example: after only setShowUnitType(false), dirtyFlags is 0x20, so only the 0x220 blocks run
     * and the unit-type spinner's root becomes GONE. Values, data sets and hints stay untouched
     * because 0x200 is not set.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then reads the fields outside it. A setter
        // that runs meanwhile sets a fresh bit, which the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping unitTypeMappingFunc = mUnitTypeMappingFunc;
        java.util.List<? extends com.evmemex.datastore.model.UnitType> unitTypes = mUnitTypes;
        boolean separatePartsAndLabor = mSeparatePartsAndLabor;
        com.evmemex.datastore.model.UnitType unitType = mUnitType;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping itemTypeMappingFunc = mItemTypeMappingFunc;
        java.util.List<? extends com.evmemex.items.ItemType> itemTypes = mItemTypes;
        boolean showUnitType = mShowUnitType;
        int inputItemTypeVISIBLEViewGONE = 0;
        int inputUnitTypeVISIBLEViewGONE = 0;
        com.evmemex.items.ItemType unitTypeAsItemType = null;
        java.lang.String inputItemTypeHintS = null;
        java.lang.String inputUnitTypeHintB = null;

        // Each mask pairs a variable's bit with 0x200, so the value is applied when that variable
        // changed or on a full rebind.
        if ((dirtyFlags & 0x210L) != 0) {
            if ((dirtyFlags & 0x210L) != 0) {
                if(separatePartsAndLabor) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // true maps to VISIBLE and false to GONE, which takes the spinner out of the layout
            // rather than leaving blank space.
            inputItemTypeVISIBLEViewGONE = ((separatePartsAndLabor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            if ((dirtyFlags & 0x220L) != 0) {
                if(showUnitType) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            inputUnitTypeVISIBLEViewGONE = ((showUnitType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same unit type feeds both spinners: converted to an item type for the item-type
        // spinner, and unchanged for the unit-type spinner.
        if ((dirtyFlags & 0x240L) != 0) {
            unitTypeAsItemType = com.evmemex.items.ItemsViewModelKt.getAsItemType(unitType);
        }
        // Both hints come from fixed string resources, so they are loaded only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            inputItemTypeHintS = getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.invoice_item_parts_labor_label);
            inputUnitTypeHintB = getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.invoice_item_days_hours_label);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.inputItemType.getRoot().setVisibility(inputItemTypeVISIBLEViewGONE);
        }
        // The data set and the mapping function each have their own bit, so replacing the list
        // does not reapply the mapping, and the reverse.
        if ((dirtyFlags & 0x300L) != 0) {

            this.inputItemType.setDataSet(itemTypes);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.inputItemType.setItemMappingFunc(itemTypeMappingFunc);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.inputItemType.setHint(inputItemTypeHintS);
            this.inputUnitType.setHint(inputUnitTypeHintB);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.inputItemType.setValue(unitTypeAsItemType);
            this.inputUnitType.setValue(unitType);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.inputUnitType.getRoot().setVisibility(inputUnitTypeVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.inputUnitType.setDataSet(unitTypes);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.inputUnitType.setItemMappingFunc(unitTypeMappingFunc);
        }
        // Runs the included bindings after their inputs were set, so the values pushed above reach
        // their views in this same pass.
        executeBindingsOn(inputItemType);
        executeBindingsOn(inputUnitType);
    }
    // one bit per bound variable; 0x200 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are watched, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
