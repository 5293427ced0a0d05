/*
 * Wraps the inflated tracked-time detail layout, whose root must be a CoordinatorLayout, and
 * exposes its views as final fields. inflate creates the view tree and hands it to bind, which
 * looks up each required child by ID and only then calls the private constructor, so a binding
 * object never holds a null view. A layout lacking any required view fails at bind time with a
 * NullPointerException naming the first missing ID, rather than failing later at first use.
 * getRoot and container refer to the same root object.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.invoice2goplus.R;

public final class PageTrackedTimeDetailBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton bill;

    @NonNull
    public final LinearLayout client;

    @NonNull
    public final TextView clientIcon;

    @NonNull
    public final TextView clientName;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView duration;

    @NonNull
    public final Button link;

    @NonNull
    public final View linkDivider;

    @NonNull
    public final TextView notes;

    @NonNull
    public final TextView started;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Root of the whole tree; the constructor takes it as a CoordinatorLayout, so bind must cast
     * the plain View it is given.
     */
    private final CoordinatorLayout rootView;

    private PageTrackedTimeDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton bill, @NonNull LinearLayout client,
            @NonNull TextView clientIcon, @NonNull TextView clientName,
            @NonNull CoordinatorLayout container, @NonNull LinearLayout content,
            @NonNull TextView duration, @NonNull Button link, @NonNull View linkDivider,
            @NonNull TextView notes, @NonNull TextView started, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bill = bill;
        this.client = client;
        this.clientIcon = clientIcon;
        this.clientName = clientName;
        this.container = container;
        this.content = content;
        this.duration = duration;
        this.link = link;
        this.linkDivider = linkDivider;
        this.notes = notes;
        this.started = started;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageTrackedTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the new layout root (with true it
        // would return parent); parent still supplies layout params, and the addView below does
        // the attaching when asked.
        View root = inflater.inflate(R.layout.page_tracked_time_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only once the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static PageTrackedTimeDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up; when a lookup returns null the
        // nesting falls through to the end with id still naming that view, so the error points at
        // the first missing one.
        int id;
        id = R.id.bill;
        FloatingActionButton bill = ViewBindings.findChildViewById(rootView, R.id.bill);
        if (bill != null) {
            id = R.id.client;
            LinearLayout client = ViewBindings.findChildViewById(rootView, R.id.client);
            if (client != null) {
                id = R.id.client_icon;
                TextView clientIcon = ViewBindings.findChildViewById(rootView, R.id.client_icon);
                if (clientIcon != null) {
                    id = R.id.client_name;
                    TextView clientName = ViewBindings.findChildViewById(rootView, R.id.client_name);
                    if (clientName != null) {
                        // The root itself is the container, so a root that is not a
                        // CoordinatorLayout throws ClassCastException here rather than the
                        // missing-view error.
                        CoordinatorLayout container = (CoordinatorLayout) rootView;

                        id = com.appboy.ui.R.id.content;
                        LinearLayout content = ViewBindings.findChildViewById(rootView, com.appboy.ui.R.id.content);
                        if (content != null) {
                            id = R.id.duration;
                            TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
                            if (duration != null) {
                                id = com.evmemex.jobs.R.id.link;
                                Button link = ViewBindings.findChildViewById(rootView, com.evmemex.jobs.R.id.link);
                                if (link != null) {
                                    id = R.id.link_divider;
                                    View linkDivider = ViewBindings.findChildViewById(rootView, R.id.link_divider);
                                    if (linkDivider != null) {
                                        id = R.id.notes;
                                        TextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
                                        if (notes != null) {
                                            id = R.id.started;
                                            TextView started = ViewBindings.findChildViewById(rootView, R.id.started);
                                            if (started != null) {
                                                id = com.evmemex.network.R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView,
                                                        com.evmemex.network.R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Reached only when all eleven child lookups
                                                    // returned non-null.
                                                    return new PageTrackedTimeDetailBinding((CoordinatorLayout) rootView,
                                                            bill, client, clientIcon, clientName, container, content,
                                                            duration, link, linkDivider, notes, started, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if started is absent, id was last set to R.id.started, so getResourceName
        // yields its full name in package:type/entry form and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
