package com.evmemex.app.databinding;

import android.view.View;

/**
 * Binding for a notification menu item layout that has no variables. Its count view is exposed as
 * a field.
 */
public abstract class MenuitemNotificationPageBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView notificationCount;

    protected MenuitemNotificationPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView notificationCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationCount = notificationCount;
    }

}
