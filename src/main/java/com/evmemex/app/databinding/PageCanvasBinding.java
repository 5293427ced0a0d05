/*
 * Declares the thirteen views of a full screen canvas page and one bindable Canvas model. A
 * concrete subclass maps the views, passes them to the constructor and implements setCanvas to
 * write the model into them. getCanvas returns whatever model is held in mCanvas, which is null
 * before one is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Full screen canvas interstitial: image, texts and call to action buttons.
 */
public abstract class PageCanvasBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bodyList;

  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.ImageButton buttonDismiss;

  @NonNull
  public final android.widget.Button buttonPrimary;

  @NonNull
  public final android.widget.TextView buttonSecondary;

  @NonNull
  public final android.widget.TextView ctaInfo;

  @NonNull
  public final android.widget.TextView footer;

  @NonNull
  public final android.widget.LinearLayout footerContainer;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.evmemex.datastore.model.Canvas mCanvas;

  /**
   * The parameters follow the fields' alphabetical order, so callers must pass the views in that
   * order; swapping two TextViews still compiles but binds the wrong view.
   */
  protected PageCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bodyList,
      android.widget.TextView bodyText,
      android.widget.ImageButton buttonDismiss,
      android.widget.Button buttonPrimary,
      android.widget.TextView buttonSecondary,
      android.widget.TextView ctaInfo,
      android.widget.TextView footer,
      android.widget.LinearLayout footerContainer,
      android.widget.TextView header,
      android.widget.FrameLayout headerContainer,
      android.widget.ImageView image,
      android.widget.TextView subtitle,
      android.widget.TextView title) {
    // _localFieldCount is passed on unchanged and tells the base class how many observable fields
    // this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyList = bodyList;
    this.bodyText = bodyText;
    this.buttonDismiss = buttonDismiss;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.ctaInfo = ctaInfo;
    this.footer = footer;
    this.footerContainer = footerContainer;
    this.header = header;
    this.headerContainer = headerContainer;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setCanvas(@Nullable com.evmemex.datastore.model.Canvas canvas);

  @Nullable
  public com.evmemex.datastore.model.Canvas getCanvas() {
    return mCanvas;
  }
}
