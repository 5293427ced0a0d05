/*
 * Binds a page made of a toolbar include, a large text-input include (content), a description
 * TextView and a footer TextView to six variables: validator, value, extra input type flags,
 * footer text, description and hint. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies its property id and schedules a rebind. executeBindings later reads and clears those
 * bits under the object lock and pushes only the changed values into content or the two text
 * views. invalidateAll sets a bit that every mask in executeBindings also tests, so a single pass
 * refreshes everything. Both included bindings then run their own pass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageOpenTextFieldBindingImpl extends PageOpenTextFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0 (the root) includes the toolbar layout, whose binding is
        // stored at slot 4. Slot 2 (the FrameLayout) includes the large text input, whose binding
        // is stored at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"include_input_text_large"},
            new int[] {5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_text_large});
        // No ids are mapped, so slots that are not filled by an include are found through the
        // binding tags that mapBindings reads from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included toolbar. No variable is passed to it here, yet it is invalidated,
     * checked for pending work and executed together with this binding.
     */
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView01;

    public PageOpenTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a six-slot array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageOpenTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field and hands the parent the input include at slot 5 as content and
        // the TextView at slot 3 as footer.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers content as a child binding of this one; the toolbar binding is registered the
        // same way below.
        setContainedBinding(this.content);
        this.footer.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Every value is marked stale, so the first executeBindings sets all views, including with
        // null or zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x80 alone is enough
                // because each mask in executeBindings includes it, for example 0x84 for value and
                // 0xc0 for hint.
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        content.invalidateAll();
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
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            setValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else if (290 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (90 == variableId) {
            setExtraInputTypeFlags((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setFooterText((java.lang.CharSequence) variable);
        }
        else if (47 == variableId) {
            setDescription((java.lang.String) variable);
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
    public void setValidator(@Nullable com.evmemex.validation.EditTextValidator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    @Override
    public void setExtraInputTypeFlags(int ExtraInputTypeFlags) {
        this.mExtraInputTypeFlags = ExtraInputTypeFlags;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setFooterText(@Nullable java.lang.CharSequence FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        com.evmemex.validation.EditTextValidator validator = mValidator;
        java.lang.String value = mValue;
        int extraInputTypeFlags = mExtraInputTypeFlags;
        java.lang.CharSequence footerText = mFooterText;
        java.lang.String description = mDescription;
        java.lang.String hint = mHint;
        if ((dirtyFlags & 0x88L) != 0) {

            this.content.setExtraInputTypeFlags(extraInputTypeFlags);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.content.setText(value);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.content.setHint(hint);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.content.setValidator(validator);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The footer and the description TextView go through the same helper,
            // setTextOrHideIfEmpty, and each is gated by its own bit, 0x10 or 0x20.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.footer, footerText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView1, description);
        }
        // Included bindings run after this binding's values are pushed, so content applies the new
        // text, hint and validator in this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): validator
        flag 2 (0x4L): value
        flag 3 (0x8L): extraInputTypeFlags
        flag 4 (0x10L): footerText
        flag 5 (0x20L): description
        flag 6 (0x40L): hint
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field ever marks this binding
        // dirty.
        return false;
    }
}
