/*
 * Base binding for the appointment-contact edit page. It exposes the email, name and phone text
 * fields and holds the AppointmentContactEdit.ViewState that a subclass binds through
 * setViewState.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.textfield.EmailTextField;
import com.evmemex.rebar.ui.components.textfield.TextField;
import com.evmemex.trackedtime.appointment.AppointmentContactEdit;

public abstract class PageEditAppointmentContactBinding extends ViewDataBinding {

  @NonNull
  public final EmailTextField email;

  @NonNull
  public final TextField name;

  @NonNull
  public final TextField phone;

  /**
   * View state last passed to setViewState; it is null until set and getViewState returns it.
   */
  protected AppointmentContactEdit.ViewState mViewState;

  protected PageEditAppointmentContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmailTextField email, TextField name, TextField phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  public abstract void setViewState(@Nullable AppointmentContactEdit.ViewState viewState);

  @Nullable
  public AppointmentContactEdit.ViewState getViewState() {
    return mViewState;
  }
}
