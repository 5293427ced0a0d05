/*
 * Binds a Material text field, its input layout and the root frame to five nullable values. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * takes and clears the bits so that it updates only the views whose inputs changed. Bit 0x20 marks
 * a full refresh, appears in every check, and is set by invalidateAll from the constructor. A null
 * input type falls back to 1, and a null enabled flag falls back to true.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInputTextBindingImpl extends IncludeInputTextBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone.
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
     * All bits stay set until the constructor narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public IncludeInputTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 is the input layout, and 2 is the edit text, which
        // is handed to the parent as editText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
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
                // Replaces the bits with 0x20. Every check in executeBindings includes that bit,
                // so all views are rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter sends to notifyPropertyChanged, and an unknown id
        // returns false.
        if (131 == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (289 == variableId) {
            setValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else if (113 == variableId) {
            setHint((java.lang.CharSequence) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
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
        // Bits are inputType 0x1, validator 0x2, hint 0x4, text 0x8 and enabled 0x10.
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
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
    public void setHint(@Nullable java.lang.CharSequence Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    /**
     * Reachable through setVariable with id 77, or directly on this subclass, since the parent
     * declares no setEnabled.
     */
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock the setters use keeps a change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputType = mInputType;
        com.evmemex.validation.EditTextValidator validator = mValidator;
        java.lang.CharSequence hint = mHint;
        java.lang.CharSequence text = mText;
        java.lang.Boolean enabled = mEnabled;

        boolean inputTypeJavaLangObjectNull = false;
        boolean enabledJavaLangObjectNull = false;
        int inputTypeValue = 0;
        boolean enabledJavaLangObjectEnabled = false;

        // Null is tested first so that the fallback below never unboxes null. For example, a null
        // inputType gives 1.
        if ((dirtyFlags & 0x21L) != 0) {

                // read inputType == null
                inputTypeJavaLangObjectNull = (inputType) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(inputTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read enabled == null
                enabledJavaLangObjectNull = (enabled) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
                // read inputType == null ? 1 : inputType
                inputTypeValue = ((inputTypeJavaLangObjectNull) ? (1) : (inputType));
        }
        // A null enabled resolves to true.
        if ((dirtyFlags & 0x30L) != 0) {
                // read enabled == null ? true : enabled
                enabledJavaLangObjectEnabled = ((enabledJavaLangObjectNull) ? (true) : (enabled));
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // setInputType runs only when getBuildSdkInt() returns 3 or more.
            if(getBuildSdkInt() >= 3) {

                this.editText.setInputType(inputTypeValue);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.evmemex.widget.DatabindingKt.setValidator(this.editText, validator);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on a text change (0x8) or a full refresh, and the helper's third argument is
            // always null here.
            com.evmemex.widget.DatabindingKt.setText(this.editText, text, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The enabled flag is applied to the root frame rather than to the edit text.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledJavaLangObjectEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The hint is set on the TextInputLayout, not on the edit text.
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
