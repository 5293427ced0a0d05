/*
 * Declares the binding type for a template carousel item: a highlighted flag and a template
 * object, exposed through getters over protected fields and set through abstract setters. The two
 * static inflate methods inflate list_item_template_carousel through the data binding library and
 * cast the result to this type. The three-argument form passes the library's default binding
 * component.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.js.JS;

public abstract class ListItemTemplateCarouselBinding extends ViewDataBinding {
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected JS.Rendering.Template mTemplate;

    protected ListItemTemplateCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHighlighted(boolean Highlighted);

    public abstract void setTemplate(@Nullable JS.Rendering.Template Template);

    public boolean getHighlighted() {
        return mHighlighted;
    }

    @Nullable
    public JS.Rendering.Template getTemplate() {
        return mTemplate;
    }

    @NonNull
    public static ListItemTemplateCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTemplateCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding object produced for list_item_template_carousel is
        // this type or a subclass; otherwise a ClassCastException is thrown.
        return (ListItemTemplateCarouselBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_template_carousel, root, attachToRoot, bindingComponent);
    }
}
