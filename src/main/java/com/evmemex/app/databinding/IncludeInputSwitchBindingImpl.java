/*
 * Binds a checked state, label text and enabled flag onto a three-view layout: a root
 * LinearLayout, a TextView label and the toggle switch. Setters store the value, set one bit of
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits and
 * updates only the views whose inputs changed, or all of them after invalidate-all. The enabled
 * flag is resolved to a plain boolean, with null treated as enabled, and cascaded from the root
 * layout.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInputSwitchBindingImpl extends IncludeInputSwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeInputSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views come back from mapBindings: index 0 is the LinearLayout, 1 the label
        // TextView and 2 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeInputSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here invalidate-all is bit 0x8, one bit lower than in the quantity and spinner
                // bindings, because this layout has three variables. The bit appears in every mask
                // checked in executeBindings.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false. A known id with a value of another type fails in the cast.
        if (25 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    /**
     * This is not an override because the parent declares no setEnabled. It is reachable only
     * through setVariable with the enabled id or through this concrete type.
     */
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked block, so a setter racing with this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.CharSequence text = mText;
        java.lang.Boolean enabled = mEnabled;
        boolean checkedBoolean = false;
        boolean enabledJavaLangObjectNull = false;
        boolean enabledJavaLangObjectNullEnabled = false;

        // 0x9 is checked (0x1) or invalidate-all (0x8). safeUnbox turns a null checked into false,
        // so the switch shows unchecked.
        if ((dirtyFlags & 0x9L) != 0) {

                // read checked
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // 0xc is enabled (0x4) or invalidate-all. A null enabled resolves to true and any other
        // value passes through; for example, Boolean.FALSE gives false.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read enabled == null
                    enabledJavaLangObjectNull = (enabled) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(enabledJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read enabled == null ? !enabled : enabled == null ? true : enabled
                    enabledJavaLangObjectNullEnabled = ((enabledJavaLangObjectNull) ? (!((enabled) != null ? enabled : false)) : ((((enabled) == (null)) ? (true) : (enabled))));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledJavaLangObjectNullEnabled);
        }
        // 0xa is text (0x2) or invalidate-all. For example, setText sets only 0x2, which fails
        // both 0x9 and 0xc, so just the label is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.toggle, checkedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): text
        flag 2 (0x4L): enabled
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): enabled != null
        flag 5 (0x20L): enabled == null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }
}
