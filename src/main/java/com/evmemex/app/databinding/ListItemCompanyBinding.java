/*
 * Abstract binding for a company row that holds the bound account in mCompany; a subclass's
 * setCompany must store the value there for getCompany to return it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.network.response.LoginResponse;

public abstract class ListItemCompanyBinding extends ViewDataBinding {
  protected ListItemCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCompany(LoginResponse.CompanyAccount company);

  protected LoginResponse.CompanyAccount mCompany;

  public LoginResponse.CompanyAccount getCompany() {
    return mCompany;
  }
}
