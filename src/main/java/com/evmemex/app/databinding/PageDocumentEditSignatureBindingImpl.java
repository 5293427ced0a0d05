/*
 * Binds the portrait signature editing layout to four values. Each setter stores its value, ORs in
 * its own dirty bit, notifies property observers and schedules a rebind. executeBindings then
 * copies and clears the bits and updates only the views whose inputs changed: draw mode drives the
 * clear button, name fills the text field, and locale with date gives the date text. The included
 * toolbar and date spinner bindings are invalidated, checked for pending work and executed along
 * with this one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Shows the clear button while drawing, the printed name and the signing date in the locale.
 */
public class PageDocumentEditSignatureBindingImpl extends PageDocumentEditSignatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the inner LinearLayout, 2 the clear button and 3 the name
        // text field; 4 is the toolbar included under slot 0, and 5 is the fake spinner included
        // under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"include_input_fake_spinner"},
            new int[] {5},
            new int[] {R.layout.include_input_fake_spinner});
        // The signature pad and the printed name layout are found by id into slots 6 and 7; no
        // binding expression touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signature_pad, 6);
        sViewsWithIds.put(R.id.printed_name, 7);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView4;

    public PageDocumentEditSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PageDocumentEditSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds an included binding object rather than a view, which is why the date
        // parameter is typed as IncludeInputFakeSpinnerBinding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.evmemex.widget.SignatureView) bindings[6]
            );
        // date is already assigned by the super constructor, so it can be registered as a child
        // binding before the other fields are filled.
        setContainedBinding(this.date);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each tagged view that gets bound has its lookup tag cleared once it is held.
        this.clearSignature.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 belongs to no variable, but it is in every mask that executeBindings tests
            // (0x14, 0x18, 0x13), so a full invalidation updates all three bound views.
            mDirtyFlags = 0x10L;
        }
        this.mboundView4.invalidateAll();
        this.date.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.date.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the numeric variable ids to the typed setters; any other id changes nothing and
        // returns false.
        if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else if (240 == variableId) {
            setSelectedDate((java.util.Date) variable);
        }
        else if (430 == variableId) {
            setDrawMode((java.lang.Boolean) variable);
        }
        else if (431 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSelectedDate(@Nullable java.util.Date SelectedDate) {
        this.mSelectedDate = SelectedDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setDrawMode(boolean DrawMode) {
        this.mDrawMode = DrawMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(430);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once into locals after the flags are taken, so each update in this
        // pass uses the same reading.
        java.util.Locale locale = mLocale;
        java.util.Date selectedDate = mSelectedDate;
        boolean drawMode = mDrawMode;
        java.lang.String name = mName;
        if ((dirtyFlags & 0x14L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.clearSignature, drawMode);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, name, true);
        }
        // A change to locale (0x1) or date (0x2), or a full invalidation (0x10), reformats the
        // date, and both values are passed every time.
        if ((dirtyFlags & 0x13L) != 0) {
            this.date.setText(com.evmemex.DateExtKt.formatLongAbbr(selectedDate, locale));
        }
        // Included bindings run after this binding's own views are set.
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.date);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locale
        flag 1 (0x2L): selectedDate
        flag 2 (0x4L): drawMode
        flag 3 (0x8L): name
        flag 4 (0x10L): null
    flag mapping end*/
}
