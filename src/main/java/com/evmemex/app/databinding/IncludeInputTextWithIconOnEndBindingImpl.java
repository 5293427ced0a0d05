/*
 * Binds seven values into a TextInputEditText and an ImageButton inside a LinearLayout root. Each
 * setter stores a value, sets one bit from 0x1 to 0x40, notifies observers and requests a rebind,
 * while invalidateAll sets only 0x80. executeBindings takes and clears the bits under the lock and
 * rewrites only the properties whose own bit, or 0x80, is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Pushes the input model values into the edit text and the end button.
 */
public class IncludeInputTextWithIconOnEndBindingImpl extends IncludeInputTextWithIconOnEndBinding {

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

    public IncludeInputTextWithIconOnEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root goes in 0, the edit text in 1 and the button in 2, and the base
        // constructor takes the button first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeInputTextWithIconOnEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 marks everything, because each mask in executeBindings includes that
            // bit.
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
        if (113 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (131 == variableId) {
            // The value is cast to Integer and unboxed into the int setter, so this id and the two
            // image ids need non-null values; the enabled id likewise needs a non-null Boolean.
            setInputType((java.lang.Integer) variable);
        }
        else if (289 == variableId) {
            setValidator((com.evmemex.validation.EditTextValidator) variable);
        }
        else if (403 == variableId) {
            setImageButtonEnabled((java.lang.Boolean) variable);
        }
        else if (121 == variableId) {
            setImageRes((java.lang.Integer) variable);
        }
        else if (404 == variableId) {
            setImageTint((java.lang.Integer) variable);
        }
        else {
            // An unknown id leaves all state unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under 113, the same id that setVariable maps to setHint.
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
    public void setInputType(int InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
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
    public void setImageButtonEnabled(boolean ImageButtonEnabled) {
        this.mImageButtonEnabled = ImageButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(403);
        super.requestRebind();
    }
    @Override
    public void setImageRes(int ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setImageTint(int ImageTint) {
        this.mImageTint = ImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set by a setter during this
            // pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        java.lang.CharSequence text = mText;
        int inputType = mInputType;
        com.evmemex.validation.EditTextValidator validator = mValidator;
        boolean imageButtonEnabled = mImageButtonEnabled;
        int imageRes = mImageRes;
        int imageTint = mImageTint;
        // Each property has its own mask. For example, after setImageTint the flags are 0x40: 0x40
        // & 0xc0 is non-zero, but every other mask gives 0, so only the tint is applied again.
        if ((dirtyFlags & 0x81L) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The selection argument is fixed to true here, whereas the large input binds it as a
            // variable.
            com.evmemex.widget.DatabindingKt.setText(this.editText, text, true);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The bound value replaces the whole input type, so with the default of 0 the field
            // gets input type 0 until a caller sets one.
            this.editText.setInputType(inputType);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.evmemex.widget.DatabindingKt.setValidator(this.editText, validator);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // On every full rebind the stored flag, false by default, is passed to visibleOrGone
            // again.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.button, imageButtonEnabled);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A zero resource id is skipped, so the default, or an id set back to 0, keeps
            // whatever drawable the button already shows.
            if (imageRes != 0) {
                com.evmemex.widget.DatabindingKt.setImageDrawable(this.button, imageRes);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Unlike the image, the tint is applied even when it is 0.
            com.evmemex.widget.DatabindingKt.setColorTint(this.button, imageTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): text
        flag 2 (0x4L): inputType
        flag 3 (0x8L): validator
        flag 4 (0x10L): imageButtonEnabled
        flag 5 (0x20L): imageRes
        flag 6 (0x40L): imageTint
        flag 7 (0x80L): null
    flag mapping end*/
}
