/*
 * Binds a ticket page made of a toolbar include, a large input include for the description, a hint
 * TextView, an attachment list and a floating action button to four variables. Setters each mark
 * one dirty bit and request a rebind. executeBindings snapshots and clears the bits, then uses a
 * resource string as the input's hint when the placeholder is null. It shows or hides the button
 * and list together according to attachmentAllowed, and writes hint to the separate TextView
 * rather than to the input. The input's validator and selection flag are set only on a full
 * invalidate.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageOpenTicketBindingImpl extends PageOpenTicketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root at slot 0 includes the toolbar, stored at slot 5. The LinearLayout
        // at slot 1 includes the description input, stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_temp_rebar"},
            new int[] {5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar_temp_rebar});
        sIncludes.setIncludes(1, 
            new String[] {"include_input_text_large"},
            new int[] {6},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_text_large});
        // With no id map, slots 2 to 4 are reached through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Binding of the included toolbar. No variable is passed to it, but it is invalidated and
     * executed together with this binding.
     */
    private final com.evmemex.app.databinding.IncludeToolbarTempRebarBinding mboundView01;

    public PageOpenTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageOpenTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 6 as description, slot 4 as fabButton and slot 3 as listAttachments to the
        // parent's final fields.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.description);
        this.fabButton.setTag(null);
        this.listAttachments.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarTempRebarBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes sure the first pass applies every bit, including the constant validator that is
        // set only under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this single bit reapplies all
                // values.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        description.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (description.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setPlaceholderText((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setDescriptionText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setAttachmentAllowed((boolean) variable);
        }
        else if (113 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceholderText(@Nullable java.lang.String PlaceholderText) {
        this.mPlaceholderText = PlaceholderText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable java.lang.String DescriptionText) {
        this.mDescriptionText = DescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setAttachmentAllowed(boolean AttachmentAllowed) {
        this.mAttachmentAllowed = AttachmentAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placeholderText = mPlaceholderText;
        java.lang.String descriptionText = mDescriptionText;
        boolean attachmentAllowed = mAttachmentAllowed;
        java.lang.String hint = mHint;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlaceholderText1 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlaceholderText = null;

        // This runs when the placeholder changed or on a full invalidate. For example, with
        // placeholderText null the null test is true, and the hint becomes the
        // help_center_open_ticket_desc string. Any non-null text is passed through as it is.
        if ((dirtyFlags & 0x22L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxPlaceholderText1 = (androidxDatabindingViewDataBindingSafeUnboxPlaceholderText = placeholderText) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPlaceholderText1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // falls back to the default description when no placeholder is set
                androidxDatabindingViewDataBindingSafeUnboxPlaceholderText = (androidxDatabindingViewDataBindingSafeUnboxPlaceholderText1) ? (getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.help_center_open_ticket_desc)) : (placeholderText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Only bit 0x4 or a full invalidate rewrites the text, so a change to the hint or to
            // attachments leaves the typed text alone.
            this.description.setText(descriptionText);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Uses the value derived above. Both blocks share mask 0x22, so the derived variable
            // is always assigned before it is read here.
            this.description.setHint(androidxDatabindingViewDataBindingSafeUnboxPlaceholderText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These settings are constants, so they run only under the invalidate bit 0x20 and
            // never on a variable change.
            this.description.setValidator(com.evmemex.validation.EditTextValidator.TICKET_DESCRIPTION);
            this.description.setSetSelection(true);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // One flag drives both views, so fabButton and the attachment list are always shown or
            // hidden together.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.fabButton, attachmentAllowed);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.listAttachments, attachmentAllowed);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Gated by 0x30, so this runs after setHint or on a full invalidate.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView2, hint);
        }
        // Included bindings run last, so they apply the text, hint and validator just pushed into
        // description.
        executeBindingsOn(mboundView01);
        executeBindingsOn(description);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): placeholderText
        flag 2 (0x4L): descriptionText
        flag 3 (0x8L): attachmentAllowed
        flag 4 (0x10L): hint
        flag 5 (0x20L): null
        flag 6 (0x40L): placeholderText != null
        flag 7 (0x80L): placeholderText == null
      flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is ignored.
        return false;
    }
}
