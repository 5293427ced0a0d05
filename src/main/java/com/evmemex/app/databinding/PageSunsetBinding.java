/*
 * Abstract base for a sunset page layout. It holds final references to the action buttons, the
 * dismiss icon, the divider, the image and three text views, plus a bindable view state. The
 * generated subclass assigns the views once through this constructor and implements setViewState
 * to store the state and schedule a bind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.evmemex.page.Sunset;

public abstract class PageSunsetBinding extends ViewDataBinding {
    @NonNull
    public final HighEmphasisActionButtonXML action;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MediumEmphasisActionButtonXML learnMore;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;
    /**
     * The bindable state that the subclass reads when binding. It stays null until setViewState is
     * called.
     */
    @Bindable
    protected Sunset.ViewState mViewState;

    protected PageSunsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HighEmphasisActionButtonXML action, ImageView dismiss, View divider, TextView footer,
        ImageView image, MediumEmphasisActionButtonXML learnMore, TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.dismiss = dismiss;
        this.divider = divider;
        this.footer = footer;
        this.image = image;
        this.learnMore = learnMore;
        this.message = message;
        this.title = title;
    }

    /**
     * Implementations store the state and request a rebind. A null state is accepted.
     */
    public abstract void setViewState(@Nullable Sunset.ViewState viewState);
}
