/*
 * Declares an image setting row binding. It exposes an image view and the title and summary texts
 * as fields, and holds the ImageSetting that subclasses receive through setSetting.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.ImageSetting;

public abstract class ListItemSettingImageBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView summary;

  public final TextView title;

  /**
   * May be null; subclasses then bind a null file and null texts.
   */
  protected ImageSetting mSetting;

  protected ListItemSettingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setSetting(ImageSetting setting);
}
