/*
 * Binds a client profile page to two variables, a ClientProfile view state and a Currency, across
 * its own views and eleven included layouts: a toolbar, a quick action block, a feature highlight
 * bar and eight title and subtitle rows. setCurrency raises bit 0x1 and setViewState raises bit
 * 0x2; invalidateAll sets bit 0x4 and invalidates every include. executeBindings uses these bits
 * to decide which groups of views to rewrite. Row titles are loaded from string resources only on
 * a full invalidate, visibility and subtitles follow the state, and the balance text follows both
 * variables. Pending work in any include makes the whole binding pending, and each include's
 * bindings run at the end of every pass.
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
 * Switches between the activity and details tabs, shows the contact rows the client has values
 * for, passes the client to the quick actions and shows the balance in the currency.
 */
public class PageClientProfileBindingImpl extends PageClientProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 28 slots in total. The root at 0 holds the toolbar include in slot 7, the
        // LinearLayout in slot 5 holds ten includes in slots 8 to 17, and views found by id take
        // slots 18 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {7},
            new int[] {R.layout.include_toolbar});
        // The map row layout is used twice, for the two address rows, and the action row layout is
        // reused for six rows.
        sIncludes.setIncludes(5,
            new String[] {"include_client_profile_quick_action", "include_feature_highlight_bar", "include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_map", "include_flat_row_title_subtitle_map", "include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_action"},
            new int[] {8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {R.layout.include_client_profile_quick_action, R.layout.include_feature_highlight_bar, R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_title_subtitle_map, R.layout.include_flat_row_title_subtitle_map, R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_title_subtitle_action});
        // These ten views carry no binding expressions and are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.crm_banner, 19);
        sViewsWithIds.put(R.id.outstanding_balance_label, 20);
        sViewsWithIds.put(R.id.outstanding_balance_hint, 21);
        sViewsWithIds.put(R.id.filter_trigger, 22);
        sViewsWithIds.put(R.id.list, 23);
        sViewsWithIds.put(R.id.loading_pagination, 24);
        sViewsWithIds.put(R.id.scrollable, 25);
        sViewsWithIds.put(R.id.create_statement, 26);
        sViewsWithIds.put(R.id.create, 27);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView7;

    public PageClientProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PageClientProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. Includes of
        // the same type would still compile if swapped, so these slot numbers must be kept in step
        // with the layout.
        super(bindingComponent, root, 0
            , (com.evmemex.rebar.ui.components.cells.ActionIconAddCell) bindings[6]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[16]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleMapBinding) bindings[11]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[19]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[10]
            , (com.evmemex.app.databinding.IncludeFeatureHighlightBarBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[13]
            , (com.evmemex.app.databinding.IncludeClientProfileQuickActionBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleMapBinding) bindings[12]
            , (com.evmemex.widget.I2GTabLayout) bindings[18]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[15]
            );
        // Each of the ten included bindings inside the LinearLayout is registered as a child of
        // this binding.
        setContainedBinding(this.quickAction);
        setContainedBinding(this.featureHighlight);
        setContainedBinding(this.email);
        setContainedBinding(this.billingAddress);
        setContainedBinding(this.shippingAddress);
        setContainedBinding(this.phone);
        setContainedBinding(this.mobile);
        setContainedBinding(this.website);
        setContainedBinding(this.bankTransferDetails);
        setContainedBinding(this.clientNotes);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each captured bound view has its tag cleared, removing the marker used during mapping.
        this.contentActivity.setTag(null);
        this.outstandingBalanceAmount.setTag(null);
        this.featureLock.setTag(null);
        this.contentDetails.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.addNotes.setTag(null);
        this.mboundView7 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidate replaces any pending bits with 0x4, which the three masks in
            // executeBindings treat as covering both variables and the titles.
            mDirtyFlags = 0x4L;
        }
        // Every include is invalidated too, so none of them keeps stale content after a full
        // rebind.
        this.mboundView7.invalidateAll();
        this.quickAction.invalidateAll();
        this.featureHighlight.invalidateAll();
        this.email.invalidateAll();
        this.billingAddress.invalidateAll();
        this.shippingAddress.invalidateAll();
        this.phone.invalidateAll();
        this.mobile.invalidateAll();
        this.website.invalidateAll();
        this.bankTransferDetails.invalidateAll();
        this.clientNotes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the page report pending; they are checked in the
        // same order in which they are invalidated.
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.quickAction.hasPendingBindings()) {
            return true;
        }
        if (this.featureHighlight.hasPendingBindings()) {
            return true;
        }
        if (this.email.hasPendingBindings()) {
            return true;
        }
        if (this.billingAddress.hasPendingBindings()) {
            return true;
        }
        if (this.shippingAddress.hasPendingBindings()) {
            return true;
        }
        if (this.phone.hasPendingBindings()) {
            return true;
        }
        if (this.mobile.hasPendingBindings()) {
            return true;
        }
        if (this.website.hasPendingBindings()) {
            return true;
        }
        if (this.bankTransferDetails.hasPendingBindings()) {
            return true;
        }
        if (this.clientNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, the one raised by setCurrency and the one raised by setViewState;
        // any other id returns false.
        if (35 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else if (291 == variableId) {
            setViewState((com.evmemex.client.ClientProfile.ViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Currency affects only the balance text, which is why bit 0x1 falls inside the 0x7
            // mask alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable com.evmemex.client.ClientProfile.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // After setViewState alone the flags are 0x2, which passes the 0x6 and 0x7 masks but
            // not 0x4, so the titles are not reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(291);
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
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.util.Currency currency = mCurrency;
        com.evmemex.client.ClientProfile.ViewState viewState = mViewState;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null state falls back to the activity tab, so the activity content is shown and
            // the details content is gone.
            com.evmemex.client.ClientProfile.Tab tab = viewState != null ? viewState.getSelectedTab() : com.evmemex.client.ClientProfile.Tab.ACTIVITY;
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.contentActivity, tab == com.evmemex.client.ClientProfile.Tab.ACTIVITY);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.contentDetails, tab == com.evmemex.client.ClientProfile.Tab.DETAILS);
            // The lock view appears only when a state exists and its feature is not allowed; a
            // null state hides it.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.featureLock, viewState != null && !viewState.getFeatureAllowed());
            // The quick action block receives the whole state object, which may be null.
            this.quickAction.setActionableClient(viewState);
            this.featureHighlight.setVisibleOrGone(viewState != null && viewState.getHighlightFeature());
            // Content is null only when the state is null, and then every subtitle below is null.
            com.evmemex.datastore.model.Client.Content content = viewState != null ? viewState.getClient().getContent() : null;
            this.email.setSubtitle(content != null ? content.getEmailAddress() : null);
            // Each row's visibility comes from its own flag on the state, not from the subtitle
            // value, so a null state hides every row.
            this.email.setVisibleOrGone(viewState != null && viewState.getEmailIsNotNullOrEmpty());
            this.phone.setSubtitle(content != null ? content.getPhone() : null);
            this.phone.setVisibleOrGone(viewState != null && viewState.getPhoneIsNotNullOrEmpty());
            this.mobile.setSubtitle(content != null ? content.getMobile() : null);
            this.mobile.setVisibleOrGone(viewState != null && viewState.getMobileIsNotNullOrEmpty());
            this.website.setSubtitle(content != null ? content.getWebsite() : null);
            this.website.setVisibleOrGone(viewState != null && viewState.getWebsiteIsNotNullOrEmpty());
            this.clientNotes.setSubtitle(content != null ? content.getNotes() : null);
            this.clientNotes.setVisibleOrGone(viewState != null && viewState.getNotesIsNotNullOrEmpty());
            // When a state exists, the add notes control is the inverse of the notes row; with a
            // null state both are hidden.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.addNotes, viewState != null && !viewState.getNotesIsNotNullOrEmpty());
            this.billingAddress.setSubtitle(content != null ? content.getBillingAddress() : null);
            // The two address rows also receive structured address data alongside the display
            // text.
            this.billingAddress.setAddressData(content != null ? content.getBillingAddressData() : null);
            this.billingAddress.setVisibleOrGone(viewState != null && viewState.getBillingAddressIsNotNullOrEmpty());
            this.shippingAddress.setSubtitle(content != null ? content.getShippingAddress() : null);
            this.shippingAddress.setAddressData(content != null ? content.getShippingAddressData() : null);
            // Unlike the other rows, the shipping address row's visibility uses
            // getShowShippingAddress instead of an emptiness flag.
            this.shippingAddress.setVisibleOrGone(viewState != null && viewState.getShowShippingAddress());
        }
        // Titles depend on neither variable, so they are loaded from resources only on a full
        // invalidate, such as the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.email.setTitle(getRoot().getResources().getString(R.string.client_field_email));
            this.billingAddress.setTitle(getRoot().getResources().getString(R.string.client_field_billing_address));
            this.shippingAddress.setTitle(getRoot().getResources().getString(R.string.client_field_shipping_address));
            this.phone.setTitle(getRoot().getResources().getString(R.string.client_field_phone));
            this.mobile.setTitle(getRoot().getResources().getString(R.string.client_field_mobile));
            this.website.setTitle(getRoot().getResources().getString(R.string.client_field_website));
            this.clientNotes.setTitle(getRoot().getResources().getString(R.string.client_field_notes));
        }
        // The balance depends on both variables. For example, setCurrency alone leaves the flags
        // at 0x1, which skips the two blocks above but still rewrites the balance here.
        if ((dirtyFlags & 0x7L) != 0) {
            com.evmemex.client.ClientProfile.SummaryState summary = viewState != null ? viewState.getSummary() : null;
            // Without a summary the balance text is null; otherwise the summary's balance amount
            // is formatted with the current currency value.
            com.evmemex.widget.DatabindingKt.setText(this.outstandingBalanceAmount, summary != null ? com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(summary.getBalanceAmount(), currency) : null);
        }
        // The includes bind after this pass has pushed values into them, so their new titles,
        // subtitles and visibility are applied in this same pass rather than on a later rebind.
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.quickAction);
        executeBindingsOn(this.featureHighlight);
        executeBindingsOn(this.email);
        executeBindingsOn(this.billingAddress);
        executeBindingsOn(this.shippingAddress);
        executeBindingsOn(this.phone);
        executeBindingsOn(this.mobile);
        executeBindingsOn(this.website);
        executeBindingsOn(this.bankTransferDetails);
        executeBindingsOn(this.clientNotes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
    flag mapping end*/
}
