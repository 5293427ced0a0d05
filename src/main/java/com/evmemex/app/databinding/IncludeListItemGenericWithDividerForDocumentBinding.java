/*
 * Declares the views and bindable state of a document list item binding. A subclass constructor
 * hands in seven views. There are fourteen @Bindable fields, and twelve of them have a getter and
 * an abstract setter. Getters return fields as stored, so the boxed ones (reorder icon, label and
 * sub line visibility, description max lines) read null until set, while the primitive ones start
 * at false or 0. How a setter reaches the views is left to the concrete subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GCheckBox;

public abstract class IncludeListItemGenericWithDividerForDocumentBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView dragIcon;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final I2GCheckBox itemCheckbox;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView moreLessToggle;
    @NonNull
    public final TextView subLineText;
    /**
     * Protected, so a subclass setter writes it directly before rebinding.
     */
    @Bindable
    protected CharSequence mAmount;
    @Bindable
    protected boolean mDescriptionExpanded;
    @Bindable
    protected boolean mBulkEnabled;
    @Bindable
    protected CharSequence mHeader;
    /**
     * Boxed, so null stands for no value set, as distinct from any line count.
     */
    @Bindable
    protected Integer mDescriptionMaxLines;
    @Bindable
    protected CharSequence mDescription;
    /**
     * Primitive; reads 0 until a setter stores a value.
     */
    @Bindable
    protected int mLabelBgTint;
    /**
     * Boxed Boolean with three states (null, true, false), unlike the primitive boolean flags
     * above.
     */
    @Bindable
    protected Boolean mReorderIconVisible;
    @Bindable
    protected boolean mIsChecked;
    @Bindable
    protected CharSequence mLabel;
    @Bindable
    protected boolean mShowMoreLessToggle;
    @Bindable
    protected CharSequence mSubLine;
    @Bindable
    protected Boolean mLabelVisible;
    @Bindable
    protected Boolean mSubLineVisible;

    protected IncludeListItemGenericWithDividerForDocumentBinding(Object _bindingComponent, View _root,
                                                                  int _localFieldCount, TextView descriptionText, ImageView dragIcon,
                                                                  TextView headerText, I2GCheckBox itemCheckbox, TextView labelText, TextView moreLessToggle,
                                                                  TextView subLineText) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.dragIcon = dragIcon;
        this.headerText = headerText;
        this.itemCheckbox = itemCheckbox;
        this.labelText = labelText;
        this.moreLessToggle = moreLessToggle;
        this.subLineText = subLineText;
    }

    /**
     * Returns the field as stored, with no copy and no default; the getters below behave the same
     * way.
     */
    @Nullable
    public java.lang.CharSequence getAmount() {
        return mAmount;
    }

    /**
     * Abstract, so storing the value and scheduling a rebind are up to the concrete subclass.
     */
    public abstract void setAmount(@Nullable java.lang.CharSequence Amount);

    public boolean getDescriptionExpanded() {
        return mDescriptionExpanded;
    }

    public abstract void setDescriptionExpanded(boolean DescriptionExpanded);

    /**
     * Returns null until a value has been set, since the field is boxed.
     */
    @Nullable
    public java.lang.Integer getDescriptionMaxLines() {
        return mDescriptionMaxLines;
    }

    public abstract void setDescriptionMaxLines(@Nullable java.lang.Integer DescriptionMaxLines);

    @Nullable
    public java.lang.CharSequence getHeader() {
        return mHeader;
    }

    public abstract void setHeader(@Nullable java.lang.CharSequence Header);

    @Nullable
    public java.lang.CharSequence getDescription() {
        return mDescription;
    }

    public abstract void setDescription(@Nullable java.lang.CharSequence Description);

    /**
     * Reads 0 before any setter runs.
     */
    public int getLabelBgTint() {
        return mLabelBgTint;
    }

    public abstract void setLabelBgTint(int LabelBgTint);

    /**
     * Null until set, so a caller that unboxes it directly can throw NullPointerException.
     */
    @Nullable
    public java.lang.Boolean getReorderIconVisible() {
        return mReorderIconVisible;
    }

    public abstract void setReorderIconVisible(@Nullable java.lang.Boolean ReorderIconVisible);

    @Nullable
    public java.lang.CharSequence getLabel() {
        return mLabel;
    }

    public abstract void setLabel(@Nullable java.lang.CharSequence Label);

    public boolean getShowMoreLessToggle() {
        return mShowMoreLessToggle;
    }

    public abstract void setShowMoreLessToggle(boolean ShowMoreLessToggle);

    @Nullable
    public java.lang.CharSequence getSubLine() {
        return mSubLine;
    }

    public abstract void setSubLine(@Nullable java.lang.CharSequence SubLine);

    /**
     * Nullable like getReorderIconVisible, for the same reason.
     */
    @Nullable
    public java.lang.Boolean getLabelVisible() {
        return mLabelVisible;
    }

    public abstract void setLabelVisible(@Nullable java.lang.Boolean LabelVisible);

    @Nullable
    public java.lang.Boolean getSubLineVisible() {
        return mSubLineVisible;
    }

    public abstract void setSubLineVisible(@Nullable java.lang.Boolean SubLineVisible);
}
