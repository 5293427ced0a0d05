/*
 * Shows the footer's title in a text view. setFooter stores the footer, raises bit 0x1 and
 * requests a rebind, and executeBindings then reads the title and writes it. The four buttons are
 * only located by view id and handed to the base class; this class never writes to them.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemSettingFooterBindingImpl extends ListItemSettingFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to slots 2 through 5. The title sits in slot 1 because it is found by its
        // binding tag, not by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_source_licenses, 2);
        sViewsWithIds.put(R.id.tos, 3);
        sViewsWithIds.put(R.id.privacy, 4);
        sViewsWithIds.put(R.id.do_not_sell, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public ListItemSettingFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemSettingFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // do_not_sell comes from slot 5 yet is the first argument.
        super(bindingComponent, root, 0
            , (com.evmemex.gemini.interop.LowEmphasisActionButtonXML) bindings[5]
            , (com.evmemex.gemini.interop.LowEmphasisActionButtonXML) bindings[2]
            , (com.evmemex.gemini.interop.LowEmphasisActionButtonXML) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.evmemex.gemini.interop.LowEmphasisActionButtonXML) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. setFooter raises 0x1, and mask 0x3 covers both
                // bits.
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
        // Only the footer variable id is handled; any other id yields false.
        if (94 == variableId) {
            setFooter((com.evmemex.settings.types.LegalAndLicensesFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(com.evmemex.settings.types.LegalAndLicensesFooter Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.LegalAndLicensesFooter footer = this.mFooter;
        java.lang.CharSequence footerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null footer leaves the title null, and that null is still passed on to the
                // text view.
                if (footer != null) {
                    // read footer.title
                    footerTitle = footer.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.title, footerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
