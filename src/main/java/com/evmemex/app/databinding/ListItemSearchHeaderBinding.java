/*
 * Defines a search header row binding that keeps one bindable label string, which subclasses must
 * apply through the abstract setLabel.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSearchHeaderBinding extends ViewDataBinding {
	@Bindable
	protected String mLabel;

	protected ListItemSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setLabel(String label);

}
