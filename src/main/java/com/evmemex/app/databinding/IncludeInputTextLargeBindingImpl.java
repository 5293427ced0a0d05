/*
 * Binds seven values into a TextInputEditText inside a LinearLayout root. Each setter stores its
 * value, sets one bit from 0x1 to 0x40, notifies observers under the id that setVariable maps to
 * it, and requests a rebind; invalidateAll sets bit 0x80 instead. executeBindings takes and clears
 * the bits under the lock, then updates only the properties whose own bit, or 0x80, is set, so
 * unchanged properties are not written again.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Pushes hint, text, validator, input flags and line limits into the edit text. The text is
 * written through the data-binding setter so text watchers can skip it.
 */
public class IncludeInputTextLargeBindingImpl extends IncludeInputTextLargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeInputTextLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout goes in 0 and the edit text in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeInputTextLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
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
        // Each id matched here is the one its setter passes to notifyPropertyChanged; an unmatched
        // id returns false.
        if (113 == variableId) {
            setHint((java.lang.CharSequence) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (401 == variableId) {
            setSetSelection((java.lang.Boolean) variable);
        }
        else if (289 == variableId) {
            setValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else if (90 == variableId) {
            // The boxed value is unboxed into the int setter, so this id expects a non-null
            // Integer.
            setExtraInputTypeFlags((java.lang.Integer) variable);
        }
        else if (402 == variableId) {
            setMinLines((java.lang.Integer) variable);
        }
        else if (168 == variableId) {
            setMaxLines((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.CharSequence Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setSetSelection(@Nullable java.lang.Boolean SetSelection) {
        this.mSetSelection = SetSelection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable com.evmemex.validation.EditTextValidator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setExtraInputTypeFlags(int ExtraInputTypeFlags) {
        this.mExtraInputTypeFlags = ExtraInputTypeFlags;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setMinLines(@Nullable java.lang.Integer MinLines) {
        this.mMinLines = MinLines;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(402);
        super.requestRebind();
    }
    @Override
    public void setMaxLines(@Nullable java.lang.Integer MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets new bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence hint = mHint;
        java.lang.CharSequence text = mText;
        java.lang.Boolean setSelection = mSetSelection;
        com.evmemex.validation.EditTextValidator validator = mValidator;
        int extraInputTypeFlags = mExtraInputTypeFlags;
        java.lang.Integer minLines = mMinLines;
        java.lang.Integer maxLines = mMaxLines;
        // Each check tests the property's own bit plus 0x80. For example, after setHint the flags
        // are 0x1: 0x1 & 0x81 is non-zero, while every other mask gives 0, so only the hint is
        // written.
        if ((dirtyFlags & 0x81L) != 0) {
            this.editText.setHint(hint);
        }
        // Mask 0x86 joins text (0x2) and setSelection (0x4), so a change to either one rewrites
        // the text along with the flag; for example, flags of 0x4 alone give 0x4 & 0x86 = 0x4.
        if ((dirtyFlags & 0x86L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.editText, text, setSelection);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The helper is called even when the validator is null, so handling of null is left to
            // the helper.
            com.evmemex.widget.DatabindingKt.setValidator(this.editText, validator);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The multi-line text class is always set, and the extra flags are ORed on top, so a
            // caller can add flags but cannot remove these two; with the default of 0, the type is
            // exactly TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE.
            this.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE | extraInputTypeFlags);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Min and max lines have separate bits, 0x20 and 0x40, so each limit is applied only
            // when it changes or the whole binding is invalidated.
            com.evmemex.widget.DatabindingKt.setMinLinesIfNeeded(this.editText, minLines);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            com.evmemex.widget.DatabindingKt.setMaxLinesIfNeeded(this.editText, maxLines);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): text
        flag 2 (0x4L): setSelection
        flag 3 (0x8L): validator
        flag 4 (0x10L): extraInputTypeFlags
        flag 5 (0x20L): minLines
        flag 6 (0x40L): maxLines
        flag 7 (0x80L): null
    flag mapping end*/
}
