/*
 * Holds the two views of the document preview page that callers reach directly: a Conductor
 * ChangeHandlerFrameLayout that hosts the preview, and an ActionAlert for template rendering
 * errors. The subclass finds both in the inflated layout and passes them to the constructor, which
 * stores them once.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.evmemex.rebar.ui.components.message.ActionAlert;

/**
 * Document preview page: the renderer container and the template error alert.
 */
public abstract class PageDocumentActionsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ChangeHandlerFrameLayout previewContainer;

  @NonNull
  public final ActionAlert templateRenderingAlert;

  protected PageDocumentActionsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeHandlerFrameLayout previewContainer,
      ActionAlert templateRenderingAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.templateRenderingAlert = templateRenderingAlert;
  }
}
