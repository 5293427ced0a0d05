/*
 * Holds the three social sign-in buttons of an included login layout and binds an existing view to
 * them. The one-argument bind supplies the default binding component and delegates to the
 * deprecated overload, which binds against the include_login_social_buttons layout and casts the
 * result.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evmemex.invoice2goplus.R;

public abstract class IncludeLoginSocialButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton apple;
    @NonNull
    public final MaterialButton facebook;
    @NonNull
    public final MaterialButton google;

    protected IncludeLoginSocialButtonsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton apple, MaterialButton facebook,
        MaterialButton google) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apple = apple;
        this.facebook = facebook;
        this.google = google;
    }

    /**
     * Shorthand that fills in DataBindingUtil's default component.
     */
    public static IncludeLoginSocialButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLoginSocialButtonsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for the view. The result is then
        // cast to this type.
        return (IncludeLoginSocialButtonsBinding)bind(bindingComponent, view, R.layout.include_login_social_buttons);
    }
}
