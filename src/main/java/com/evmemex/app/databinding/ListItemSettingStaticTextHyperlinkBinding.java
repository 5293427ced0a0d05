/*
 * Abstract holder of a StaticTextWithHyperLink and the link TextView of its row; the abstract
 * setter leaves applying the value to a subclass, and getText returns it as stored.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.StaticTextWithHyperLink;

/**
 * Static text setting followed by a link.
 */
public abstract class ListItemSettingStaticTextHyperlinkBinding extends ViewDataBinding {
  /**
   * Public final view, set once in the constructor from the subclass's binding slots.
   */
  @NonNull
  public final TextView link;

  @Bindable
  protected StaticTextWithHyperLink mText;

  protected ListItemSettingStaticTextHyperlinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
  }

  public abstract void setText(@Nullable StaticTextWithHyperLink text);

  @Nullable
  public StaticTextWithHyperLink getText() {
    return mText;
  }
}
