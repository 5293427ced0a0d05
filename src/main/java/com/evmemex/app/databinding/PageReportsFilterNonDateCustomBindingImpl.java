/*
 * Binds a report filter page made of a toolbar include and nine spinner includes: one picks the
 * increment, and eight pick start and end month, calendar year, quarter and tax year. Each setter
 * stores its value, raises its own bit in mDirtyFlags, notifies listeners and requests a rebind,
 * and setVariable routes numeric variable ids to those setters. executeBindings later snapshots
 * and clears the bits, pushes only the changed values into the matching spinner bindings, and then
 * runs the pending work of every included binding. The selected increment decides which spinner
 * pairs are shown.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * The values the setters write (mSelectedIncrement, mEndMonths and the rest) are not declared
 * here, so they are inherited. The only state this class adds besides its view references is the
 * dirty-bit word.
 */
public class PageReportsFilterNonDateCustomBindingImpl extends PageReportsFilterNonDateCustomBinding  {

    /**
     * Describes which child layouts are inflated into which binding slots, so that mapBindings can
     * build the nested binding objects; it is filled once in the static block and shared by all
     * instances.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because every view this class keeps is reached through an include or a layout
     * tag, not through a plain id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 14 binding slots, which is the same count the public constructor passes to
        // mapBindings; slots 0 to 3 are the container views and slots 4 to 13 are the included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Each setIncludes call names a container slot and lists the included layouts under it:
        // slot 0, the root, holds the toolbar in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar});
        // Container slot 1 holds a single spinner in slot 5, the only spinner that is not grouped
        // with three others.
        sIncludes.setIncludes(1, 
            new String[] {"include_input_spinner"},
            new int[] {5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_spinner});
        // Container slot 2 holds four spinners in slots 6 to 9; container slot 3 below mirrors it
        // with slots 10 to 13.
        sIncludes.setIncludes(2, 
            new String[] {"include_input_spinner", "include_input_spinner", "include_input_spinner", "include_input_spinner"},
            new int[] {6, 7, 8, 9},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner});
        sIncludes.setIncludes(3, 
            new String[] {"include_input_spinner", "include_input_spinner", "include_input_spinner", "include_input_spinner"},
            new int[] {10, 11, 12, 13},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evmemex.app.databinding.IncludeToolbarBinding toolbarBinding;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @NonNull
    private final android.widget.LinearLayout startSection;
    @NonNull
    private final android.widget.LinearLayout endSection;
    /**
     * Bits 9 to 35 each mark one changed variable, from 0x200 for the selected increment up to
     * 0x800000000 for the start calendar-year mapping, and 0x1000000000 means rebind everything.
     * It starts at -1 (all bits) but the constructor's invalidateAll replaces that with the
     * full-rebind bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public PageReportsFilterNonDateCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 14-element array indexed by slot,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the array from mapBindings. A slot whose view is missing from the inflated layout
     * would make the casts or the setTag calls below fail.
     */
    private PageReportsFilterNonDateCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine spinner slots are passed in the order of the base constructor's parameters, not
        // in slot order, so reordering these casts would attach the wrong spinner to a field.
        super(bindingComponent, root, 9
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[11]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[12]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[13]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[5]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[9]
            );
        // setContainedBinding links each child binding to this one, so that the lifecycle owner
        // and binding component propagate to it; every include, including the toolbar, is
        // registered this way.
        setContainedBinding(this.endCalYearSpinner);
        setContainedBinding(this.endMonthSpinner);
        setContainedBinding(this.endQuarterSpinner);
        setContainedBinding(this.endTaxYearSpinner);
        setContainedBinding(this.incrementSpinner);
        // The toolbar is kept as a private field here instead of being passed to the base class,
        // so only this class triggers its rebinds.
        this.toolbarBinding = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this container, leaving the view's
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.startSection = (android.widget.LinearLayout) bindings[2];
        this.startSection.setTag(null);
        this.endSection = (android.widget.LinearLayout) bindings[3];
        this.endSection.setTag(null);
        setContainedBinding(this.startCalYearSpinner);
        setContainedBinding(this.startMonthSpinner);
        setContainedBinding(this.startQuarterSpinner);
        setContainedBinding(this.startTaxYearSpinner);
        // Stores this binding on the root view, so that it can later be retrieved from that view.
        setRootTag(root);
        // Forces the first pass to bind every value, including the hint strings, which are only
        // set when the full-rebind bit is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters may touch on any thread while executeBindings
        // reads and clears it.
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit. Every mask tested in
                // executeBindings includes 0x1000000000, so any pending per-variable bits that
                // this drops are covered anyway.
                mDirtyFlags = 0x1000000000L;
        }
        // Children are invalidated outside the lock, and each child keeps its own flags, so a
        // later rebind of this binding still re-executes them.
        toolbarBinding.invalidateAll();
        incrementSpinner.invalidateAll();
        startMonthSpinner.invalidateAll();
        startCalYearSpinner.invalidateAll();
        startQuarterSpinner.invalidateAll();
        startTaxYearSpinner.invalidateAll();
        endMonthSpinner.invalidateAll();
        endCalYearSpinner.invalidateAll();
        endQuarterSpinner.invalidateAll();
        endTaxYearSpinner.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several calls before the
        // next frame collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first; any set bit, including the full-rebind bit, means work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then asks each include in turn and stops at the first that reports pending work; false
        // comes back only when this binding and all ten includes are clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (incrementSpinner.hasPendingBindings()) {
            return true;
        }
        if (startMonthSpinner.hasPendingBindings()) {
            return true;
        }
        if (startCalYearSpinner.hasPendingBindings()) {
            return true;
        }
        if (startQuarterSpinner.hasPendingBindings()) {
            return true;
        }
        if (startTaxYearSpinner.hasPendingBindings()) {
            return true;
        }
        if (endMonthSpinner.hasPendingBindings()) {
            return true;
        }
        if (endCalYearSpinner.hasPendingBindings()) {
            return true;
        }
        if (endQuarterSpinner.hasPendingBindings()) {
            return true;
        }
        if (endTaxYearSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Looks the id up in a fixed table of 27 ids, one per setter, and casts the value to that
     * setter's type. A null value passes every cast, while a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, id 208 goes to setSelectedIncrement, which marks bit 0x200, and that bit
        // then drives both spinner visibility and the increment spinner's value.
        if (208 == variableId) {
            setSelectedIncrement((com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment) variable);
        }
        else if (81 == variableId) {
            setEndMonths((java.util.List) variable);
        }
        else if (242 == variableId) {
            setStartQuarters((java.util.List) variable);
        }
        else if (206 == variableId) {
            setSelectedEndQuarter((java.lang.Integer) variable);
        }
        else if (244 == variableId) {
            setStartTaxYears((java.util.List) variable);
        }
        else if (205 == variableId) {
            setSelectedEndMonth((java.lang.Integer) variable);
        }
        else if (210 == variableId) {
            setSelectedStartMonth((java.lang.Integer) variable);
        }
        else if (207 == variableId) {
            setSelectedEndTaxYear((java.lang.Integer) variable);
        }
        else if (85 == variableId) {
            setEndTaxYears((java.util.List) variable);
        }
        else if (238 == variableId) {
            setStartCalYears((java.util.List) variable);
        }
        else if (212 == variableId) {
            setSelectedStartTaxYear((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setEndCalYearMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (204 == variableId) {
            setSelectedEndCalYear((java.lang.Integer) variable);
        }
        else if (83 == variableId) {
            setEndQuarters((java.util.List) variable);
        }
        else if (211 == variableId) {
            setSelectedStartQuarter((java.lang.Integer) variable);
        }
        else if (243 == variableId) {
            setStartTaxYearMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (129 == variableId) {
            setIncrements((java.util.List) variable);
        }
        else if (128 == variableId) {
            setIncrementMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (79 == variableId) {
            setEndCalYears((java.util.List) variable);
        }
        else if (241 == variableId) {
            setStartQuarterMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (82 == variableId) {
            setEndQuarterMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (84 == variableId) {
            setEndTaxYearMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (209 == variableId) {
            setSelectedStartCalYear((java.lang.Integer) variable);
        }
        else if (80 == variableId) {
            setEndMonthMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (240 == variableId) {
            setStartMonths((java.util.List) variable);
        }
        else if (239 == variableId) {
            setStartMonthMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (237 == variableId) {
            setStartCalYearMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else {
            // An unknown id leaves every field and bit untouched and reports false, so the caller
            // can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIncrement(@Nullable com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment SelectedIncrement) {
        // The field is written outside the lock; only the dirty bit is synchronised, and the value
        // is read back during the next executeBindings.
        this.mSelectedIncrement = SelectedIncrement;
        synchronized(this) {
            // Bit 0x200 is the only bit tested together with the full-rebind bit in the visibility
            // blocks (mask 0x1000000200).
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners registered on this binding that id 208 changed, before
        // the rebind is requested.
        notifyPropertyChanged(208);
        // Each setter follows the same store, mark, notify, request order; the one-bit pattern
        // continues, for instance setEndMonths owns 0x400 and setStartQuarters owns 0x800.
        super.requestRebind();
    }
    @Override
    public void setEndMonths(@Nullable java.util.List EndMonths) {
        this.mEndMonths = EndMonths;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setStartQuarters(@Nullable java.util.List StartQuarters) {
        this.mStartQuarters = StartQuarters;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public void setSelectedEndQuarter(@Nullable java.lang.Integer SelectedEndQuarter) {
        this.mSelectedEndQuarter = SelectedEndQuarter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setStartTaxYears(@Nullable java.util.List StartTaxYears) {
        this.mStartTaxYears = StartTaxYears;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setSelectedEndMonth(@Nullable java.lang.Integer SelectedEndMonth) {
        // Marks 0x4000, which the mask 0x1000004000 later picks up to call
        // endMonthSpinner.setValue.
        this.mSelectedEndMonth = SelectedEndMonth;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setSelectedStartMonth(@Nullable java.lang.Integer SelectedStartMonth) {
        this.mSelectedStartMonth = SelectedStartMonth;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    @Override
    public void setSelectedEndTaxYear(@Nullable java.lang.Integer SelectedEndTaxYear) {
        this.mSelectedEndTaxYear = SelectedEndTaxYear;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setEndTaxYears(@Nullable java.util.List EndTaxYears) {
        this.mEndTaxYears = EndTaxYears;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setStartCalYears(@Nullable java.util.List StartCalYears) {
        this.mStartCalYears = StartCalYears;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setSelectedStartTaxYear(@Nullable java.lang.Integer SelectedStartTaxYear) {
        this.mSelectedStartTaxYear = SelectedStartTaxYear;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setEndCalYearMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping EndCalYearMapping) {
        // Marks 0x100000, tested with mask 0x1000100000 to replace the end calendar-year spinner's
        // mapping function.
        this.mEndCalYearMapping = EndCalYearMapping;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSelectedEndCalYear(@Nullable java.lang.Integer SelectedEndCalYear) {
        this.mSelectedEndCalYear = SelectedEndCalYear;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    @Override
    public void setEndQuarters(@Nullable java.util.List EndQuarters) {
        this.mEndQuarters = EndQuarters;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setSelectedStartQuarter(@Nullable java.lang.Integer SelectedStartQuarter) {
        this.mSelectedStartQuarter = SelectedStartQuarter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setStartTaxYearMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping StartTaxYearMapping) {
        this.mStartTaxYearMapping = StartTaxYearMapping;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setIncrements(@Nullable java.util.List Increments) {
        this.mIncrements = Increments;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setIncrementMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping IncrementMapping) {
        this.mIncrementMapping = IncrementMapping;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setEndCalYears(@Nullable java.util.List EndCalYears) {
        this.mEndCalYears = EndCalYears;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setStartQuarterMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping StartQuarterMapping) {
        this.mStartQuarterMapping = StartQuarterMapping;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setEndQuarterMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping EndQuarterMapping) {
        this.mEndQuarterMapping = EndQuarterMapping;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setEndTaxYearMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping EndTaxYearMapping) {
        this.mEndTaxYearMapping = EndTaxYearMapping;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setSelectedStartCalYear(@Nullable java.lang.Integer SelectedStartCalYear) {
        this.mSelectedStartCalYear = SelectedStartCalYear;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setEndMonthMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping EndMonthMapping) {
        this.mEndMonthMapping = EndMonthMapping;
        synchronized(this) {
            // Bit 0x100000000 is the first above 32 bits, which is why the flag word is a long;
            // the highest setter bit is 0x800000000.
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setStartMonths(@Nullable java.util.List StartMonths) {
        this.mStartMonths = StartMonths;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setStartMonthMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping StartMonthMapping) {
        this.mStartMonthMapping = StartMonthMapping;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setStartCalYearMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping StartCalYearMapping) {
        this.mStartCalYearMapping = StartCalYearMapping;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    /**
     * Runs on the rebind request or through executeBindingsOn from a parent. It reads every
     * variable once and applies only the groups whose bit, or the full-rebind bit, is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a setter called during this
        // pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that every use in this pass sees one consistent value
        // even if a setter runs meanwhile.
        com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment selectedIncrement = mSelectedIncrement;
        java.util.List endMonths = mEndMonths;
        java.util.List startQuarters = mStartQuarters;
        java.lang.Integer selectedEndQuarter = mSelectedEndQuarter;
        java.util.List startTaxYears = mStartTaxYears;
        java.lang.Integer selectedEndMonth = mSelectedEndMonth;
        java.lang.Integer selectedStartMonth = mSelectedStartMonth;
        java.lang.Integer selectedEndTaxYear = mSelectedEndTaxYear;
        java.util.List endTaxYears = mEndTaxYears;
        java.util.List startCalYears = mStartCalYears;
        java.lang.Integer selectedStartTaxYear = mSelectedStartTaxYear;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping endCalYearMapping = mEndCalYearMapping;
        java.lang.Integer selectedEndCalYear = mSelectedEndCalYear;
        java.util.List endQuarters = mEndQuarters;
        java.lang.Integer selectedStartQuarter = mSelectedStartQuarter;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping startTaxYearMapping = mStartTaxYearMapping;
        java.util.List increments = mIncrements;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping incrementMapping = mIncrementMapping;
        java.util.List endCalYears = mEndCalYears;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping startQuarterMapping = mStartQuarterMapping;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping endQuarterMapping = mEndQuarterMapping;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping endTaxYearMapping = mEndTaxYearMapping;
        java.lang.Integer selectedStartCalYear = mSelectedStartCalYear;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping endMonthMapping = mEndMonthMapping;
        java.util.List startMonths = mStartMonths;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping startMonthMapping = mStartMonthMapping;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping startCalYearMapping = mStartCalYearMapping;

        // Defaults are only placeholders; they are read only when the same mask that computes them
        // is set, so VISIBLE never reaches a view by default.
        int quarterSpinnerVisibility = 0;
        int monthSpinnerVisibility = 0;
        boolean selectedIncrementQuarter = false;
        boolean selectedIncrementMonth = false;

        // Runs when the selected increment changed or on a full rebind.
        if ((dirtyFlags & 0x1000000200L) != 0) {
            // Reference comparison against the enum constants; a null increment matches neither
            // and ends up hiding all eight period spinners.
            selectedIncrementQuarter = selectedIncrement == com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment.QUARTER;
            selectedIncrementMonth = selectedIncrement == com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter.Increment.MONTH;
            // record which branch of each comparison was taken
            dirtyFlags |= selectedIncrementQuarter ? 0x10000000000L : 0x8000000000L;
            dirtyFlags |= selectedIncrementMonth ? 0x4000000000L : 0x2000000000L;
            // Trace: with MONTH, month is true and quarter is false, so the month and
            // calendar-year spinners become VISIBLE and the quarter and tax-year spinners GONE;
            // QUARTER gives the reverse.
            quarterSpinnerVisibility = selectedIncrementQuarter ? View.VISIBLE : View.GONE;
            monthSpinnerVisibility = selectedIncrementMonth ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000000200L) != 0) {
            // Visibility is set on each include's root view, so the spinner together with its
            // label and container appears or disappears as a unit.
            this.endCalYearSpinner.getRoot().setVisibility(monthSpinnerVisibility);
            this.endMonthSpinner.getRoot().setVisibility(monthSpinnerVisibility);
            this.endQuarterSpinner.getRoot().setVisibility(quarterSpinnerVisibility);
            this.endTaxYearSpinner.getRoot().setVisibility(quarterSpinnerVisibility);
            // The increment spinner's own value is pushed here, under the same mask as the
            // visibility it controls, not in a separate block.
            this.incrementSpinner.setValue(selectedIncrement);
            this.startCalYearSpinner.getRoot().setVisibility(monthSpinnerVisibility);
            this.startMonthSpinner.getRoot().setVisibility(monthSpinnerVisibility);
            this.startQuarterSpinner.getRoot().setVisibility(quarterSpinnerVisibility);
            this.startTaxYearSpinner.getRoot().setVisibility(quarterSpinnerVisibility);
        }
        // Data set, mapping function and selected value are separate blocks with separate bits, so
        // replacing a list does not re-push an unchanged selection or mapping.
        if ((dirtyFlags & 0x1008000000L) != 0) {
            this.endCalYearSpinner.setDataSet(endCalYears);
        }
        if ((dirtyFlags & 0x1000100000L) != 0) {
            this.endCalYearSpinner.setItemMappingFunc(endCalYearMapping);
        }
        if ((dirtyFlags & 0x1000200000L) != 0) {
            this.endCalYearSpinner.setValue(selectedEndCalYear);
        }
        if ((dirtyFlags & 0x1000000400L) != 0) {
            this.endMonthSpinner.setDataSet(endMonths);
        }
        // Only the full-rebind bit triggers this block, so the hints are set at construction or
        // after invalidateAll, never by a setter.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // Strings come from the root view's resources at bind time. Five spinners get hints
            // here; the calendar-year and tax-year spinners get none in this class.
            this.endMonthSpinner.setHint(getRoot().getResources().getString(R.string.report_non_date_filter_custom_end));
            this.endQuarterSpinner.setHint(getRoot().getResources().getString(R.string.report_non_date_filter_custom_end));
            this.incrementSpinner.setHint(getRoot().getResources().getString(R.string.report_non_date_filter_custom_increment));
            this.startMonthSpinner.setHint(getRoot().getResources().getString(R.string.report_non_date_filter_custom_start));
            this.startQuarterSpinner.setHint(getRoot().getResources().getString(R.string.report_non_date_filter_custom_start));
        }
        if ((dirtyFlags & 0x1100000000L) != 0) {
            this.endMonthSpinner.setItemMappingFunc(endMonthMapping);
        }
        // Example: after setSelectedEndMonth, flags hold 0x4000, so 0x4000 & 0x1000004000 is
        // nonzero and this call runs, while blocks for other variables see zero and skip.
        if ((dirtyFlags & 0x1000004000L) != 0) {
            this.endMonthSpinner.setValue(selectedEndMonth);
        }
        if ((dirtyFlags & 0x1000400000L) != 0) {
            this.endQuarterSpinner.setDataSet(endQuarters);
        }
        if ((dirtyFlags & 0x1020000000L) != 0) {
            this.endQuarterSpinner.setItemMappingFunc(endQuarterMapping);
        }
        if ((dirtyFlags & 0x1000001000L) != 0) {
            this.endQuarterSpinner.setValue(selectedEndQuarter);
        }
        if ((dirtyFlags & 0x1000020000L) != 0) {
            this.endTaxYearSpinner.setDataSet(endTaxYears);
        }
        if ((dirtyFlags & 0x1040000000L) != 0) {
            this.endTaxYearSpinner.setItemMappingFunc(endTaxYearMapping);
        }
        // This start tax-year mapping block sits among the end tax-year blocks. Each block is
        // independent, so its position has no effect on the result.
        if ((dirtyFlags & 0x1001000000L) != 0) {
            this.startTaxYearSpinner.setItemMappingFunc(startTaxYearMapping);
        }
        if ((dirtyFlags & 0x1000010000L) != 0) {
            this.endTaxYearSpinner.setValue(selectedEndTaxYear);
        }
        if ((dirtyFlags & 0x1002000000L) != 0) {
            this.incrementSpinner.setDataSet(increments);
        }
        if ((dirtyFlags & 0x1004000000L) != 0) {
            this.incrementSpinner.setItemMappingFunc(incrementMapping);
        }
        if ((dirtyFlags & 0x1000040000L) != 0) {
            this.startCalYearSpinner.setDataSet(startCalYears);
        }
        // Mask 0x1800000000 combines the start calendar-year mapping bit 0x800000000 with the
        // full-rebind bit.
        if ((dirtyFlags & 0x1800000000L) != 0) {
            this.startCalYearSpinner.setItemMappingFunc(startCalYearMapping);
        }
        if ((dirtyFlags & 0x1080000000L) != 0) {
            this.startCalYearSpinner.setValue(selectedStartCalYear);
        }
        if ((dirtyFlags & 0x1200000000L) != 0) {
            this.startMonthSpinner.setDataSet(startMonths);
        }
        if ((dirtyFlags & 0x1400000000L) != 0) {
            this.startMonthSpinner.setItemMappingFunc(startMonthMapping);
        }
        if ((dirtyFlags & 0x1000008000L) != 0) {
            this.startMonthSpinner.setValue(selectedStartMonth);
        }
        if ((dirtyFlags & 0x1000000800L) != 0) {
            this.startQuarterSpinner.setDataSet(startQuarters);
        }
        if ((dirtyFlags & 0x1010000000L) != 0) {
            this.startQuarterSpinner.setItemMappingFunc(startQuarterMapping);
        }
        if ((dirtyFlags & 0x1000800000L) != 0) {
            this.startQuarterSpinner.setValue(selectedStartQuarter);
        }
        if ((dirtyFlags & 0x1000002000L) != 0) {
            this.startTaxYearSpinner.setDataSet(startTaxYears);
        }
        if ((dirtyFlags & 0x1000080000L) != 0) {
            this.startTaxYearSpinner.setValue(selectedStartTaxYear);
        }
        // Runs each include's pending bindings after the values above have been handed to it, so
        // the spinners render the new data in this same pass rather than waiting for their own
        // frame callback.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(incrementSpinner);
        executeBindingsOn(startMonthSpinner);
        executeBindingsOn(startCalYearSpinner);
        executeBindingsOn(startQuarterSpinner);
        executeBindingsOn(startTaxYearSpinner);
        executeBindingsOn(endMonthSpinner);
        executeBindingsOn(endCalYearSpinner);
        executeBindingsOn(endQuarterSpinner);
        executeBindingsOn(endTaxYearSpinner);
    }

    /**
     * No observable fields are tracked, so a change reported for any local field never marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
