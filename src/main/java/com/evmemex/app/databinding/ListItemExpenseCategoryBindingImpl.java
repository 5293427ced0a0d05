/*
 * Binds an expense category header. The category comes from cat when it is set, otherwise from
 * item if that is a CategoryItem. Its name and its total, formatted with the currency, fill two
 * text views, and a plain view shown or gone by showDivider acts as a divider. Each setter marks
 * its own dirty bit, notifies listeners and queues a rebind. executeBindings rewrites the two
 * texts when item, cat, currency or the invalidate-all bit changed, and the divider when
 * showDivider or invalidate-all changed.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the category, from cat or else from item, and its total in the currency; the divider shows
 * when asked.
 */
public class ListItemExpenseCategoryBindingImpl extends ListItemExpenseCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id table, the root, the divider and the two texts are located by their
        // binding tags in four slots.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemExpenseCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemExpenseCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        // A plain View. In this class it is touched only by the divider visibility binding.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit, shared by both masks in executeBindings.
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
        // Ids 416, 417, 35 and 221 map to item, cat, currency and showDivider. Any other id
        // returns false.
        if (416 == variableId) {
            setItem((com.evmemex.expenses.ExpensesList.Item) variable);
        }
        else if (417 == variableId) {
            setCat((com.evmemex.expenses.ExpensesList.Item.CategoryItem) variable);
        }
        else if (35 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else if (221 == variableId) {
            // The value is unboxed to a boolean, so null for id 221 throws a NullPointerException.
            setShowDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evmemex.expenses.ExpensesList.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bits are 0x1 item, 0x2 cat, 0x4 currency and 0x8 divider, ORed so that pending
            // changes accumulate until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(416);
        super.requestRebind();
    }
    @Override
    public void setCat(@Nullable com.evmemex.expenses.ExpensesList.Item.CategoryItem Cat) {
        this.mCat = Cat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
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
        com.evmemex.expenses.ExpensesList.Item item = mItem;
        com.evmemex.expenses.ExpensesList.Item.CategoryItem cat = mCat;
        java.util.Currency currency = mCurrency;
        boolean showDivider = mShowDivider;
        // Mask 0x17 covers item, cat, currency and invalidate-all. A currency change alone (0x4 &
        // 0x17 = 0x4) rewrites both the name and the total.
        if ((dirtyFlags & 0x17L) != 0) {
            // cat wins whenever it is non-null, even if item is a different CategoryItem. If cat
            // is null and item is a CategoryItem, item is used. If both are null, or item is
            // another Item subtype, category is null.
            com.evmemex.expenses.ExpensesList.Item.CategoryItem category = cat != null ? cat
                    : item instanceof com.evmemex.expenses.ExpensesList.Item.CategoryItem ? (com.evmemex.expenses.ExpensesList.Item.CategoryItem) item : null;
            // With no category, both text views receive null.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, category != null ? category.getCategory() : null);
            // The total and the currency are passed as they are to displayTextAsMoney.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, category != null ? com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(category.getTotal(), currency) : null);
        }
        // Mask 0x18 is showDivider (0x8) plus invalidate-all (0x10), so changing item or cat never
        // touches the divider.
        if ((dirtyFlags & 0x18L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView1, showDivider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): cat
        flag 2 (0x4L): currency
        flag 3 (0x8L): showDivider
        flag 4 (0x10L): null
    flag mapping end*/
}
