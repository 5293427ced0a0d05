/*
 * Defines a settings row binding that shows one image view and a bindable ImageActionSetting. The
 * image reference is non-null and set by the subclass constructor, while setSetting is left for
 * subclasses to implement.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.ImageActionSetting;

public abstract class ListItemSettingActionImageBinding extends ViewDataBinding {
	@NonNull
	public final ImageView image;
	@Bindable
	protected ImageActionSetting mSetting;

	protected ListItemSettingActionImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}
	public abstract void setSetting(ImageActionSetting setting);

}
