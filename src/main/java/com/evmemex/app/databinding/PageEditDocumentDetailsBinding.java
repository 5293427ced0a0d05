/*
 * Declares what the document details page binds: a link button, an included document date binding
 * and an invoice number field, tied to a Document and a Locale through setters that a subclass
 * implements.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import com.evmemex.datastore.model.Document;

import java.util.Locale;

public abstract class PageEditDocumentDetailsBinding extends androidx.databinding.ViewDataBinding {
    protected Document mDocument;
    protected Locale mLocale;
    public final android.widget.Button buttonLink;
    public final IncludeInputFakeSpinnerBinding documentDate;
    public final com.evmemex.rebar.ui.components.textfield.TextField invoiceNumber;
    protected PageEditDocumentDetailsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.Button buttonLink
        , IncludeInputFakeSpinnerBinding documentDate
        , com.evmemex.rebar.ui.components.textfield.TextField invoiceNumber
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.buttonLink = buttonLink;
        this.documentDate = documentDate;
        this.invoiceNumber = invoiceNumber;
    }
    public abstract void setDocument(Document document);
    public abstract void setLocale(Locale locale);

    /**
     * Returns the last value passed to setDocument, held in mDocument; it is null until set.
     */
    @Nullable
    public Document getDocument() {
        return mDocument;
    }

    /**
     * Returns the last value passed to setLocale, held in mLocale; it is null until set.
     */
    @Nullable
    public Locale getLocale() {
        return mLocale;
    }
}
