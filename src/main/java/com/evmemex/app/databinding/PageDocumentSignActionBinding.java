/*
 * Declares the binding contract for a document-signing page. It holds final references to its
 * bottom sheet, preview button, container frames and the two texts shown for unsupported
 * documents, plus two bindable booleans that a subclass turns into visibility changes.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageDocumentSignActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final FrameLayout previewButtonContainer;

  @NonNull
  public final FrameLayout rendererContainer;

  @NonNull
  public final FrameLayout subpageContainer;

  @NonNull
  public final NestedScrollView subpageScrollContainer;

  @NonNull
  public final TextView unsupportedDocAction;

  @NonNull
  public final TextView unsupportedDocMessage;

  /**
   * Both flags default to false until their abstract setters are called.
   */
  @Bindable
  protected boolean mUnsupportedDoc;

  @Bindable
  protected boolean mPreviewIsFullScreen;

  /**
   * The constructor only stores the views a subclass hands in; the remaining arguments go straight
   * to ViewDataBinding.
   */
  protected PageDocumentSignActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, TextView btnPreview, FrameLayout previewButtonContainer,
      FrameLayout rendererContainer, FrameLayout subpageContainer,
      NestedScrollView subpageScrollContainer, TextView unsupportedDocAction,
      TextView unsupportedDocMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnPreview = btnPreview;
    this.previewButtonContainer = previewButtonContainer;
    this.rendererContainer = rendererContainer;
    this.subpageContainer = subpageContainer;
    this.subpageScrollContainer = subpageScrollContainer;
    this.unsupportedDocAction = unsupportedDocAction;
    this.unsupportedDocMessage = unsupportedDocMessage;
  }

  public abstract void setUnsupportedDoc(boolean unsupportedDoc);

  public abstract void setPreviewIsFullScreen(boolean previewIsFullScreen);
}
