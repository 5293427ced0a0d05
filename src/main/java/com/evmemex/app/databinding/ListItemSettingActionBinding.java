/*
 * Defines a settings action row binding with non-null summary and title text views, passed in by a
 * subclass constructor, and one bindable ActionSetting that subclasses apply through the abstract
 * setSetting. The setting field stays null until that setter runs.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.ActionSetting;

public abstract class ListItemSettingActionBinding extends ViewDataBinding {
	@NonNull
	public final TextView summary;
	@NonNull
	public final TextView title;
	@Bindable
	protected ActionSetting mSetting;

	protected ListItemSettingActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summary, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.summary = summary;
		this.title = title;
	}
	public abstract void setSetting(ActionSetting setting);

}
