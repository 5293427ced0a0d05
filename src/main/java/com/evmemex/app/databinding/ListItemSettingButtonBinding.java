/*
 * Holds a non-null reference to the call-to-action button of a settings row, supplied by a
 * subclass constructor. The binding declares no bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingButtonBinding extends ViewDataBinding {
	@NonNull
	public final Button buttonCta;

	protected ListItemSettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCta) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonCta = buttonCta;
	}

}
