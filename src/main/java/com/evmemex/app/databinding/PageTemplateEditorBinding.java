/*
 * Abstract base for the template editor layout. It holds the renderer container, a
 * MaxHeightFrameLayout subpage container and the rendering alert, plus a bindable full-screen
 * flag. The generated subclass assigns the views once and adds the setter that writes the flag and
 * schedules a bind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.message.ActionAlert;
import com.evmemex.widget.MaxHeightFrameLayout;

public abstract class PageTemplateEditorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rendererContainer;
    @NonNull
    public final MaxHeightFrameLayout subpageContainer;
    @NonNull
    public final ActionAlert templateRenderingAlert;
    /**
     * A primitive that defaults to false. With that value the subclass keeps the subpage container
     * and its sibling view VISIBLE.
     */
    @Bindable
    protected boolean mPreviewIsFullScreen;

    protected PageTemplateEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rendererContainer, MaxHeightFrameLayout subpageContainer,
        ActionAlert templateRenderingAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rendererContainer = rendererContainer;
        this.subpageContainer = subpageContainer;
        this.templateRenderingAlert = templateRenderingAlert;
    }
}
