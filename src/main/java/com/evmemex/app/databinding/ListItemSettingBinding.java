/*
 * Defines the binding contract for a general settings row: non-null title and value text views
 * plus six bindable inputs. These are a feature name to highlight, an image file, error and
 * new-badge flags, a left icon id and the setting itself. Each input uses an object type, so each
 * can be null, and subclasses implement one abstract setter per input.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.datastore.model.File;
import com.evmemex.settings.types.Setting;

public abstract class ListItemSettingBinding extends ViewDataBinding {
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView value;
	@Bindable
	protected Feature.Name mFeatureHighlight;
	@Bindable
	protected File mImageFile;
	@Bindable
	protected Boolean mIsError;
	@Bindable
	protected Integer mLeftIcon;
	@Bindable
	protected Boolean mNewBadge;
	@Bindable
	protected Setting mSetting;

	protected ListItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView value) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.value = value;
	}
	public abstract void setFeatureHighlight(Feature.Name featureHighlight);
	public abstract void setImageFile(File imageFile);
	public abstract void setIsError(Boolean isError);
	public abstract void setLeftIcon(Integer leftIcon);
	public abstract void setNewBadge(Boolean newBadge);
	public abstract void setSetting(Setting setting);

}
