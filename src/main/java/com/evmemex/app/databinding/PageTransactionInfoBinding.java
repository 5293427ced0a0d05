/*
 * Holds typed references to the root coordinator layout and three of its child views, found by id.
 * inflate creates the layout and hands it to bind. bind looks up each required child in turn and
 * throws as soon as one is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class PageTransactionInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar partialProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    private PageTransactionInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar partialProgress, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.partialProgress = partialProgress;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent still supplies layout params, then adds the
        // view by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.page_transaction_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageTransactionInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id first. On the first missing view the block is left early and
        // id still holds that view's id, so the error names exactly which child is absent.
        missingId: {
            id = R.id.partial_progress;
            ProgressBar partialProgress = ViewBindings.findChildViewById(rootView, id);
            if (partialProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root itself must be a CoordinatorLayout, or the cast throws.
            return new PageTransactionInfoBinding((CoordinatorLayout) rootView, partialProgress,
                    recyclerView, scrollView);
        }
        // Converts the numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
