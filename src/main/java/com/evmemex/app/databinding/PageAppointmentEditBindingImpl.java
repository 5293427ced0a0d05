/*
 * Binds the appointment-edit layout to an AppointmentViewState, a notes string and a deleteable
 * flag, using the data-binding dirty-bit scheme. The constructor fills the 29 layout slots
 * described by sIncludes and sViewsWithIds, registers the included bindings and calls
 * invalidateAll, which marks the whole layout dirty. Setters OR a bit into mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bit group is set. Each pass ends by executing the included child bindings, and
 * hasPendingBindings checks this binding's own bits before asking each child.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageAppointmentEditBindingImpl extends PageAppointmentEditBinding {

    /**
     * Records which include layouts sit inside which parent view: each setIncludes call names a
     * parent slot and the binding-array slots that its included layouts fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings still records each one at the
     * listed slot so the constructor can hand it to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count and must match the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 0, the root coordinator, holds the toolbar include, which mapBindings places in
        // slot 14.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {14},
            new int[] {R.layout.include_toolbar});
        // Slot 1 holds six includes, five headers and one footer, placed in slots 15, 16, 18, 23,
        // 24 and 25. The three arrays are matched by position, so the footer is the fifth entry in
        // each.
        sIncludes.setIncludes(1, 
            new String[] {"include_flat_row_header", "include_flat_row_header", "include_flat_row_header", "include_flat_row_header", "include_flat_row_footer", "include_flat_row_header"},
            new int[] {15, 16, 18, 23, 24, 25},
            new int[] {R.layout.include_flat_row_header, R.layout.include_flat_row_header, R.layout.include_flat_row_header, R.layout.include_flat_row_header, R.layout.include_flat_row_footer, R.layout.include_flat_row_header});
        sIncludes.setIncludes(7, 
            new String[] {"include_input_fake_spinner"},
            new int[] {17},
            new int[] {R.layout.include_input_fake_spinner});
        sIncludes.setIncludes(8, 
            new String[] {"include_input_fake_spinner", "include_input_fake_spinner"},
            new int[] {19, 20},
            new int[] {R.layout.include_input_fake_spinner, R.layout.include_input_fake_spinner});
        sIncludes.setIncludes(9, 
            new String[] {"include_input_fake_spinner", "include_input_fake_spinner"},
            new int[] {21, 22},
            new int[] {R.layout.include_input_fake_spinner, R.layout.include_input_fake_spinner});
        sIncludes.setIncludes(13, 
            new String[] {"include_input_text_large"},
            new int[] {26},
            new int[] {R.layout.include_input_text_large});
        // scroll_view goes to slot 27 and client to slot 28, the last two of the 29 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 27);
        sViewsWithIds.put(R.id.client, 28);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The toolbar include from slot 14, invalidated, checked and executed along with the other
     * includes.
     */
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView11;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView12;
    @NonNull
    private final android.widget.Button mboundView121;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView131;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView14;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowFooterBinding mboundView15;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView16;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bit set of pending work: 0x40 means notesText changed, 0x80 means viewState changed, and
     * 0x200 means a full invalidation. Starting at -1L sets every bit until invalidateAll in the
     * constructor replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps the inflated view tree into a 29-slot array before handing it to the private
     * constructor, which pulls each view or include binding from its slot.
     */
    public PageAppointmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PageAppointmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count passed to the base class; onFieldChange below reports no
        // change for any of them.
        super(bindingComponent, root, 6
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[21]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[22]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[19]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[20]
            );
        // Included layouts are registered as contained bindings so they follow this binding's
        // lifecycle. Plain views instead get setTag(null), which clears the tag the layout placed
        // on them for mapping.
        setContainedBinding(this.address);
        this.container.setTag(null);
        setContainedBinding(this.endDate);
        setContainedBinding(this.endTime);
        this.linkDocument.setTag(null);
        this.linkedDocumentList.setTag(null);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[14];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[16];
        setContainedBinding(this.mboundView12);
        this.mboundView121 = (android.widget.Button) bindings[12];
        this.mboundView121.setTag(null);
        this.mboundView13 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[18];
        setContainedBinding(this.mboundView13);
        this.mboundView131 = (android.widget.FrameLayout) bindings[13];
        this.mboundView131.setTag(null);
        this.mboundView14 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[23];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.evmemex.app.databinding.IncludeFlatRowFooterBinding) bindings[24];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[25];
        setContainedBinding(this.mboundView16);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.notes);
        this.removeClient.setTag(null);
        setContainedBinding(this.startDate);
        setContainedBinding(this.startTime);
        // The root is tagged with this binding only after every slot is assigned, and
        // invalidateAll comes last so the first pass sees every field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: any pending notes or view-state bits are dropped, which loses
        // nothing because 0x200 alone selects every branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each included binding is invalidated too, so the executeBindingsOn calls at the end of
        // the next pass redo them fully.
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.address.invalidateAll();
        this.mboundView13.invalidateAll();
        this.startDate.invalidateAll();
        this.startTime.invalidateAll();
        this.endDate.invalidateAll();
        this.endTime.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.notes.invalidateAll();
        // Only schedules the pass; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags. The child checks run outside it and stop
        // at the first child that reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (startDate.hasPendingBindings()) {
            return true;
        }
        if (startTime.hasPendingBindings()) {
            return true;
        }
        if (endDate.hasPendingBindings()) {
            return true;
        }
        if (endTime.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (notes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 178 goes to setNotesText, 291 to setViewState and 43 to
     * setDeleteable. Any other id changes nothing and returns false, so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (178 == variableId) {
            setNotesText((java.lang.String) variable);
        }
        else if (291 == variableId) {
            setViewState((com.evmemex.trackedtime.appointment.AppointmentViewState) variable);
        }
        else if (43 == variableId) {
            // The cast result is unboxed into the boolean parameter, so passing null for id 43
            // throws NullPointerException.
            setDeleteable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the text, sets bit 0x40, notifies listeners of property 178 and schedules a rebind.
     * Of the three update blocks, only the notes block responds to this bit.
     */
    public void setNotesText(@Nullable java.lang.String NotesText) {
        this.mNotesText = NotesText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Stores the state, sets bit 0x80, notifies property 291 and schedules a rebind. The bit
     * selects every view that reads from the view state.
     */
    public void setViewState(@Nullable com.evmemex.trackedtime.appointment.AppointmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    /**
     * Only stores the flag: it sets no dirty bit, notifies no property change and requests no
     * rebind.
     */
    public void setDeleteable(boolean Deleteable) {
        this.mDeleteable = Deleteable;
    }

    /**
     * This binding watches no observable fields, so a field change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views; the data-binding framework calls it after
     * requestRebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets its bit again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works on one consistent snapshot.
        java.lang.String notesText = mNotesText;
        com.evmemex.trackedtime.appointment.AppointmentViewState viewState = mViewState;
        int viewStateCanLinkDocumentVmGoneViewVisibleView = 0;
        boolean viewStateHasLinkedDocument = false;
        boolean viewStateHasClient = false;
        java.lang.CharSequence viewStateClientSubtitle = null;
        int viewStateHasLinkedDocumentVisibleVmGoneView = 0;
        java.lang.String viewStateAddress = null;
        java.lang.String viewStateEndDateTextCompact = null;
        java.lang.String viewStateStartDateTextCompact = null;
        boolean viewStateCanLinkDocument = false;
        java.lang.String viewStateEndTimeText = null;
        java.lang.CharSequence viewStateClientText = null;
        boolean viewStateShowAddClient = false;
        java.lang.String viewStateStartTimeText = null;
        java.lang.CharSequence viewStateMaxLinkableDocumentText = null;

        // 0x280 covers the view-state bit and the full-invalidation bit. With a null viewState the
        // getters are skipped and the locals keep their defaults: texts become null, the booleans
        // stay false, and both derived visibilities become View.GONE.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewState != null) {
                    // read viewState.canLinkDocument
                    viewStateCanLinkDocument = viewState.getCanLinkDocument();
                    // read viewState.clientText
                    viewStateClientText = viewState.getClientText();
                    // read viewState.startDateTextCompact
                    viewStateStartDateTextCompact = viewState.getStartDateTextCompact();
                    // read viewState.address
                    viewStateAddress = viewState.getAddress();
                    // read viewState.showAddClient
                    viewStateShowAddClient = viewState.getShowAddClient();
                    // read viewState.endDateTextCompact
                    viewStateEndDateTextCompact = viewState.getEndDateTextCompact();
                    // read viewState.startTimeText
                    viewStateStartTimeText = viewState.getStartTimeText();
                    // read viewState.hasClient
                    viewStateHasClient = viewState.getHasClient();
                    // read viewState.hasLinkedDocument
                    viewStateHasLinkedDocument = viewState.getHasLinkedDocument();
                    // read viewState.endTimeText
                    viewStateEndTimeText = viewState.getEndTimeText();
                    // read viewState.clientSubtitle
                    viewStateClientSubtitle = viewState.getClientSubtitle();
                    // read viewState.maxLinkableDocumentText
                    viewStateMaxLinkableDocumentText = viewState.getMaxLinkableDocumentText();
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(viewStateCanLinkDocument) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(viewStateHasLinkedDocument) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewState.canLinkDocument ? View.VISIBLE : View.GONE
                viewStateCanLinkDocumentVmGoneViewVisibleView = ((viewStateCanLinkDocument) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewState.hasLinkedDocument ? View.VISIBLE : View.GONE
                viewStateHasLinkedDocumentVisibleVmGoneView = ((viewStateHasLinkedDocument) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only a full invalidation (0x200) reaches this block, which sets hints, header titles,
        // icons and the notes validator, none of which depend on a variable. For example, after
        // setViewState alone the flags are 0x80, and 0x80 & 0x200 is 0, so this block is skipped.
        if ((dirtyFlags & 0x200L) != 0) {

            // Hint and title strings are read from the root view's resources on each full pass.
            this.address.setHint(getRoot().getResources().getString(R.string.appointment_edit_hint_address));
            this.endDate.setHint(getRoot().getResources().getString(R.string.appointment_edit_hint_datetime_ends));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_client));
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_address));
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.mboundView121, com.evmemex.jobs.R.drawable.ic_link_black_24dp, null, null, null, com.evmemex.jobs.R.attr.highlightIconColor);
            this.mboundView13.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_datetime));
            this.mboundView14.setTitle(getRoot().getResources().getString(R.string.appointment_edit_header_documents));
            this.mboundView16.setTitle(getRoot().getResources().getString(R.string.tracked_time_edit_notes_header));
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.mboundView2, com.evmemex.network.R.drawable.ic_add_client_icon_24dp, null, null, null, com.evmemex.jobs.R.attr.highlightIconColor);
            this.notes.setHint(getRoot().getResources().getString(R.string.tracked_time_create_notes_hint));
            // Always passes TRUE to the notes include's selection setter.
            this.notes.setSetSelection(((Boolean) java.lang.Boolean.TRUE));
            this.notes.setValidator(com.evmemex.validation.EditTextValidator.TIME_ENTRY_NOTES);
            this.startDate.setHint(getRoot().getResources().getString(R.string.appointment_edit_hint_datetime_starts));
        }
        // Uses the same 0x280 test as the read block above, so views are updated only with locals
        // that were just read or left at their null-state defaults.
        if ((dirtyFlags & 0x280L) != 0) {

            this.address.setText(viewStateAddress);
            this.endDate.setText(viewStateEndDateTextCompact);
            this.endTime.setText(viewStateEndTimeText);
            // The link button and the linked-document list are switched between VISIBLE and GONE
            // by the two derived ints, never set to INVISIBLE.
            this.linkDocument.setVisibility(viewStateCanLinkDocumentVmGoneViewVisibleView);
            this.linkedDocumentList.setVisibility(viewStateHasLinkedDocumentVisibleVmGoneView);
            // The footer title comes from the view state's maximum-linkable-document text.
            this.mboundView15.setTitle(viewStateMaxLinkableDocumentText);
            // The add-client button, the circle text, the name and the subtitle all come from the
            // same client data. The button shows when showAddClient is true; the circle and the
            // remove button show when hasClient is true.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, viewStateClientText);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView2, viewStateShowAddClient);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView3, viewStateHasClient);
            com.evmemex.widget.DatabindingKt.setTextForCircle(this.mboundView3, viewStateClientText);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView4, viewStateClientText);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView5, viewStateClientSubtitle);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.removeClient, viewStateHasClient);
            this.startDate.setText(viewStateStartDateTextCompact);
            this.startTime.setText(viewStateStartTimeText);
        }
        // 0x240 covers notes changes and full invalidation. For example, flags of 0x40 give 0x40 &
        // 0x240 = 0x40, so only the notes text is set and the two view blocks above are skipped.
        if ((dirtyFlags & 0x240L) != 0) {

            this.notes.setText(notesText);
        }
        // The children run after this binding has pushed its values to them, so the hints, titles
        // and texts set above reach their views in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(address);
        executeBindingsOn(mboundView13);
        executeBindingsOn(startDate);
        executeBindingsOn(startTime);
        executeBindingsOn(endDate);
        executeBindingsOn(endTime);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(notes);
    }
}
