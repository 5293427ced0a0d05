/*
 * Declares what the document editing page binds: a set of views and five values (document, online
 * state, upload progress, upload label text and uploading flag). A subclass passes the concrete
 * views to the constructor and implements the setters. Those setters keep each value in the
 * protected fields and push it into the views. Callers change values only through the setters and
 * reach views through the public final fields.
 */
package com.evmemex.app.databinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;

public abstract class PageEditDocumentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the last value given to setDocument and is null until then. Writing this field or the
     * four below directly marks nothing dirty, so the views only pick the value up on some later
     * rebind.
     */
    protected Document mDocument;
    protected Boolean mIsOnline;
    protected Integer mUploadProgress;
    protected CharSequence mUploadText;
    protected Boolean mUploading;
    /**
     * The views are stored once at construction and never replaced, so a reference stays valid for
     * the life of the binding.
     */
    public final com.google.android.material.appbar.AppBarLayout appbarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.widget.RelativeLayout containerEditDetails;
    public final android.widget.ImageView containerEditDetailsPencil;
    public final android.widget.TextView containerEditDetailsSubtitle;
    public final android.widget.TextView containerEditDetailsTitle;
    public final androidx.recyclerview.widget.RecyclerView elementsList;
    public final android.widget.FrameLayout fabButton;
    public final HighEmphasisActionButtonXML fabNext;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.FrameLayout uploadBar;
    public final android.widget.TextView uploadLabel;
    /**
     * localFieldCount goes straight to ViewDataBinding. Each view argument is stored unchanged, so
     * which view lands in which field depends only on the caller's argument order.
     */
    protected PageEditDocumentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , android.widget.RelativeLayout containerEditDetails
        , android.widget.ImageView containerEditDetailsPencil
        , android.widget.TextView containerEditDetailsSubtitle
        , android.widget.TextView containerEditDetailsTitle
        , androidx.recyclerview.widget.RecyclerView elementsList
        , android.widget.FrameLayout fabButton
        , HighEmphasisActionButtonXML fabNext
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , android.widget.FrameLayout uploadBar
        , android.widget.TextView uploadLabel
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.appbarLayout = appbarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.containerEditDetails = containerEditDetails;
        this.containerEditDetailsPencil = containerEditDetailsPencil;
        this.containerEditDetailsSubtitle = containerEditDetailsSubtitle;
        this.containerEditDetailsTitle = containerEditDetailsTitle;
        this.elementsList = elementsList;
        this.fabButton = fabButton;
        this.fabNext = fabNext;
        this.toolbar = toolbar;
        this.uploadBar = uploadBar;
        this.uploadLabel = uploadLabel;
    }
    /**
     * In PageEditDocumentBindingImpl each of these setters stores the value and requests a rebind,
     * so the views change on the next binding pass, not during the call.
     */
    public abstract void setDocument(Document document);
    public abstract void setIsOnline(Boolean isOnline);
    public abstract void setUploadProgress(Integer uploadProgress);
    public abstract void setUploadText(CharSequence uploadText);
    public abstract void setUploading(Boolean uploading);
}
