/*
 * Declares the data binding base for the client profile quick action row: five text views for
 * calling, emailing, messaging and adding an email or number, plus a bindable ActionableClient
 * that subclasses bind through setActionableClient.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.ActionableClient;

public abstract class IncludeClientProfileQuickActionBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final TextView actionAddEmail;
    @NonNull
    public final TextView actionAddNumber;
    @NonNull
    public final TextView actionQuickCall;
    @NonNull
    public final TextView actionQuickEmail;
    @NonNull
    public final TextView actionQuickMessage;

    // variables
    @Bindable
    protected ActionableClient mActionableClient;


    // setters

    public abstract void setActionableClient(@Nullable ActionableClient pActionableClient);

    /**
     * Views are located by the subclass and passed in; the constructor only stores them and hands
     * bindingComponent, root and mLocalFieldCount to ViewDataBinding.
     */
    protected IncludeClientProfileQuickActionBinding(Object bindingComponent,
                                                 View root,
                                                 int mLocalFieldCount,
                                                 TextView actionAddEmail,
                                                 TextView actionAddNumber,
                                                 TextView actionQuickCall,
                                                 TextView actionQuickEmail,
                                                 TextView actionQuickMessage

    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.actionAddEmail = actionAddEmail;
        this.actionAddNumber = actionAddNumber;
        this.actionQuickCall = actionQuickCall;
        this.actionQuickEmail = actionQuickEmail;
        this.actionQuickMessage = actionQuickMessage;
    }

}
