/*
 * Exposes the statement preview layout's views as final, non-null fields: the bottom sheet, the
 * edit, email, preview and print controls, and the renderer and subpage containers. It also
 * carries one bindable flag, previewIsFullScreen. A subclass sets the views in the constructor and
 * implements the flag's setter, while the getter here reads the stored field directly.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Statement preview page with its action buttons.
 */
public abstract class PageViewStatementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomSheet;

  @NonNull
  public final android.widget.Button btnEdit;

  @NonNull
  public final android.widget.Button btnEmail;

  @NonNull
  public final android.widget.TextView btnPreview;

  @NonNull
  public final android.widget.ImageButton btnPrint;

  @NonNull
  public final android.widget.FrameLayout rendererContainer;

  @NonNull
  public final android.widget.FrameLayout subpageContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView subpageScrollContainer;

  @Bindable
  protected boolean mPreviewIsFullScreen;

  protected PageViewStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomSheet,
      android.widget.Button btnEdit,
      android.widget.Button btnEmail,
      android.widget.TextView btnPreview,
      android.widget.ImageButton btnPrint,
      android.widget.FrameLayout rendererContainer,
      android.widget.FrameLayout subpageContainer,
      androidx.core.widget.NestedScrollView subpageScrollContainer) {
    // The views are assigned after the base binding is initialised, and each one is kept once for
    // the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnEdit = btnEdit;
    this.btnEmail = btnEmail;
    this.btnPreview = btnPreview;
    this.btnPrint = btnPrint;
    this.rendererContainer = rendererContainer;
    this.subpageContainer = subpageContainer;
    this.subpageScrollContainer = subpageScrollContainer;
  }

  /**
   * The setter is abstract because the subclass has to store the value and schedule the rebind of
   * any expression that reads it.
   */
  public abstract void setPreviewIsFullScreen(boolean previewIsFullScreen);

  public boolean getPreviewIsFullScreen() {
    return mPreviewIsFullScreen;
  }
}
