/*
 * Holds the nine bindable inputs of a document list row: the document, its sort order, label text,
 * label colour and label background, and the flags for bulk mode, checked state, recurrence and
 * sub-description. The concrete binding turns these into values for the row's views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemZombieBinding extends ViewDataBinding {
    @Bindable
    protected boolean mShowSubDescription;
    @Bindable
    protected int mLabelTextColor;
    @Bindable
    protected com.evmemex.datastore.model.DocumentSorting mSorting;
    @Bindable
    protected boolean mBulkEnabled;
    @Bindable
    protected java.lang.CharSequence mLabel;
    @Bindable
    protected com.evmemex.datastore.model.Document mDocument;
    @Bindable
    protected android.graphics.drawable.Drawable mLabelBg;
    @Bindable
    protected boolean mIsChecked;
    @Bindable
    protected boolean mIsRecurring;
    protected ListItemZombieBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
