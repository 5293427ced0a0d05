/*
 * Wraps a title-and-subtitle row layout in typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up both TextViews by id and stores them
 * with the root, and getRoot later returns that root.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for a list row holding a title above a subtitle.
 */
public final class ListItemFtuTitleSubtitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ListItemFtuTitleSubtitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFtuTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and the root is added afterwards, so bind always receives the
        // inflated root itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_ftu_title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFtuTitleSubtitleBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup. If subtitle is found but title is missing,
        // the exception names title rather than subtitle.
        int id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast to LinearLayout, so binding a root of any other type throws
                // ClassCastException instead of returning a binding.
                return new ListItemFtuTitleSubtitleBinding((LinearLayout) rootView, subtitle, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
