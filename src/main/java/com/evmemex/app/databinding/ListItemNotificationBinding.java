/*
 * Exposes the views of a notification row (two text lines, a date and a dot indicator image) and
 * holds a Notification and a Locale as bindable values. The setters are abstract, so how the two
 * values fill the views is left to the subclass; the getters only return what was stored. inflate
 * builds the row through the library's default binding component.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * One row of the notifications list.
 */
public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView auxText;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.ImageView dotIndicator;

  @NonNull
  public final android.widget.TextView mainText;

  /**
   * Both bound values may be null; nothing in this class checks them.
   */
  @Bindable
  protected com.evmemex.datastore.model.Notification mNotification;

  @Bindable
  protected java.util.Locale mLocale;

  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView auxText,
      android.widget.TextView date,
      android.widget.ImageView dotIndicator,
      android.widget.TextView mainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auxText = auxText;
    this.date = date;
    this.dotIndicator = dotIndicator;
    this.mainText = mainText;
  }

  public abstract void setNotification(@Nullable com.evmemex.datastore.model.Notification notification);

  @Nullable
  public com.evmemex.datastore.model.Notification getNotification() {
    return mNotification;
  }

  public abstract void setLocale(@Nullable java.util.Locale locale);

  @Nullable
  public java.util.Locale getLocale() {
    return mLocale;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil rather than one
    // passed in by the caller.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
