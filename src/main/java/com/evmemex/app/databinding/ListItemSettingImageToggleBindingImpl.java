/*
 * Binds one image-toggle setting item onto a card whose content is an included
 * switch-with-description layout. Callers hand in the setting with setImageToggle or setVariable;
 * that records the object, sets a dirty bit and asks for a rebind. executeBindings later copies
 * the setting's image, title, summary, line count, highlighted feature, checked state and enabled
 * state into the included binding and enables or disables the whole card. The included binding
 * keeps its own dirty state, so invalidation, pending checks and execution are all passed on to
 * it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemSettingImageToggleBindingImpl extends ListItemSettingImageToggleBinding  {

    /**
     * Layout-include table for the root view at slot 0: one included layout is placed in slot 1 of
     * the bindings array, and the size 2 matches the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_input_switch_with_description"},
            new int[] {1},
            new int[] {R.layout.include_input_switch_with_description});
        // No views are collected by id alone; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemSettingImageToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 2-slot array: slot 0 is the card, slot
        // 1 is the included switch binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingImageToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the parent's toggleWrapper field; the cast fails if the include is not of
        // that binding type.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the layout's binding marker from the card so it is not mistaken
        // for another bound root.
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven by this
        // binding rather than on their own.
        setContainedBinding(this.toggleWrapper);
        setRootTag(root);
        // Marks everything dirty so the first frame shows the current values, even when no setting
        // has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; executeBindings tests 0x6, which covers both it
                // and the 0x2 bit set by setImageToggle.
                mDirtyFlags = 0x4L;
        }
        // The include has its own dirty flags, so it must be invalidated separately or it would
        // keep stale values.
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
        // Work still waiting in the included binding counts as pending here too.
        if (toggleWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 124 is the only variable id this binding accepts; any other id leaves state unchanged
        // and returns false so the caller knows it was not consumed.
        if (124 == variableId) {
            setImageToggle((com.evmemex.settings.types.ImageToggle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageToggle(@Nullable com.evmemex.settings.types.ImageToggle ImageToggle) {
        this.mImageToggle = ImageToggle;
        synchronized(this) {
            // The field is written before the bit is set, so a rebind that sees the bit also sees
            // the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so a setter running during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageToggle
        com.evmemex.settings.types.ImageToggle imageToggle = mImageToggle;
        // imageToggle.disabled
        boolean imageToggleDisabled = false;
        // imageToggle.imageResource
        int imageToggleImageResource = 0;
        // imageToggle.title
        java.lang.CharSequence imageToggleTitle = null;
        // !imageToggle.disabled
        boolean imageToggleEnabledJavaLangBooleanFalseToBooleanBoolean = false;
        // imageToggle.summaryLines
        int imageToggleSummaryLines = 0;
        // !imageToggle.disabled
        boolean imageToggleEnabled = false;
        // imageToggle.summary
        java.lang.CharSequence imageToggleSummary = null;
        // imageToggle.disabled
        boolean imageToggleDisabled2 = false;
        // imageToggle.highlightedFeature
        com.evmemex.datastore.model.Feature.Name imageToggleHighlightedFeature = null;
        // imageToggle.checked
        boolean imageToggleChecked = false;

        // Example: after only setImageToggle the flags are 0x2, and 0x2 & 0x6 is 0x2, so the reads
        // below run.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null setting every local keeps its default: no title or summary, resource
                // 0, unchecked, and enabled, because disabled stays false.
                if (imageToggle != null) {
                    // read imageToggle.disabled
                    imageToggleDisabled = imageToggle.isDisabled();
                    // read imageToggle.imageResource
                    imageToggleImageResource = imageToggle.getImageResource();
                    // read imageToggle.title
                    imageToggleTitle = imageToggle.getTitle();
                    // read imageToggle.summaryLines
                    imageToggleSummaryLines = imageToggle.getSummaryLines();
                    // read imageToggle.summary
                    imageToggleSummary = imageToggle.getSummary();
                    // read imageToggle.disabled
                    imageToggleDisabled2 = imageToggle.isDisabled();
                    // read imageToggle.highlightedFeature
                    imageToggleHighlightedFeature = imageToggle.getHighlightedFeature();
                    // read imageToggle.checked
                    imageToggleChecked = imageToggle.getChecked();
                }

                // read !imageToggle.disabled
                imageToggleEnabled = !imageToggleDisabled;
                // read !imageToggle.disabled
                imageToggleEnabledJavaLangBooleanFalseToBooleanBoolean = !(imageToggleDisabled2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Enables or disables the card as a whole, based on the same disabled flag the switch
            // uses.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, imageToggleEnabled);
            this.toggleWrapper.setImageRes(imageToggleImageResource);
            this.toggleWrapper.setText(imageToggleTitle);
            this.toggleWrapper.setDescription(imageToggleSummary);
            this.toggleWrapper.setChecked(imageToggleChecked);
            this.toggleWrapper.setEnabled(imageToggleEnabledJavaLangBooleanFalseToBooleanBoolean);
            this.toggleWrapper.setSummaryLines(imageToggleSummaryLines);
            this.toggleWrapper.setFeatureHighlight(imageToggleHighlightedFeature);
        }
        // Runs the include's own pending bindings now, so the values set just above appear in this
        // same pass.
        executeBindingsOn(toggleWrapper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind; only the setter
        // does.
        return false;
    }
}
