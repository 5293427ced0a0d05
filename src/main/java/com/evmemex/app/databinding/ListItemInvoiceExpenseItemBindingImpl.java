/*
 * Fills an included generic three-line list item from an expense and passes on the checked and
 * bulk-enabled state. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings clears the flags under the lock, pushes only the changed groups into the
 * included binding, and then runs that binding at once. invalidateAll and hasPendingBindings also
 * cover the included binding, so the two stay in step.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Writes the expense lines into the included list item and passes the bulk state on.
 */
public class ListItemInvoiceExpenseItemBindingImpl extends ListItemInvoiceExpenseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has two binding slots. The include sits under view 0, the root, and its
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_list_item_vertical_generic"},
            new int[] {1},
            new int[] {R.layout.include_list_item_vertical_generic});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemInvoiceExpenseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates the included layout's binding into slot 1 and puts the FrameLayout
        // root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemInvoiceExpenseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.app.databinding.IncludeListItemVerticalGenericBinding) bindings[1]
            );
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and falls inside all three masks used in
            // executeBindings, so every group is written in the next pass.
            mDirtyFlags = 0x8L;
        }
        // The included binding is also invalidated, so its own views refresh along with this one.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings applies it
        // through executeBindingsOn.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id leads to its own setter. The two Boolean values are unboxed, so passing null for
        // them throws NullPointerException.
        if (87 == variableId) {
            setExpense((com.evmemex.datastore.model.Expense) variable);
        }
        else if (133 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpense(@Nullable com.evmemex.datastore.model.Expense Expense) {
        this.mExpense = Expense;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2, so the next pass updates the checked state and leaves the three text
     * lines alone.
     */
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x4, which is tested only by the 0xc mask.
     */
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.Expense expense = mExpense;
        boolean isChecked = mIsChecked;
        boolean bulkEnabled = mBulkEnabled;
        // 0x9 is the expense bit 0x1 plus the full-refresh bit 0x8, so all three lines are
        // formatted again only when the expense changed or a full refresh is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            this.content.setFirstLine(com.evmemex.expenses.ExpenseUtilsKt.formatListDisplayFirstLine(expense));
            this.content.setSecondLine(com.evmemex.expenses.ExpenseUtilsKt.formatListDisplaySecondLine(expense));
            this.content.setThirdLine(com.evmemex.expenses.ExpenseUtilsKt.formatListDisplayThirdLine(expense));
        }
        // 0xa is 0x2 plus 0x8. For example, after only setIsChecked the flags are 0x2; this block
        // runs while the 0x9 and 0xc blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.setIsChecked(isChecked);
        }
        // 0xc is 0x4 plus 0x8, so the bulk state is passed on only when it changed or on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.content.setBulkEnabled(bulkEnabled);
        }
        // Runs the included binding's pending work right away, so the values set above reach its
        // views in this same pass.
        executeBindingsOn(this.content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expense
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): bulkEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
