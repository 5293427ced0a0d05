/*
 * Binds hint and text to a spinner-styled text view and a second text view used as a label. The
 * text goes into the spinner view, and the label shows the hint only while text is present,
 * staying INVISIBLE while text is empty. The hint also becomes the spinner view's own hint. Each
 * setter marks a dirty bit, and executeBindings refreshes only the views tied to the changed
 * value.
 */
package com.evmemex.app.databinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeInputFakeSpinnerBindingImpl extends IncludeInputFakeSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeInputFakeSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three bound views: index 0 is the root, 1 the label and 2 the spinner view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputFakeSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.fakeSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both blocks below, since their masks 0x6 and 0x5 include it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a non-CharSequence value fails at the cast.
        if (113 == variableId) {
            setHint((java.lang.CharSequence) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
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
            // Bit 0x2 reaches only the text block, so the hint block is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textIsEmpty = false;
        java.lang.CharSequence hint = mHint;
        int mIterTextIsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.CharSequence text = mText;

        // TextUtils.isEmpty is true for null or zero length. Null or "" makes the label INVISIBLE,
        // while "abc" makes it VISIBLE. INVISIBLE keeps the label's space in the layout, unlike
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read TextUtils.isEmpty(text)
            textIsEmpty = TextUtils.isEmpty(text);
            if((dirtyFlags & 0x6L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE
                mIterTextIsEmptyViewINVISIBLEViewVISIBLE = (textIsEmpty) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // The text and the label's visibility are set in the same step, so the label follows each
        // text change.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.fakeSpinner, text);
            this.mboundView1.setVisibility(mIterTextIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same hint feeds both views: the spinner view's hint and the label's text.
            this.fakeSpinner.setHint(hint);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
