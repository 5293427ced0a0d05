/*
 * Defines a settings add row binding with a non-null title text view and a bindable Setting.
 * Subclasses implement setSetting to push the setting into the row.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.Setting;

public abstract class ListItemSettingAddBinding extends ViewDataBinding {
	@NonNull
	public final TextView title;
	@Bindable
	protected Setting mSetting;

	protected ListItemSettingAddBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
	}
	public abstract void setSetting(Setting setting);

}
