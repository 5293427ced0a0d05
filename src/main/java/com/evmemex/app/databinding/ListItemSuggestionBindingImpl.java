/*
 * Binds a SuggestedItem and the typed constraint onto the row. setItem and setConstraint set
 * separate dirty bits and request a rebind, and executeBindings uses those bits to decide which
 * views to rewrite. The title is rewritten whenever anything changed, with the first
 * case-insensitive match of the constraint made bold. The subtitle and icon are rewritten only
 * when the item changed or on a full refresh. Construction maps all four views by tag and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the suggested item with the typed constraint in bold, its subtitle and icon.
 */
public class ListItemSuggestionBindingImpl extends ListItemSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 views (root, icon, title and subtitle), all found by tag, so no id map is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, and it is included in both the 0x7 and 0x5 masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 416 and 427 are the ids that setItem and setConstraint notify, and an unknown id returns
        // false.
        if (416 == variableId) {
            setItem((com.evmemex.document.item.AddItemAutoComplete.SuggestedItem) variable);
        }
        else if (427 == variableId) {
            setConstraint((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evmemex.document.item.AddItemAutoComplete.SuggestedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(416);
        super.requestRebind();
    }
    @Override
    public void setConstraint(@Nullable java.lang.CharSequence Constraint) {
        this.mConstraint = Constraint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.document.item.AddItemAutoComplete.SuggestedItem item = mItem;
        java.lang.CharSequence constraint = mConstraint;
        // 0x7 covers item, constraint and full refresh, since the bold range depends on both
        // inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            CharSequence title = item != null ? item.getTitle() : null;
            // A null title, a null constraint or an empty constraint leaves the title plain.
            if (title != null && constraint != null && constraint.length() > 0) {
                // Both sides are lowercased so the match ignores case. For example, the title
                // "Labour hours" with the constraint "HOUR" gives start 7, and the span covers 7
                // to 11, which bolds "hour"; if there is no match, start is -1 and the title stays
                // plain.
                int start = title.toString().toLowerCase().indexOf(constraint.toString().toLowerCase());
                if (start >= 0) {
                    // The span is set on a new SpannableString built from the title, so the item's
                    // own title object is not given the span.
                    android.text.SpannableString highlighted = new android.text.SpannableString(title);
                    highlighted.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start,
                            start + constraint.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title = highlighted;
                }
            }
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, title);
        }
        // The 0x5 mask skips this block when only the constraint changed. For example, 0x2 & 0x5
        // is 0, so the subtitle and icon keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView3, item != null ? item.getSubtitle() : null);
            // An icon of 0 counts as none, and the else branch clears the drawable so an earlier
            // icon is not left showing.
            if (item != null && item.getIcon() != 0) {
                com.evmemex.widget.DatabindingKt.setImageDrawable(this.mboundView1, item.getIcon());
            } else {
                this.mboundView1.setImageDrawable(null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): constraint
        flag 2 (0x4L): null
    flag mapping end*/
}
