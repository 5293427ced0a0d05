/*
 * Exposes the cc and bcc email fields and the included large text input as final fields. It also
 * holds the bindable email template, whose setter the subclass implements to trigger a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.rebar.ui.components.textfield.EmailTextField;

/**
 * Default email template page: cc, bcc and the message.
 */
public abstract class PageSettingsEditEmailTemplateBinding extends ViewDataBinding {
  @NonNull
  public final EmailTextField bcc;

  @NonNull
  public final EmailTextField cc;

  @NonNull
  public final IncludeInputTextLargeBinding message;

  /**
   * Null until setEmailTemplate runs; the getter returns whatever was last stored, null included.
   */
  @Bindable
  protected CompanySettings.EmailTemplate mEmailTemplate;

  protected PageSettingsEditEmailTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailTextField bcc,
      EmailTextField cc,
      IncludeInputTextLargeBinding message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcc = bcc;
    this.cc = cc;
    this.message = message;
  }

  public abstract void setEmailTemplate(@Nullable CompanySettings.EmailTemplate emailTemplate);

  @Nullable
  public CompanySettings.EmailTemplate getEmailTemplate() {
    return mEmailTemplate;
  }
}
