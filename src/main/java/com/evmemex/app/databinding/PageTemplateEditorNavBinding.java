/*
 * Abstract base that holds the bottom I2GTabLayout and a FrameLayout subpage container for the
 * template editor's navigation layout. Both are final and assigned once from the constructor. It
 * declares no bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GTabLayout;

public abstract class PageTemplateEditorNavBinding extends ViewDataBinding {
    @NonNull
    public final I2GTabLayout bottomNav;
    @NonNull
    public final FrameLayout subpageContainer;

    protected PageTemplateEditorNavBinding(Object _bindingComponent, View _root,
        int _localFieldCount, I2GTabLayout bottomNav, FrameLayout subpageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.subpageContainer = subpageContainer;
    }
}
