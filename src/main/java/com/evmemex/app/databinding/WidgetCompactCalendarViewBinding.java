/*
 * Declares a binding with two text views, date and month, which the constructor stores. It holds
 * no bindable variables and only gives typed access to those views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetCompactCalendarViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView month;

    protected WidgetCompactCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , TextView month
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.month = month;
    }

}
