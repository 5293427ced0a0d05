/*
 * Binds a today-report card to a ReportData value and a Currency. Each of the two setters stores
 * its value, sets one dirty bit and requests a rebind. executeBindings later takes those bits and
 * writes only the views they affect. While the data reports loading, the progress bar shows and
 * the figures container is hidden, and the reverse once loading ends. Invoice counts become
 * plural-aware subtitles, and the overdue and unpaid amounts are formatted as money in the current
 * currency. mDirtyFlags is the only state shared between the setters and the bind pass, and it is
 * guarded by synchronizing on this instance.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class IncludeItemTodayReportBindingImpl extends IncludeItemTodayReportBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 7 to 13. These views carry ids but get no expressions. Slots
     * 0 to 6 hold the bound views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overdue_reporting, 7);
        sViewsWithIds.put(R.id.overdue_title, 8);
        sViewsWithIds.put(R.id.overdue_barrier, 9);
        sViewsWithIds.put(R.id.overdue_unpaid_divider, 10);
        sViewsWithIds.put(R.id.unpaid_reporting, 11);
        sViewsWithIds.put(R.id.unpaid_title, 12);
        sViewsWithIds.put(R.id.unpaid_barrier, 13);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout reportingContainer;

    public IncludeItemTodayReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array, one slot per view this binding
        // references, using sIncludes and sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeItemTodayReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. The casts must follow the parent
        // constructor's parameter order, so the slot numbers here and in sViewsWithIds have to
        // stay in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Bound views have their tags reset to null once they have been located; the root instead
        // receives the binding's own tag through setRootTag.
        this.overdueAmount.setTag(null);
        this.overdueSubtitle.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.reportingContainer = (android.widget.LinearLayout) bindings[2];
        this.reportingContainer.setTag(null);
        this.reportingFigures.setTag(null);
        this.unpaidAmount.setTag(null);
        this.unpaidSubtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is written even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x4 lies inside both the 0x5 and 0x7 masks in
            // executeBindings, so this bit alone refreshes every view and makes any other pending
            // bit redundant.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including right after construction, until executeBindings
        // clears the flags.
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
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (38 == variableId) {
            setData((com.evmemex.today.Today.ViewState.ReportData) variable);
        }
        else if (35 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evmemex.today.Today.ViewState.ReportData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 selects both the 0x5 block (loading state and subtitles) and the 0x7 block
            // (amounts) on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Bit 0x2 matches only the 0x7 mask, so a currency change reformats the two amounts
            // and leaves visibility and subtitles alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the bind sets fresh
            // bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.today.Today.ViewState.ReportData data = mData;
        java.lang.String dataOverdueSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataOverdueCountJavaLangIntegerDataOverdueCount = null;
        int dataIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String dataUnpaidSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataUnpaidCountJavaLangIntegerDataUnpaidCount = null;
        int dataIsLoadingViewINVISIBLEViewVISIBLE = 0;
        int dataUnpaidCount = 0;
        int dataOverdueCount = 0;
        boolean dataIsLoading = false;
        long dataOverdueAmount = 0;
        long dataUnpaidAmount = 0;
        java.lang.String currencyGetDisplayText = null;
        java.util.Currency currency = mCurrency;
        java.lang.String currencyGetDisplayText1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    // With null data the defaults stand: not loading and both counts 0. The
                    // subtitles then use the plural form for 0, and the figures container is
                    // shown.
                    if (data != null) {
                        // read data.loading
                        dataIsLoading = data.isLoading();
                        // read data.overdueCount
                        dataOverdueCount = data.getOverdueCount();
                        // read data.unpaidCount
                        dataUnpaidCount = data.getUnpaidCount();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read data.loading ? View.VISIBLE : View.GONE
                    dataIsLoadingViewVISIBLEViewGONE = ((dataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read @plurals/today_reporting_invoices
                    overdueSubtitle.getResources().getQuantityString(R.plurals.today_reporting_invoices, dataOverdueCount, new java.lang.Object[]{dataOverdueCount});
                    // read @plurals/today_reporting_invoices
                    dataOverdueSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataOverdueCountJavaLangIntegerDataOverdueCount = overdueSubtitle.getResources().getQuantityString(R.plurals.today_reporting_invoices, dataOverdueCount, new java.lang.Object[]{dataOverdueCount});
                    // read @plurals/today_reporting_invoices
                    unpaidSubtitle.getResources().getQuantityString(R.plurals.today_reporting_invoices, dataUnpaidCount, new java.lang.Object[]{dataUnpaidCount});
                    // read @plurals/today_reporting_invoices
                    dataUnpaidSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataUnpaidCountJavaLangIntegerDataUnpaidCount = unpaidSubtitle.getResources().getQuantityString(R.plurals.today_reporting_invoices, dataUnpaidCount, new java.lang.Object[]{dataUnpaidCount});
                if((dirtyFlags & 0x5L) != 0) {
                    if(!dataIsLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read data.loading ? View.INVISIBLE : View.VISIBLE
                    dataIsLoadingViewINVISIBLEViewVISIBLE = ((dataIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }


                // Amounts are read for a data change or a currency change, since both feed the
                // money text. With null data both stay 0 and are still formatted with the current
                // currency.
                if((dirtyFlags & 0x7L) != 0) {
                    if (data != null) {
                        // read data.overdueAmount
                        dataOverdueAmount = data.getOverdueAmount();
                        // read data.unpaidAmount
                        dataUnpaidAmount = data.getUnpaidAmount();
                    }
                }


                    // read MoneyExtKt.displayTextAsMoney(data.overdueAmount, currency)
                    currencyGetDisplayText = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(dataOverdueAmount, currency);
                    // read MoneyExtKt.displayTextAsMoney(data.unpaidAmount, currency)
                    currencyGetDisplayText1 = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(dataUnpaidAmount, currency);
        }
        // Example: setData with a loading value sets 0x1, and 0x1 & 0x5 is nonzero. The progress
        // bar becomes VISIBLE, the container INVISIBLE, and both subtitles are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(dataIsLoadingViewVISIBLEViewGONE);
            // INVISIBLE, unlike GONE, keeps the container's layout space while loading; the
            // progress bar uses GONE when it is hidden.
            this.reportingContainer.setVisibility(dataIsLoadingViewINVISIBLEViewVISIBLE);
                com.evmemex.widget.DatabindingKt.setText(this.overdueSubtitle, dataOverdueSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataOverdueCountJavaLangIntegerDataOverdueCount);
                com.evmemex.widget.DatabindingKt.setText(this.unpaidSubtitle, dataUnpaidSubtitleGetResourcesGetQuantityStringTodayReportingInvoicesDataUnpaidCountJavaLangIntegerDataUnpaidCount);
        }
        // Example: setCurrency alone sets 0x2. Since 0x2 & 0x5 is 0 the block above is skipped,
        // and since 0x2 & 0x7 is nonzero only these two texts are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.overdueAmount, currencyGetDisplayText);
                com.evmemex.widget.DatabindingKt.setText(this.unpaidAmount, currencyGetDisplayText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: currency
        0x4L: rebind everything
        higher bits record the branches taken while binding
    */

}
