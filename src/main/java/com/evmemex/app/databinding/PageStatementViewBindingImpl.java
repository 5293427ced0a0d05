/*
 * Connects a statement page layout to a StatementView.ViewState object. The public constructor
 * turns the inflated view tree into a 13-slot array and passes the typed views to the abstract
 * parent. It then forces a first full bind. setViewState, or setVariable with id 291, stores the
 * state, sets dirty bit 0x2 and asks for a rebind. executeBindings later reads and clears the
 * dirty bits under the object lock, then writes the balance, filter text, date filter and client
 * name into the views. The included breakdown-total binding is invalidated, checked and executed
 * together with this one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageStatementViewBindingImpl extends PageStatementViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 13 slots passed to mapBindings. The include_breakdown_total layout
        // sits under slot 1 and receives slot 5, which the constructor casts to
        // IncludeBreakdownTotalBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_breakdown_total"},
            new int[] {5},
            new int[] {R.layout.include_breakdown_total});
        // These views have ids but no binding expressions. Mapping them to slots 6 to 12 puts them
        // in the bindings array so the parent constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evmemex.network.R.id.appbar_layout, 6);
        sViewsWithIds.put(com.evmemex.jobs.R.id.scrollable, 7);
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(R.id.template_rendering_alert, 9);
        sViewsWithIds.put(R.id.renderer_container, 10);
        sViewsWithIds.put(R.id.elements_list, 11);
        sViewsWithIds.put(R.id.floating_action_bar, 12);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundView1;

    public PageStatementViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-element array. The slot numbers used in
        // sIncludes, sViewsWithIds and the casts below must all agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageStatementViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the parent constructor declares its
        // parameters. Passing the wrong slot for a parameter would fail the cast or assign the
        // wrong view.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (IncludeBreakdownTotalBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (com.evmemex.widget.FloatingActionBar) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.balanceContainer);
        // Views that carry binding expressions had layout tags used by mapBindings. Clearing the
        // tags leaves them free for other use.
        this.filterUnpaid.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.boundView1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation. executeBindings checks the 0x6 mask (0x2 or
                // 0x4) and the 0x4 mask, so setting 0x4 alone runs both the view-state block and
                // the one-time setup block.
                mDirtyFlags = 0x4L;
        }
        balanceContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending for this binding.
        if (balanceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 291 is the viewState variable. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (291 == variableId) {
            setViewState((com.evmemex.statement.StatementView.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.evmemex.statement.StatementView.ViewState ViewState) {
        this.mViewState = ViewState;
        // Sets dirty bit 0x2 under the same lock that executeBindings uses, so a set made during a
        // binding pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. Bits set after this point start a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateBalanceDue = null;
        com.evmemex.statement.StatementView.ViewState viewState = mViewState;
        java.lang.CharSequence viewStateFilterText = null;
        long balanceDueValue = 0;
        java.lang.String viewStateDateFilter = null;
        java.lang.String viewStateClientName = null;
        java.util.Currency viewStateCurrency = null;

        // Runs for a new viewState (0x2) or a full invalidation (0x4). When viewState is null,
        // displayTextAsMoney receives 0 and a null currency.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewState != null) {
                    // read viewState.balanceDue
                    balanceDueValue = viewState.getBalanceDue();
                    // read viewState.currency
                    viewStateCurrency = viewState.getCurrency();
                    // read viewState.dateFilter
                    viewStateDateFilter = viewState.getDateFilter();
                    // read viewState.clientName
                    viewStateClientName = viewState.getClientName();
                    // read viewState.filterText
                    viewStateFilterText = viewState.getFilterText();
                }


                // read MoneyExtKt.displayTextAsMoney(viewState.balanceDue, viewState.currency)
                viewStateBalanceDue = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(balanceDueValue, viewStateCurrency);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The label and the arrow drawable do not depend on viewState, so they are applied
            // only on full invalidation.
            this.balanceContainer.setLabelLeft(getRoot().getResources().getString(R.string.statement_edit_row_balance_due));
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.filterUnpaid, null, null, com.evmemex.jobs.R.drawable.ic_keyboard_arrow_down_black_24dp, null, com.evmemex.jobs.R.attr.highlightIconColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.balanceContainer.setLabelRight(viewStateBalanceDue);
            com.evmemex.widget.DatabindingKt.setText(this.filterUnpaid, viewStateFilterText);
            com.evmemex.widget.DatabindingKt.setText(this.text2, viewStateDateFilter);
            com.evmemex.widget.DatabindingKt.setText(this.text3, viewStateClientName);
        }
        // Runs the include's pending bindings now, so the breakdown row changes in the same pass
        // as this layout.
        androidx.databinding.ViewDataBinding.executeBindingsOn(balanceContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 1 is unused here), so field changes
        // never trigger a rebind.
        return false;
    }
}
