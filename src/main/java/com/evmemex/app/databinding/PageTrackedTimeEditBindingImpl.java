/*
 * Concrete data binding for the tracked-time edit page: it maps 18 view slots, including eight
 * included layouts, and pushes the notesText and viewState variables into them. Setters and change
 * callbacks OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. Bit 0x40 means a full
 * refresh, 0x10 notesText, 0x20 viewState, and 0x1 through 0x8 mark changes reported by the date,
 * duration, time and notes included bindings. Each pass ends by running the pending bindings of
 * every included binding, so one rebind of this page also settles its children.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.TrackedTime;
import com.evmemex.invoice2goplus.R;
import com.evmemex.trackedtime.TimeExtKt;
import com.evmemex.trackedtime.TrackedTimeEdit;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

public class PageTrackedTimeEditBindingImpl extends PageTrackedTimeEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: each include entry gives, for parent slots 0, 1, 2 and 8,
        // the layout names, the slot each included binding fills and its layout resource; 18
        // matches the array size used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {9},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_flat_row_header", "include_flat_row_header", "include_flat_row_header"},
            new int[] {10, 14, 15},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_flat_row_header, com.evmemex.invoice2goplus.R.layout.include_flat_row_header, com.evmemex.invoice2goplus.R.layout.include_flat_row_header});
        sIncludes.setIncludes(2, 
            new String[] {"include_input_fake_spinner", "include_input_fake_spinner", "include_input_fake_spinner"},
            new int[] {11, 12, 13},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner, com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner, com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner});
        sIncludes.setIncludes(8, 
            new String[] {"include_input_text_large"},
            new int[] {16},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_text_large});
        // Views found by plain ID rather than by tag; the client row lands in slot 17, which the
        // constructor reads as the client field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.client, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView10;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView14;
    @NonNull
    private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView9;
    /**
     * Starts with every bit set so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces it with the full-refresh bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public PageTrackedTimeEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 18-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PageTrackedTimeEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observed fields, matching the four cases of onFieldChange;
        // removeClient comes from slot 7 and the client row from slot 17.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[11]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[13]
            , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[12]
            );
        // Tags are cleared once mapBindings has used them to find each view.
        this.container.setTag(null);
        // setContainedBinding links each included binding to this one, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.date);
        setContainedBinding(this.duration);
        this.mboundView9 = 
            (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView14 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.notes);
        this.removeClient.setTag(null);
        setContainedBinding(this.time);
        // setRootTag stores this binding on the root view; invalidateAll comes last because it
        // touches every included binding assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh supersedes narrower bits, since 0x40
                // resets the fixed texts and, through the 0x60 and 0x50 masks, also reapplies
                // viewState and notesText.
                mDirtyFlags = 0x40L;
        }
        // Each included binding is invalidated as well so the coming pass rebuilds them fully;
        // requestRebind then schedules one pass for the whole tree.
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        date.invalidateAll();
        time.invalidateAll();
        duration.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        notes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock; included bindings are checked after it is
            // released, and any one of them pending makes the page pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        if (time.hasPendingBindings()) {
            return true;
        }
        if (duration.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (notes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id so the caller can tell it was not handled here.
        boolean variableSet = true;
        // 178 and 291 are the variable ids of notesText and viewState
        if (178 == variableId) {
            setNotesText((java.lang.String) variable);
        }
        else if (291 == variableId) {
            setViewState((TrackedTimeEdit.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotesText(@Nullable String notesText) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new value; notifyPropertyChanged tells observers of this binding that the variable
        // changed.
        this.mNotesText = notesText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable TrackedTimeEdit.ViewState viewState) {
        // Example: with nothing else pending, mDirtyFlags becomes 0x20, so the next pass refreshes
        // the date, time, duration and client views (0x20 & 0x60) but leaves hints (0x20 & 0x40 =
        // 0) and notes text (0x20 & 0x50 = 0) alone.
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported by one of the four observed included bindings to its handler by
        // local field id; any other id returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeDate((com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeDuration((com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) object, fieldId);
            case 2 :
                return onChangeTime((com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) object, fieldId);
            case 3 :
                return onChangeNotes((com.evmemex.app.databinding.IncludeInputTextLargeBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeDate(com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding Date, int fieldId) {
        // Only field id 0 marks this binding dirty; bits 0x1 to 0x8 fall outside the 0x40, 0x50
        // and 0x60 masks, so they change no view of this page directly but keep hasPendingBindings
        // true until the next pass runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotes(com.evmemex.app.databinding.IncludeInputTextLargeBinding Notes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass adds
        // its bit for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the snapshot; a value set later is picked up by its own pass.
        java.lang.String notesText = this.mNotesText;
        TrackedTimeEdit.ViewState viewState = this.mViewState;
        int viewStateNoClientReferenceVisibility = 0;
        TrackedTime viewStateTrackedTime = null;
        java.lang.CharSequence viewStateClientText = null;
        java.lang.String viewStateDateText = null;
        java.lang.CharSequence viewStateDurationText = null;
        java.lang.String viewStateClientEmailText = null;
        java.lang.String viewStateTimeText = null;
        int viewStateHasClientReferenceVisibility = 0;

        // 0x60 covers a viewState change and a full refresh; a null viewState leaves every text
        // null and passes a null tracked time to the client-reference check.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewState != null) {
                    viewStateTrackedTime = viewState.getTrackedTime();
                    viewStateClientText = viewState.getClientText();
                    viewStateDateText = viewState.getDateText();
                    viewStateDurationText = viewState.getDurationText();
                    viewStateClientEmailText = viewState.getClientEmailText();
                    viewStateTimeText = viewState.getTimeText();
                }

                // This result decides which client views show: true shows mboundView4 and
                // removeClient and hides mboundView3, false does the reverse.
                boolean viewStateHasClientReference = TimeExtKt.getHasClientReference(viewStateTrackedTime);
            if((dirtyFlags & 0x60L) != 0) {
                if(viewStateHasClientReference) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                boolean viewStateNoClientReference = !viewStateHasClientReference;
                // hasClientReference ? View.VISIBLE : View.GONE
                viewStateHasClientReferenceVisibility = ((viewStateHasClientReference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x60L) != 0) {
                if(viewStateNoClientReference) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // !hasClientReference ? View.VISIBLE : View.GONE
                viewStateNoClientReferenceVisibility = ((viewStateNoClientReference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Fixed hints, section titles, the notes selection flag and the validator are set only on
        // a full refresh, which the constructor triggers once, not on every variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.date.setHint(getRoot().getResources().getString(R.string.tracked_time_edit_started_hint));
            this.duration.setHint(getRoot().getResources().getString(R.string.tracked_time_edit_duration_hint));
            this.mboundView10.setTitle(getRoot().getResources().getString(R.string.tracked_time_edit_date_time_header));
            this.mboundView14.setTitle(getRoot().getResources().getString(R.string.tracked_time_edit_client_header));
            this.mboundView15.setTitle(getRoot().getResources().getString(R.string.tracked_time_edit_notes_header));
            this.notes.setHint(getRoot().getResources().getString(R.string.tracked_time_create_notes_hint));
            this.notes.setSetSelection(java.lang.Boolean.TRUE);
            this.notes.setValidator(EditTextValidator.TIME_ENTRY_NOTES);
            this.time.setHint(getRoot().getResources().getString(R.string.tracked_time_edit_at_hint));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.date.setText(viewStateDateText);
            this.duration.setText(viewStateDurationText);
            // Example: hasClientReference false gives mboundView3 VISIBLE and both mboundView4 and
            // removeClient GONE; the client texts are still written while hidden.
            this.mboundView3.setVisibility(viewStateNoClientReferenceVisibility);
            this.mboundView4.setVisibility(viewStateHasClientReferenceVisibility);
            DatabindingKt.setTextForCircle(this.mboundView4, viewStateClientText);
            DatabindingKt.setText(this.mboundView5, viewStateClientText);
            DatabindingKt.setTextOrHideIfEmpty(this.mboundView6, viewStateClientEmailText);
            this.removeClient.setVisibility(viewStateHasClientReferenceVisibility);
            this.time.setText(viewStateTimeText);
        }
        // 0x50 covers notesText changes and full refreshes, so a viewState update alone never
        // rewrites the notes text.
        if ((dirtyFlags & 0x50L) != 0) {
            this.notes.setText(notesText);
        }
        // Included bindings run their own pending updates after receiving the hints and texts
        // above, in the same order invalidateAll and hasPendingBindings use, so the whole page
        // settles in this one pass.
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(date);
        executeBindingsOn(time);
        executeBindingsOn(duration);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(notes);
    }
}
