/*
 * Fills three TextViews from an IReportsSummary entry through setTextOrHideIfEmpty, and sets the
 * third view's text colour. Each setter sets one dirty bit. executeBindings then picks its work by
 * bit: a new entry or a full refresh rewrites everything, while a new currency only reformats the
 * total. A colour change needs an undo path, so the constructor saves the total's starting
 * colours.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the parts the summary entry has; the total is formatted in the given currency and takes
 * the entry colour when it has one.
 */
public class IncludeComponentReportsSummaryBindingImpl extends IncludeComponentReportsSummaryBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Captured in the constructor before any binding pass, so it holds the layout's own colours
     * and lets the else branch undo a colour set for an earlier entry.
     */
    private final android.content.res.ColorStateList mboundView3DefaultTextColors;

    public IncludeComponentReportsSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots and no id table: the root at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeComponentReportsSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView3DefaultTextColors = this.mboundView3.getTextColors();
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks below, 0x6 and 0x7, so the first pass writes every view.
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
        // The currency and entry ids are matched in turn, and any other id returns false. An
        // object of the wrong type fails its cast.
        if (35 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else if (86 == variableId) {
            setEntry((com.evmemex.datastore.model.secondary.IReportsSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setEntry(@Nullable com.evmemex.datastore.model.secondary.IReportsSummary Entry) {
        // A new entry sets bit 0x2, which both the label block and the total block test.
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Currency currency = mCurrency;
        com.evmemex.datastore.model.secondary.IReportsSummary entry = mEntry;
        // Worked case: setCurrency alone gives 0x1. Since 0x1 & 0x6 is 0, the labels and colour
        // stay, and since 0x1 & 0x7 is 1, only the total is reformatted.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView1, entry != null && entry.getHasLabel() ? entry.getLabel() : null);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView2, entry != null && entry.getHasSublabel() ? entry.getSublabel() : null);
            if (entry != null && entry.getHasForegroundColor()) {
                // parseColor throws IllegalArgumentException when the string is not a colour it
                // recognises, so a malformed getForegroundColor value ends the pass there.
                this.mboundView3.setTextColor(android.graphics.Color.parseColor(entry.getForegroundColor()));
            } else {
                // Without this reset, a later entry with no colour would keep the colour set for
                // an earlier one.
                this.mboundView3.setTextColor(this.mboundView3DefaultTextColors);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null entry, or one whose getHasTotal is false, passes null, so nothing is
            // formatted. Otherwise getTotal is formatted with the current currency, which is still
            // null if setCurrency was never called.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView3, entry != null && entry.getHasTotal() ? com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(entry.getTotal(), currency) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): entry
        flag 2 (0x4L): null
    flag mapping end*/
}
