/*
 * Shows a Heading's title in the text view inside a card. setHeading stores the heading, sets bit
 * 0x1 and requests a rebind. executeBindings later reads the title, which is a StringInfo rather
 * than plain text, and passes it to a shared setText helper. Invalidation uses bit 0x2, and both
 * bits are tested together with mask 0x3.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.StringInfo;

public class ListItemSettingHeadingBindingImpl extends ListItemSettingHeadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;

    public ListItemSettingHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the card at index 0 and the text view at index 1. Both are found by binding
        // tags, since no view ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-rebind bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the heading variable id is accepted; other ids return false without touching any
        // state.
        if (107 == variableId) {
            setHeading((com.evmemex.settings.types.Heading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(com.evmemex.settings.types.Heading Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setHeading that arrives meanwhile leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.Heading heading = this.mHeading;
        StringInfo headingTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no heading the title stays null and is still passed on, so the text view is
                // updated either way.
                if (heading != null) {
                    // read heading.title
                    headingTitle = heading.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, headingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
