/*
 * Binds an AppointmentViewState onto the appointment details page. The view tree is indexed into
 * 22 slots, and this class keeps the views and seven included row bindings. Calls to setViewState
 * or invalidateAll only mark bits in mDirtyFlags and ask for a rebind. executeBindings later
 * copies and clears those bits, reads each getter of the state, turns flags into VISIBLE or GONE,
 * and pushes text, dates and visibility into the views and rows. It then runs each row's pending
 * bindings. Bit 0x4 marks a new view state and bit 0x8 a full invalidation, and the fixed titles
 * and icons are applied only under 0x8.
 */
package com.evmemex.app.databinding;

import android.view.View;

import com.evmemex.invoice2goplus.R;

/**
 * Views without their own id are kept here as mboundView fields so executeBindings can update them
 * directly; views with ids and the address and quick-action bindings are handed to the superclass
 * constructor.
 */
public class PageAppointmentDetailsBindingImpl extends PageAppointmentDetailsBinding  {

    /**
     * Tells mapBindings which slots hold included layouts: the view at slot 1 includes the
     * quick-action block at slot 14, and the view at slot 6 includes six row layouts at slots 15
     * through 20, in the same order as the names and layout ids listed.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"include_client_profile_quick_action"},
            new int[] {14},
            new int[] { R.layout.include_client_profile_quick_action});
        sIncludes.setIncludes(6, 
            new String[] {"include_flat_row_header", "include_flat_row_title_subtitle_map", "include_flat_row_header", "include_flat_row_title_subtitle_action", "include_flat_row_header", "include_flat_row_header"},
            new int[] {15, 16, 17, 18, 19, 20},
            new int[] { R.layout.include_flat_row_header,
                        R.layout.include_flat_row_title_subtitle_map,
                        R.layout.include_flat_row_header,
                        R.layout.include_flat_row_title_subtitle_action,
                        R.layout.include_flat_row_header,
                        R.layout.include_flat_row_header});
        // content_details has an id but no binding expression, so it is mapped here to slot 21,
        // which the constructor casts to NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_details, 21);
    }
    private final android.widget.LinearLayout mboundView0;
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final com.evmemex.rebar.ui.legacy.widgets.CompactCalendarView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView61;
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView62;
    private final com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding mboundView63;
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView64;
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView65;

    /**
     * mapBindings walks root and fills a 22-element array, one slot per indexed view or included
     * binding, which the private constructor then casts and stores.
     */
    public PageAppointmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PageAppointmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view or binding found at that slot, or construction
        // fails with a ClassCastException; the 2 is the local field count passed to the base
        // class.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleMapBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.evmemex.app.databinding.IncludeClientProfileQuickActionBinding) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag each bound view carried in the layout, now that mapBindings has
        // located it; the included bindings are instead registered through setContainedBinding.
        this.bill.setTag(null);
        setContainedBinding(this.billingAddress);
        this.billingClient.setTag(null);
        this.billingLink.setTag(null);
        this.date.setTag(null);
        this.insertToCalendar.setTag(null);
        this.linkedDocumentList.setTag(null);
        // The mboundView fields use the same slot numbers as sIncludes and the superclass
        // arguments, so a slot change in the layout has to be made in all three places.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (com.evmemex.rebar.ui.legacy.widgets.CompactCalendarView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Included row bindings come from slots 15 to 20 and are registered as children so their
        // own pending changes are tracked with this binding.
        this.mboundView61 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[15];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[17];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[18];
        setContainedBinding(this.mboundView63);
        this.mboundView64 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[19];
        setContainedBinding(this.mboundView64);
        this.mboundView65 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[20];
        setContainedBinding(this.mboundView65);
        setContainedBinding(this.quickAction);
        this.scrollable.setTag(null);
        this.time.setTag(null);
        // Tags the root with this binding, and invalidateAll then schedules the first full bind,
        // so the page is filled even before any view state is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 replaces the all-ones start value, so the first
        // executeBindings sees 0x8 and runs both the state block (mask 0xc) and the fixed-title
        // block.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated as well, so its own values are rebound when
        // executeBindings reaches executeBindingsOn for it.
        this.quickAction.invalidateAll();
        this.mboundView61.invalidateAll();
        this.billingAddress.invalidateAll();
        this.mboundView62.invalidateAll();
        this.mboundView63.invalidateAll();
        this.mboundView64.invalidateAll();
        this.mboundView65.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of its seven included bindings still has
     * unapplied changes; its own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.quickAction.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView61.hasPendingBindings()) {
            return true;
        }
        if (this.billingAddress.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView62.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView63.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView64.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView65.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 291 is the id this binding uses for viewState, the same one setViewState passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (291 == variableId) {
            setViewState((com.evmemex.trackedtime.appointment.AppointmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(com.evmemex.trackedtime.appointment.AppointmentViewState ViewState) {
        // Only the dirty bit is set under the lock; executeBindings reads mViewState once, after
        // taking its snapshot of the flags.
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x4 marks a new view state; executeBindings tests it together with 0x8 through
            // the mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(291);
        // requestRebind schedules executeBindings instead of running it here, so the views change
        // on the next binding pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setViewState arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so with a null viewState the text values stay null,
        // the address, notes, linked-document and billed views resolve to GONE, and the not-billed
        // bill button resolves to VISIBLE.
        java.lang.CharSequence viewStateBilledDocumentClientText = null;
        boolean viewStateHasClientReference = false;
        int viewStateHasLinkedDocumentViewGONEViewVISIBLE = 0;
        java.lang.String viewStateAddress = null;
        com.evmemex.StringInfo viewStateBilledText = null;
        java.lang.String viewStateNotes = null;
        int viewStateBilledViewGONEViewVISIBLE = 0;
        int viewStateHasAddressViewGONEViewVISIBLE = 0;
        int viewStateHasNotesViewGONEViewVISIBLE = 0;
        boolean viewStateHasLinkedDocument = false;
        java.lang.CharSequence viewStateFormattedBillingName = null;
        java.util.Date viewStateStartTime = null;
        java.lang.String viewStateStartDateText = null;
        int viewStateHasClientReferenceViewGONEViewVISIBLE = 0;
        java.lang.CharSequence viewStateDetailHeaderNameText = null;
        com.evmemex.datastore.model.AddressData viewStateAddressData = null;
        boolean viewStateHasAddress = false;
        boolean viewStateBilled = false;
        int viewStateNotBilledViewGONEViewVISIBLE = 0;
        com.evmemex.trackedtime.appointment.AppointmentViewState viewState = mViewState;
        boolean viewStateHasNotes = false;
        boolean viewStateNotBilled = false;
        java.lang.String viewStateDetailHeaderTimeText = null;
        com.evmemex.datastore.model.Appointment viewStateAppointment = null;

        int billToViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0xcL) != 0) {

                // A null view state skips every getter; the defaults above then flow into the
                // views unchanged.
                if (viewState != null) {
                    // read viewState.startTime
                    viewStateStartTime = viewState.getStartTime();
                    // read viewState.hasAddress
                    viewStateHasAddress = viewState.getHasAddress();
                    // read viewState.address
                    viewStateAddress = viewState.getAddress();
                    // read viewState.notes
                    viewStateNotes = viewState.getNotes();
                    // read viewState.appointment
                    viewStateAppointment = viewState.getAppointment();
                    // read viewState.billedDocumentClientText
                    viewStateBilledDocumentClientText = viewState.getBilledDocumentClientText();
                    // read viewState.addressData
                    viewStateAddressData = viewState.getAddressData();
                    // read viewState.hasNotes
                    viewStateHasNotes = viewState.getHasNotes();
                    // read viewState.detailHeaderTimeText
                    viewStateDetailHeaderTimeText = viewState.getDetailHeaderTimeText();
                    // read viewState.startDateText
                    viewStateStartDateText = viewState.getStartDateText();
                    // read viewState.hasLinkedDocument
                    viewStateHasLinkedDocument = viewState.getHasLinkedDocument();
                    // read viewState.billed
                    viewStateBilled = viewState.getBilled();
                    // read viewState.detailHeaderNameText
                    viewStateDetailHeaderNameText = viewState.getDetailHeaderNameText();
                    // read viewState.billedText
                    viewStateBilledText = viewState.getBilledText();
                }

                // Each of these blocks records in a higher bit of dirtyFlags which branch of a
                // flag was taken; the view updates below are driven only by the 0xc test.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(viewStateHasAddress) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewStateHasNotes) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewStateHasLinkedDocument) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewStateBilled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewState.hasAddress ? VISIBLE : GONE
                viewStateHasAddressViewGONEViewVISIBLE = ((viewStateHasAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read TimeExt.formatBillingName(viewState.appointment)
                viewStateFormattedBillingName = com.evmemex.trackedtime.TimeExtKt.formatBillingName(viewStateAppointment);
                    // read TimeExt.hasClientReference(viewState.appointment)
                viewStateHasClientReference = com.evmemex.trackedtime.TimeExtKt.getHasClientReference(viewStateAppointment);

                    // read viewState.hasNotes ? VISIBLE : GONE
                viewStateHasNotesViewGONEViewVISIBLE = ((viewStateHasNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewState.hasLinkedDocument ? VISIBLE : GONE
                viewStateHasLinkedDocumentViewGONEViewVISIBLE = ((viewStateHasLinkedDocument) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !viewState.billed
                viewStateNotBilled = !viewStateBilled;

                    // read viewState.billed ? VISIBLE : GONE
                viewStateBilledViewGONEViewVISIBLE = ((viewStateBilled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // hasClientReference comes from TimeExtKt applied to the appointment, not from a
                // getter of the state, so it can only be decided after viewStateAppointment has
                // been read.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewStateHasClientReference) {
                            dirtyFlags |= 0x200L | 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x1000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewStateNotBilled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewState.hasClientReference ? VISIBLE : GONE
                viewStateHasClientReferenceViewGONEViewVISIBLE = ((viewStateHasClientReference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !viewState.billed ? VISIBLE : GONE
                viewStateNotBilledViewGONEViewVISIBLE = ((viewStateNotBilled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Example: an appointment with no client reference that is billed gives showBillTo
            // true, so the bill-to header is VISIBLE while billingClient is GONE, billingLink is
            // VISIBLE and the bill button is GONE.
            if((dirtyFlags & 0xcL) != 0) {
                // the bill-to header shows when there is a client reference or the appointment is billed
                boolean showBillTo = viewStateHasClientReference || viewStateBilled;
                if(showBillTo) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                billToViewGONEViewVISIBLE = ((showBillTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs whenever the state changed or everything was invalidated; header 61 and the
            // address row share the hasAddress visibility, and header 62 and notes row 63 share
            // hasNotes, so each header hides together with its section.
            if ((dirtyFlags & 0xcL) != 0) {
                this.bill.setVisibility(viewStateNotBilledViewGONEViewVISIBLE);
                this.billingAddress.getRoot().setVisibility(viewStateHasAddressViewGONEViewVISIBLE);
                this.billingAddress.setSubtitle(viewStateAddress);
                this.billingAddress.setAddressData(viewStateAddressData);
                this.billingClient.setVisibility(viewStateHasClientReferenceViewGONEViewVISIBLE);
                com.evmemex.widget.DatabindingKt.setText(this.billingLink, viewStateBilledText);
                this.billingLink.setVisibility(viewStateBilledViewGONEViewVISIBLE);
                com.evmemex.widget.DatabindingKt.setText(this.date, viewStateStartDateText);
                this.linkedDocumentList.setVisibility(viewStateHasLinkedDocumentViewGONEViewVISIBLE);
                com.evmemex.widget.DatabindingKt.setTextForCircle(this.mboundView10, viewStateBilledDocumentClientText);
                com.evmemex.widget.DatabindingKt.setText(this.mboundView11, viewStateFormattedBillingName);
                com.evmemex.widget.DatabindingKt.setDate(this.mboundView5, viewStateStartTime);
                this.mboundView61.getRoot().setVisibility(viewStateHasAddressViewGONEViewVISIBLE);
                this.mboundView62.getRoot().setVisibility(viewStateHasNotesViewGONEViewVISIBLE);
                this.mboundView63.getRoot().setVisibility(viewStateHasNotesViewGONEViewVISIBLE);
                this.mboundView63.setSubtitle(viewStateNotes);
                this.mboundView64.getRoot().setVisibility(viewStateHasLinkedDocumentViewGONEViewVISIBLE);
                this.mboundView65.getRoot().setVisibility(billToViewGONEViewVISIBLE);
                // The quick-action block receives the whole state object as its actionable client,
                // not a value derived from it.
                this.quickAction.setActionableClient(viewState);
                this.scrollable.setTitle(viewStateDetailHeaderNameText);
                com.evmemex.widget.DatabindingKt.setText(this.time, viewStateDetailHeaderTimeText);
            }
            // The icons and the four section titles depend on no variable, so they are set only on
            // a full invalidation (bit 0x8), such as the first bind after construction.
            if ((dirtyFlags & 0x8L) != 0) {
                com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.billingLink, com.evmemex.jobs.R.drawable.ic_link_black_24dp, null, null, null, com.evmemex.jobs.R.attr.highlightIconColor);
                com.evmemex.widget.DatabindingKt.setTextImageSpan(this.insertToCalendar, com.evmemex.widget.AutoSpanTextWatcher.Position.START, com.evmemex.jobs.R.drawable.ic_calendar_add, com.evmemex.jobs.R.dimen.icon_size, null, com.evmemex.network.R.attr.tertiaryActionColor);
                // The titles are looked up in the root view's resources each time this block runs.
                this.mboundView61.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_address));
                this.mboundView62.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_notes));
                this.mboundView64.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_related_documents));
                this.mboundView65.setTitle(getRoot().getResources().getString(R.string.appointment_details_header_bill_to));
            }
        // Included bindings run last, after their titles, subtitles, address data and client were
        // assigned above, so those values reach their views in this same pass.
        executeBindingsOn(quickAction);
        executeBindingsOn(mboundView61);
        executeBindingsOn(billingAddress);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView64);
        executeBindingsOn(mboundView65);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so no observed field change triggers a rebind here; only setViewState
     * and invalidateAll mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
