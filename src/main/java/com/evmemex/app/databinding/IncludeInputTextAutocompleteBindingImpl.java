/*
 * Binds an autocomplete text field, its surrounding input layout and the root frame to six
 * nullable values. Each setter records a value, marks one bit in mDirtyFlags and schedules a
 * rebind. executeBindings takes and clears the bits and updates only what changed. Bit 0x40 is the
 * full-refresh bit, is part of every check, and is set by invalidateAll from the constructor. A
 * null input type or completion threshold falls back to 1, and a null enabled flag counts as true.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInputTextAutocompleteBindingImpl extends IncludeInputTextAutocompleteBinding  {

    /**
     * Both tables are null because there are no included layouts and no views found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public IncludeInputTextAutocompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 is the input layout, and 2 is the autocomplete view,
        // which goes to the parent as editText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputTextAutocompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[2]
            );
        // Tags are cleared once each view has been taken from the array.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every check in executeBindings includes 0x40, so this single bit rebinds all
                // views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is still waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match each setter's notifyPropertyChanged call. An unknown id returns false, and
        // a value of the wrong type fails at its cast.
        if (131 == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setCompletionThreshold((java.lang.Integer) variable);
        }
        else if (289 == variableId) {
            setValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else if (113 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        // Bits per property are inputType 0x1, completionThreshold 0x2, validator 0x4, hint 0x8,
        // text 0x10 and enabled 0x20. The bit order differs from the order in which the setters
        // appear.
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setCompletionThreshold(@Nullable java.lang.Integer CompletionThreshold) {
        this.mCompletionThreshold = CompletionThreshold;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable com.evmemex.validation.EditTextValidator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputType = mInputType;
        java.lang.Integer completionThreshold = mCompletionThreshold;
        com.evmemex.validation.EditTextValidator validator = mValidator;
        java.lang.String hint = mHint;
        java.lang.String text = mText;
        java.lang.Boolean enabled = mEnabled;

        boolean inputTypeJavaLangObjectNull = false;
        boolean completionThresholdJavaLangObjectNull = false;
        boolean enabledJavaLangObjectNull = false;
        int inputTypeValue = 0;
        int completionThresholdValue = 0;
        boolean enabledJavaLangObjectEnabled = false;

        // The null result is tested first so that the fallback below never unboxes null.
        if ((dirtyFlags & 0x41L) != 0) {

                // read inputType == null
                inputTypeJavaLangObjectNull = (inputType) == (null);
            if((dirtyFlags & 0x41L) != 0) {
                if(inputTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // read completionThreshold == null
                completionThresholdJavaLangObjectNull = (completionThreshold) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(completionThresholdJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read enabled == null
                enabledJavaLangObjectNull = (enabled) == (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // For example, a null inputType gives 1; any other value is used unchanged.
        if ((dirtyFlags & 0x41L) != 0) {
                // read inputType == null ? 1 : inputType
                inputTypeValue = ((inputTypeJavaLangObjectNull) ? (1) : (inputType));
        }
        // A null threshold likewise becomes 1.
        if ((dirtyFlags & 0x42L) != 0) {
                // read completionThreshold == null ? 1 : completionThreshold
                completionThresholdValue = ((completionThresholdJavaLangObjectNull) ? (1) : (completionThreshold));
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read enabled == null ? true : enabled
                enabledJavaLangObjectEnabled = ((enabledJavaLangObjectNull) ? (true) : (enabled));
        }

        if ((dirtyFlags & 0x42L) != 0) {

            com.evmemex.widget.DatabindingKt.setAutocompleteThreshold(this.editText, completionThresholdValue);
        }
        // Mask 0x50 reruns this step only on a text change or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.editText, text);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // setInputType is called only when getBuildSdkInt() reports 3 or more.
            if(getBuildSdkInt() >= 3) {

                this.editText.setInputType(inputTypeValue);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.evmemex.widget.DatabindingKt.setValidator(this.editText, validator);
        }
        // The enabled flag goes to the root frame, not directly to the text view, with null
        // treated as true.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledJavaLangObjectEnabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The hint is set on the TextInputLayout, not on the text view itself.
            this.mboundView1.setHint(hint);
        }
    }

    /**
     * Always returns false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
