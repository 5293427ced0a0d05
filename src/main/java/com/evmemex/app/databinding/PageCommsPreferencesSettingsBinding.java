/*
 * Binds the communication-preferences settings layout through view binding: inflate builds the
 * view tree and bind resolves four required children by id. Lookups run in a fixed order inside a
 * labelled block. The first null result breaks out while id still names that view, and a
 * NullPointerException reports its resource name. On success the root is cast to CoordinatorLayout
 * and the four children are stored as final fields.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public final class PageCommsPreferencesSettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final RecyclerView commsOptions;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final HighEmphasisActionButtonXML cta;

    private PageCommsPreferencesSettingsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView commsOptions,
            @NonNull ConstraintLayout content, @NonNull HighEmphasisActionButtonXML cta) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.commsOptions = commsOptions;
        this.content = content;
        this.cta = cta;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageCommsPreferencesSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and attached by hand, so when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.page_comms_preferences_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageCommsPreferencesSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids come from several packages' R classes; findChildViewById searches below
            // rootView for each one.
            id = com.evmemex.network.R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.comms_options;
            RecyclerView commsOptions = ViewBindings.findChildViewById(rootView, id);
            if (commsOptions == null) {
                break missingId;
            }

            id = com.appboy.ui.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.evmemex.jobs.R.id.cta;
            HighEmphasisActionButtonXML cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new PageCommsPreferencesSettingsBinding((CoordinatorLayout) rootView,
                    appbarLayout, commsOptions, content, cta);
        }
        // id still holds the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
