/*
 * Declares the view references and two bindable boolean flags for the document preview page. The
 * setters are left to a concrete subclass, which turns the flags into view visibility.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PagePreviewDocumentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomSheet;
    @NonNull
    public final android.widget.TextView btnPreview;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    public final android.widget.FrameLayout rendererContainer;
    @NonNull
    public final android.widget.FrameLayout subpageContainer;
    @NonNull
    public final android.widget.TextView unsupportedDocAction;
    @NonNull
    public final android.widget.TextView unsupportedDocMessage;
    /**
     * When true, the subclass shows the unsupported-document message and action views; when false,
     * it hides both.
     */
    @Bindable
    protected boolean mUnsupportedDoc;
    /**
     * Inverted in the subclass: true hides the bottom sheet and false shows it.
     */
    @Bindable
    protected boolean mPreviewIsFullScreen;

    /**
     * Receives the mapped views in the order the subclass casts them from its bindings array; the
     * order must match that list.
     */
    protected PagePreviewDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomSheet
        , android.widget.TextView btnPreview
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , android.widget.FrameLayout previewButtonContainer
        , android.widget.FrameLayout rendererContainer
        , android.widget.FrameLayout subpageContainer
        , androidx.core.widget.NestedScrollView subpageScrollContainer
        , android.widget.TextView unsupportedDocAction
        , android.widget.TextView unsupportedDocMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.btnPreview = btnPreview;
        this.container = container;
        this.rendererContainer = rendererContainer;
        this.subpageContainer = subpageContainer;
        this.unsupportedDocAction = unsupportedDocAction;
        this.unsupportedDocMessage = unsupportedDocMessage;
    }
    public abstract void setUnsupportedDoc(boolean UnsupportedDoc);
    public abstract void setPreviewIsFullScreen(boolean PreviewIsFullScreen);

}
