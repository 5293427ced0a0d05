/*
 * Exposes the text views and progress bars of a review summary row, namely overall rating, review
 * count and five category ratings, so that callers can fill them directly.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemReviewSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView numOfReviews;
    @NonNull
    public final TextView overallRatings;
    @NonNull
    public final ProgressBar ratingComms;
    @NonNull
    public final ProgressBar ratingProff;
    @NonNull
    public final ProgressBar ratingQuality;
    @NonNull
    public final ProgressBar ratingSpeed;
    @NonNull
    public final ProgressBar ratingValue;

    /**
     * The views arrive in parameter order, not layout order. Callers must pass each one in the
     * matching position, because all seven share a few types and a swap would not fail to compile.
     */
    protected ListItemReviewSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , TextView numOfReviews, TextView overallRatings, ProgressBar ratingComms, ProgressBar ratingProff, ProgressBar ratingQuality
        , ProgressBar ratingSpeed, ProgressBar ratingValue) {
        super(bindingComponent, root, localFieldCount);
        this.numOfReviews = numOfReviews;
        this.overallRatings = overallRatings;
        this.ratingComms = ratingComms;
        this.ratingProff = ratingProff;
        this.ratingQuality = ratingQuality;
        this.ratingSpeed = ratingSpeed;
        this.ratingValue = ratingValue;
    }

}
