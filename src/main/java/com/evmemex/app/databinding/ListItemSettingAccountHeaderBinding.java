/*
 * Holds non-null references to the business name and email text views, the logo image and the
 * subscribe button of an account settings header, all supplied by a subclass constructor. No
 * bindable variables are declared, so callers fill these views directly.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;

public abstract class ListItemSettingAccountHeaderBinding extends ViewDataBinding {
	@NonNull
	public final TextView businessName;
	@NonNull
	public final TextView email;
	@NonNull
	public final ImageView logo;
	@NonNull
	public final MediumEmphasisActionButtonXML subscribe;

	protected ListItemSettingAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView businessName, TextView email, ImageView logo, MediumEmphasisActionButtonXML subscribe) {
		super(_bindingComponent, _root, _localFieldCount);
		this.businessName = businessName;
		this.email = email;
		this.logo = logo;
		this.subscribe = subscribe;
	}

}
