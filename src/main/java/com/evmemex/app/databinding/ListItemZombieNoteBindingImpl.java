/*
 * Binds a message to a note row. The text view in slot 1 shows the message, while the read-more
 * view in slot 2 is found by id and only exposed through the parent's field. setZombieMessage sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings converts the message to a String under the
 * 0x3 mask and writes it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class ListItemZombieNoteBindingImpl extends ListItemZombieNoteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The read-more view receives no expression, so it is located by id into slot 2.
        sViewsWithIds.put(R.id.zombie_read_more, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListItemZombieNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout (0), the message text view (1) and the read-more view
        // (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemZombieNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, which sets the message text to null when no message has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 295 is the only variable id this layout accepts. Any other id returns false.
        if (295 == variableId) {
            setZombieMessage((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZombieMessage(@Nullable java.lang.CharSequence ZombieMessage) {
        // Stores the message, sets bit 0x1, notifies observers of property 295, and schedules a
        // rebind.
        this.mZombieMessage = ZombieMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence zombieMessage = null;
        java.lang.String zombieMessageToString = null;

        synchronized(this) {
            // The snapshot and clear happen under the lock, so a message set during binding is
            // applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        zombieMessage = mZombieMessage;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read zombieMessage.toString()
                    zombieMessageToString = ((zombieMessage) != (null)) ? (zombieMessage.toString()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, zombieMessageToString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }
}
