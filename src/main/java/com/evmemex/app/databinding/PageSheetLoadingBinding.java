/*
 * Declares the views of a loading sheet layout for a subclass to bind, and holds a Params value
 * whose title, subtitle, message and text gravity a subclass pushes into the three text views.
 * Each view reference is fixed at construction, and only the params value changes afterward,
 * through setParams.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.uipattern.ContextualLoadingViewModel;

public abstract class PageSheetLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout animationContent;

    @NonNull
    public final ImageView imgJobDone;

    @NonNull
    public final TextView loadingMessage;

    @NonNull
    public final TextView loadingSubtitle;

    @NonNull
    public final TextView loadingTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Last value passed to setParams, and null until then; the shown subclass reads it only when
     * bindings execute, not when it is assigned.
     */
    @Bindable
    protected ContextualLoadingViewModel.Params mParams;

    protected PageSheetLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout animationContent, ImageView imgJobDone, TextView loadingMessage,
        TextView loadingSubtitle, TextView loadingTitle, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationContent = animationContent;
        this.imgJobDone = imgJobDone;
        this.loadingMessage = loadingMessage;
        this.loadingSubtitle = loadingSubtitle;
        this.loadingTitle = loadingTitle;
        this.progressBar = progressBar;
    }

    /**
     * The shown implementation stores the value, marks it dirty and requests a rebind; passing
     * null makes the next pass hand null texts and gravity 0 to the views.
     */
    public abstract void setParams(@Nullable ContextualLoadingViewModel.Params params);
}
