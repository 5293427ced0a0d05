/*
 * Exposes the review cell view that forms the root of a review list row; it has no bindable
 * variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.widgets.reviews.ReviewCell;

public abstract class ListItemReviewBinding extends ViewDataBinding {
    @NonNull
    public final ReviewCell cell;

    protected ListItemReviewBinding(Object bindingComponent, View root, int localFieldCount
        , ReviewCell cell) {
        super(bindingComponent, root, localFieldCount);
        this.cell = cell;
    }

}
