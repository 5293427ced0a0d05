/*
 * Binds a checkbox row to five nullable inputs and makes the whole row clickable. Setters record a
 * value and a dirty bit. executeBindings reads the bits under the lock and updates only the
 * affected views. It substitutes defaults for nulls: one line for the subtitle limit, false for
 * checked and true for enabled. A click on the row goes through mCallback4 to
 * _internalCallbackOnClick, which finds the row's checkbox and hands it to performUserClick.
 */
package com.evmemex.app.databinding;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appboy.ui.R;
import com.evmemex.widget.ToggleExtKt;

public class IncludeInputCheckboxWithTextBindingImpl extends IncludeInputCheckboxWithTextBinding implements com.evmemex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public IncludeInputCheckboxWithTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four bound views: the root row, the checkbox, the title text view and the subtext text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeInputCheckboxWithTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evmemex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit. Besides forcing every block, it is the only
                // bit that attaches the click listener.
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
        // Routes by variable id, and unknown ids return false. The subtitle line limit and enabled
        // setters exist only on this class, so callers typed as the base binding reach them
        // through this method.
        if (252 == variableId) {
            setSubtitleMaxLine((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (250 == variableId) {
            setSubtext((java.lang.CharSequence) variable);
        }
        else if (77 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitleMaxLine(@Nullable java.lang.Integer SubtitleMaxLine) {
        this.mSubtitleMaxLine = SubtitleMaxLine;
        synchronized(this) {
            // Only the 0x21 block sees this bit, and that block updates mboundView3's maximum line
            // count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setSubtext(@Nullable java.lang.CharSequence Subtext) {
        this.mSubtext = Subtext;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered.
     */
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
        int subtitleMaxLineGetValue = 0;
        java.lang.Integer subtitleMaxLine = mSubtitleMaxLine;
        boolean checked = false;
        java.lang.Boolean checked1 = mChecked;
        java.lang.CharSequence text = mText;
        java.lang.CharSequence subtext = mSubtext;
        boolean enabledGetValue = false;
        java.lang.Boolean enabled = mEnabled;

        // A null limit falls back to one line: null gives maxLines 1, and 3 gives 3.
        if ((dirtyFlags & 0x21L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                if(subtitleMaxLine == null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read subtitleMaxLine?.getValue() ?: 1
                subtitleMaxLineGetValue = subtitleMaxLine == null ? 1 : subtitleMaxLine.intValue();
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read checked, unboxed to false when null
            checked = ViewDataBinding.safeUnbox(checked1);
        }
        // A null enabled value is read as true, so a row with no enabled value set passes true to
        // setEnabledCascade.
        if ((dirtyFlags & 0x30L) != 0) {

            if((dirtyFlags & 0x30L) != 0) {
                if(enabled == null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read enabled?.getValue() ?: true
            enabledGetValue = enabled == null ? true : enabled.booleanValue();
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.checkbox, checked);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on a full refresh, not on each
            // variable change.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, text);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView3.setMaxLines(subtitleMaxLineGetValue);
        }
        // Both helpers receive the same subtext on the same view, setText first and then
        // setTextOrHideIfEmpty.
        if ((dirtyFlags & 0x28L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, subtext);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView3, subtext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the clicked row; its checkbox gets toggled as if the user clicked it
        android.view.View view = callbackArg_0;
        boolean viewJavaLangObjectNull = false;

        // sourceId is not consulted because this binding registers a single listener. The lookup
        // searches the clicked view's own hierarchy, and the found view must be a CompoundButton
        // for the cast to succeed.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            android.view.View checkbox = ((android.view.View) view.findViewById(R.id.checkbox));
            ToggleExtKt.performUserClick((CompoundButton) checkbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitleMaxLine
        flag 1 (0x2L): checked
        flag 2 (0x4L): text
        flag 3 (0x8L): subtext
        flag 4 (0x10L): enabled
        flag 5 (0x20L): null
    flag mapping end*/
}
