/*
 * Resolves the fifteen child views of the review detail layout once and exposes them as final
 * fields next to the CoordinatorLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each id, fails on the first one it cannot find, and passes the found views in a
 * fixed order to the private constructor. The constructor casts each array slot to its view type,
 * so the id order in bind and the index order in the constructor must stay aligned.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for the review detail page: the reviewer, the overall and structured ratings, the
 * invoice date and the comment.
 */
public final class PageReviewDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView reviewsOwner;

    @NonNull
    public final TextView overallRatings;

    @NonNull
    public final TextView reviewInvoiceDate;

    @NonNull
    public final TextView comments;

    @NonNull
    public final LinearLayout structureContainer;

    /**
     * The only RatingBar among the scores; the other four use ProgressBar widgets, each paired
     * with a number TextView.
     */
    @NonNull
    public final RatingBar ratingComms;

    @NonNull
    public final TextView ratingNumberComms;

    @NonNull
    public final ProgressBar ratingSpeed;

    @NonNull
    public final TextView ratingNumberSpeed;

    @NonNull
    public final ProgressBar ratingQuality;

    @NonNull
    public final TextView ratingNumberQuality;

    @NonNull
    public final ProgressBar ratingValue;

    @NonNull
    public final TextView ratingNumberValue;

    @NonNull
    public final ProgressBar ratingProff;

    @NonNull
    public final TextView ratingNumberProff;

    /**
     * Slot i of views comes from ids[i] in bind. For example, slot 5 holds rating_comms and is
     * cast to RatingBar, so reordering one list without the other throws a ClassCastException or
     * binds the wrong view.
     */
    private PageReviewDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.reviewsOwner = (TextView) views[0];
        this.overallRatings = (TextView) views[1];
        this.reviewInvoiceDate = (TextView) views[2];
        this.comments = (TextView) views[3];
        this.structureContainer = (LinearLayout) views[4];
        this.ratingComms = (RatingBar) views[5];
        this.ratingNumberComms = (TextView) views[6];
        this.ratingSpeed = (ProgressBar) views[7];
        this.ratingNumberSpeed = (TextView) views[8];
        this.ratingQuality = (ProgressBar) views[9];
        this.ratingNumberQuality = (TextView) views[10];
        this.ratingValue = (ProgressBar) views[11];
        this.ratingNumberValue = (TextView) views[12];
        this.ratingProff = (ProgressBar) views[13];
        this.ratingNumberProff = (TextView) views[14];
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root still gets layout params from parent,
        // then adds it by hand; when attachToParent is true parent must be non-null, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.page_review_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageReviewDetailBinding bind(@NonNull View rootView) {
        int[] ids = {
            R.id.reviews_owner,
            R.id.overall_ratings,
            R.id.review_invoice_date,
            R.id.comments,
            R.id.structure_container,
            R.id.rating_comms,
            R.id.rating_number_comms,
            R.id.rating_speed,
            R.id.rating_number_speed,
            R.id.rating_quality,
            R.id.rating_number_quality,
            R.id.rating_value,
            R.id.rating_number_value,
            R.id.rating_proff,
            R.id.rating_number_proff
        };
        View[] views = new View[ids.length];
        // Throws a NullPointerException naming the resource of the first id with no matching
        // descendant, so a layout lacking any of the fifteen views never yields a partly filled
        // binding.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast to CoordinatorLayout, so bind only accepts a view of that type.
        return new PageReviewDetailBinding((CoordinatorLayout) rootView, views);
    }
}
