/*
 * Binds a quick action row to one ActionableClient. setActionableClient stores the client, sets
 * dirty bit 0x1 and requests a rebind. executeBindings reads getHasPhoneOrMobile and getHasEmail
 * once and uses them to set the visibility of five action views. The call and message actions
 * follow the phone flag and the add number action follows its inverse. The email action follows
 * the email flag and the add email action follows its inverse. A null client counts as having
 * neither a phone nor an email.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows call and message when the client has a phone or mobile number, otherwise the add number
 * action; likewise email against add email.
 */
public class IncludeClientProfileQuickActionBindingImpl extends IncludeClientProfileQuickActionBinding {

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

    public IncludeClientProfileQuickActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five TextViews matched through their layout tags, since no ids
        // are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeClientProfileQuickActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor's parameter order differs from the slot order, which is why the
        // indices run 5, 3, 1, 4, 2. The five setTag calls below clear each view's lookup tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionQuickCall.setTag(null);
        this.actionQuickMessage.setTag(null);
        this.actionAddNumber.setTag(null);
        this.actionQuickEmail.setTag(null);
        this.actionAddEmail.setTag(null);
        setRootTag(root);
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
        // Only id 400, the one also sent to notifyPropertyChanged, is accepted. The cast throws
        // ClassCastException if an object of a different type is passed.
        if (400 == variableId) {
            setActionableClient((com.evmemex.datastore.model.ActionableClient) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionableClient(@Nullable com.evmemex.datastore.model.ActionableClient ActionableClient) {
        this.mActionableClient = ActionableClient;
        synchronized(this) {
            // Bit 0x1 records that the client changed, while invalidateAll uses 0x2, and
            // executeBindings rebinds on either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(400);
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
        com.evmemex.datastore.model.ActionableClient actionableClient = mActionableClient;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each flag is computed once, so paired views always receive opposite values. With a
            // null client both flags are false, and true goes only to the add number and add email
            // views.
            boolean hasPhone = actionableClient != null && actionableClient.getHasPhoneOrMobile();
            boolean hasEmail = actionableClient != null && actionableClient.getHasEmail();
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.actionQuickCall, hasPhone);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.actionQuickMessage, hasPhone);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.actionAddNumber, !hasPhone);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.actionQuickEmail, hasEmail);
            // Example: a client with an email but no phone or mobile passes false to call and
            // message, true to add number, true to email and false to add email.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.actionAddEmail, !hasEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionableClient
        flag 1 (0x2L): null
    flag mapping end*/
}
