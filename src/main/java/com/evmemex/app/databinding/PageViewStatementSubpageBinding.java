/*
 * Declares the views and bindable inputs of a statement subpage. Four text views are exposed as
 * final fields. Four protected variables (statement, settings, description text, locale) are
 * filled by a subclass's setters and read when it binds.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Settings;
import com.evmemex.network.response.StatementsResponse;

import java.util.Locale;

public abstract class PageViewStatementSubpageBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView subDescription;
    @NonNull
    public final TextView subLine;
    @NonNull
    public final TextView totalLabel;
    /**
     * These bindable fields stay null until their setters run; the binding code null-checks each
     * one before reading it.
     */
    @Bindable
    protected StatementsResponse.Statement mStatement;
    @Bindable
    protected Settings mSettings;
    @Bindable
    protected CharSequence mStatementDescription;
    @Bindable
    protected Locale mLocale;

    protected PageViewStatementSubpageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceDueLabel
        , TextView description
        , TextView subDescription
        , TextView subLine
        , TextView totalLabel
    ) {
        // The local field count passes through to the base binding; the subclass passes 0 because
        // it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.subDescription = subDescription;
        this.subLine = subLine;
        this.totalLabel = totalLabel;
    }
}
