/*
 * Binds a settings row, made of a card and an included switch-with-description layout, to three
 * variables: a new-badge flag, a feature highlight and a Toggle. Each setter stores its value,
 * sets its own dirty bit (badge 0x2, highlight 0x4, toggle 0x8) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, and pushes only the groups
 * whose bits are set into the card and the included binding. Bit 0x10 comes from invalidateAll and
 * is part of every group mask, so it forces a full pass. The included binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemSettingToggleBindingImpl extends ListItemSettingToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots are needed: slot 0 is the card root and slot 1 is the included layout,
        // which is attached under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_input_switch_with_description"},
            new int[] {1},
            new int[] { com.evmemex.invoice2goplus.R.layout.include_input_switch_with_description});
        // No views are found by id, so mapBindings collects only the tagged views and the include.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so any dirty check would pass before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView cardView;

    public ListItemSettingToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 2-element array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1, the included binding, to the base constructor.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag that mapBindings used to locate the card, which leaves the view's
        // tag free.
        this.cardView.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.toggleWrapper);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x10, and each group mask in executeBindings contains it, so this
                // single bit makes all three groups rebind.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        toggleWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or if the included binding still has
        // unapplied changes.
        if (toggleWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for any id this layout does
        // not declare; a value of the wrong type fails the cast.
        if (176 == variableId) {
            setNewBadge((Boolean) variable);
        }
        else if (91 == variableId) {
            setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (272 == variableId) {
            setToggle((com.evmemex.settings.types.Toggle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewBadge(Boolean NewBadge) {
        // The value is stored before the dirty bit is set, so a rebind that sees the bit also
        // reads the new value.
        this.mNewBadge = NewBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setFeatureHighlight(com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
        this.mFeatureHighlight = FeatureHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setToggle(com.evmemex.settings.types.Toggle Toggle) {
        this.mToggle = Toggle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean newBadge = mNewBadge;
        com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
        com.evmemex.settings.types.Toggle toggle = mToggle;

        boolean toggleDisabled;
        boolean toggleEnabled;
        java.lang.CharSequence toggleSummaryText;
        boolean contentEnabled;
        java.lang.CharSequence toggleTitle;
        int toggleSummaryLines;
        boolean isChecked;
        boolean isDisabled;
        boolean cardViewEnabled;
        boolean isDisabled1;
        toggleDisabled = false;
        toggleEnabled = false;
        toggleSummaryText = null;
        contentEnabled = false;
        toggleTitle = null;
        toggleSummaryLines = 0;
        isChecked = false;
        isDisabled = false;
        cardViewEnabled = false;
        isDisabled1 = false;

        // The toggle group runs for 0x8 or 0x10. If toggle is null, the reads are skipped and the
        // negations below give an enabled card, an enabled switch and enabled content, with a null
        // title and summary, 0 summary lines and unchecked.
        if ((dirtyFlags & 0x18L) != 0) {



                if (toggle != null) {
                    // read toggle.isDisabled
                    isDisabled1 = toggle.isDisabled();
                    // read toggle.getToggleDisabled
                    toggleDisabled = toggle.getToggleDisabled();
                    // read toggle.summaryText
                    toggleSummaryText = toggle.summaryText();
                    // read toggle.getSummaryLines
                    toggleSummaryLines = toggle.getSummaryLines();
                    // read toggle.getChecked
                    isChecked = toggle.getChecked();
                    // read toggle.isDisabled
                    isDisabled = toggle.isDisabled();
                    // read toggle.getTitle
                    toggleTitle = toggle.getTitle();
                }


                // read !toggle.isDisabled
                cardViewEnabled = !isDisabled;
                // read !toggle.getToggleDisabled
                toggleEnabled = !toggleDisabled;
                // read !toggle.isDisabled
                contentEnabled = !isDisabled1;
        }
        // Example: a toggle with isDisabled true and getToggleDisabled false gives cardViewEnabled
        // false and contentEnabled false, but toggleEnabled true.
        if ((dirtyFlags & 0x18L) != 0) {

                com.evmemex.widget.DatabindingKt.setEnabledCascade(this.cardView, cardViewEnabled);
                this.toggleWrapper.setText(toggleTitle);
                this.toggleWrapper.setDescription(toggleSummaryText);
                this.toggleWrapper.setSummaryLines(toggleSummaryLines);
                this.toggleWrapper.setChecked(isChecked);
                this.toggleWrapper.setEnabled(contentEnabled);
                this.toggleWrapper.setToggleEnabled(toggleEnabled);
        }
        // After setFeatureHighlight alone the flags are 0x4, which meets 0x14 but not 0x18 or
        // 0x12, so only the highlight is reapplied.
        if ((dirtyFlags & 0x14L) != 0) {

                this.toggleWrapper.setFeatureHighlight(featureHighlight);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.toggleWrapper.setNewBadge(newBadge);
        }
        // Runs the include's pending bindings now, so its views take the values set above within
        // this same pass.
        executeBindingsOn(toggleWrapper);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never cause a rebind.
        return false;
    }
}
