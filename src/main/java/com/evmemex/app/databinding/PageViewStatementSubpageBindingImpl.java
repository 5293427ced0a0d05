/*
 * Fills a statement subpage's text views from four inputs: a statement, settings, a description
 * and a locale. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the fields and derives a money total, a statement date line
 * and a from–to date range. It then writes only the views whose inputs changed. During binding it
 * also sets a branch bit, so the range string is built only when a statement exists.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.DateExtKt;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.MoneyExtKt;
import com.evmemex.datastore.model.Settings;
import com.evmemex.invoice2goplus.R;
import com.evmemex.network.response.StatementsResponse;
import com.evmemex.widget.DatabindingKt;

import java.util.Currency;
import java.util.Locale;

public class PageViewStatementSubpageBindingImpl extends PageViewStatementSubpageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the balance due label is mapped by id without an expression; its slot 5 follows
        // slots 0 to 4, which hold the bound views.
        sViewsWithIds.put(R.id.balance_due_label, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageViewStatementSubpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageViewStatementSubpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: description is slot 1, subLine is slot
        // 2, subDescription is slot 3 and totalLabel is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subDescription.setTag(null);
        this.subLine.setTag(null);
        this.totalLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask used in executeBindings (0x1b, 0x13, 0x19, 0x14),
                // so a full invalidation recomputes every text.
                mDirtyFlags = 0x10L;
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
        // Four ids are routed to setters; any other id returns false.
        if (133 == variableId) {
            setStatement((com.evmemex.network.response.StatementsResponse.Statement) variable);
        }
        else if (257 == variableId) {
            setSettings((com.evmemex.datastore.model.Settings) variable);
        }
        else if (163 == variableId) {
            setStatementDescription((java.lang.CharSequence) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatement(@Nullable com.evmemex.network.response.StatementsResponse.Statement statement) {
        this.mStatement = statement;
        synchronized(this) {
            // The statement bit feeds both the total (mask 0x13) and the date texts (mask 0x19).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setSettings(@Nullable com.evmemex.datastore.model.Settings settings) {
        this.mSettings = settings;
        synchronized(this) {
            // Settings only affect the total, through the currency code.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    public void setStatementDescription(@Nullable java.lang.CharSequence statementDescription) {
        this.mStatementDescription = statementDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setLocale(@Nullable java.util.Locale locale) {
        this.mLocale = locale;
        synchronized(this) {
            // The locale affects only the date texts; the money total is formatted without it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes made while binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        StatementsResponse.Statement statement = mStatement;
        Settings settings = mSettings;
        CharSequence statementDescription = mStatementDescription;
        Locale locale = mLocale;
        long amountDue = 0;
        boolean statementNotNull = false;
        DateTimeZoneLess statementDate = null;
        String totalText = null;
        String subLineText = null;
        String clientStatementFromTo = null;
        String subDescriptionText = null;

        // Mask 0x1b joins the total and date masks, so the statement is read only when one of
        // those outputs is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x13L) != 0) {
                        // With a null statement, amountDue stays 0. For example, if only the
                        // settings change while the statement is null, the total becomes
                        // displayTextAsMoney(0, currencyCode).
                        if (statement != null) {
                                // read statement.getAmountDue()
                                amountDue = statement.getAmountDue();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        statementNotNull = (statement != null);
                        if(statementNotNull) {
                                // Bit 0x40 is set only for a non-null statement; it turns on the
                                // from–to range block further down in this same pass.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                        if (statement != null) {
                                // read statement.getStatementDate()
                                statementDate = statement.getStatementDate();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                Settings.Content settingsContent = null;
                DocumentPresetSettings documentPresetSettings = null;
                Currency currencyCode = null;
                // Each link in the chain settings, content, preset settings and currency code is
                // null-checked, so any missing link leaves currencyCode null for
                // displayTextAsMoney.
                if (settings != null) {
                        // read settings.getContent()
                        settingsContent = settings.getContent();
                }
                if (settingsContent != null) {
                        // read settingsContent.getDocumentPresetSettings()
                        documentPresetSettings = settingsContent.getDocumentPresetSettings();
                }
                if (documentPresetSettings != null) {
                        // read documentPresetSettings.getCurrencyCode()
                        currencyCode = documentPresetSettings.getCurrencyCode();
                }
                totalText = MoneyExtKt.displayTextAsMoney(amountDue, currencyCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // statementDate is still null here when there is no statement, and it is passed to
                // formatShort unchanged.
                subLineText = DateExtKt.formatShort(statementDate, locale);
        }
        // This block runs only when the statement, the locale or everything changed and the
        // statement is non-null.
        if ((dirtyFlags & 0x40L) != 0) {
                DateTimeZoneLess startDate = null;
                DateTimeZoneLess endDate = null;
                if (statement != null) {
                        endDate = statement.getEndDate();
                        startDate = statement.getStartDate();
                }
                String endDateText = DateExtKt.formatShort(endDate, locale);
                String startDateText = DateExtKt.formatShort(startDate, locale);
                // The format arguments go in the order start date, then end date.
                clientStatementFromTo = subDescription.getResources().getString(R.string.client_statement_from_to, startDateText, endDateText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Without a statement, the R.string.empty resource is used; clientStatementFromTo
                // is still null then, because the range block was skipped.
                subDescriptionText = (statementNotNull) ? clientStatementFromTo : subDescription.getResources().getString(R.string.empty);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The description is set as given, with no formatting.
            DatabindingKt.setText(this.description, statementDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            DatabindingKt.setText(this.subDescription, subDescriptionText);
            DatabindingKt.setText(this.subLine, subLineText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The total is refreshed when the statement, the settings or everything changed.
            DatabindingKt.setText(this.totalLabel, totalText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statement
        flag 1 (0x2L): settings
        flag 2 (0x4L): statementDescription
        flag 3 (0x8L): locale
        flag 4 (0x10L): null
        flag 5 (0x20L): statement != null ? clientStatementFromTo : empty
        flag 6 (0x40L): statement != null ? clientStatementFromTo : empty
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
