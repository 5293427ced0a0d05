/*
 * Declares the bindable note message and exposes the read-more TextView, which the concrete
 * binding takes from slot 2 of its mapped views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemZombieNoteBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.CharSequence mZombieMessage;
    @NonNull
    public final android.widget.TextView zombieReadMore;
    protected ListItemZombieNoteBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView zombieReadMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zombieReadMore = zombieReadMore;
    }
}
