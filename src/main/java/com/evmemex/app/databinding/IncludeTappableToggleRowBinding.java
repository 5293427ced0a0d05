/*
 * Holds the same view set as the other toggle-row binding: two dividers, an info image, title and
 * subtitle texts, and a switch. It also declares abstract setters for the same six values. A
 * subclass passes the mapped views in through the constructor and implements the setters, which
 * write the protected fields below before the views are refreshed.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeTappableToggleRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.widget.ImageView info;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    // variables
    protected boolean mHasTopDivider;
    protected java.lang.CharSequence mTitle;
    protected boolean mHasBottomDivider;
    protected boolean mHasInfo;
    protected java.lang.CharSequence mSubtitle;
    protected boolean mEnabled;

    protected IncludeTappableToggleRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View dividerBottom
        , android.view.View dividerTop
        , android.widget.ImageView info
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , androidx.appcompat.widget.SwitchCompat toggle
    ) {
        // The views are stored once as final fields; localFieldCount is passed on to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.info = info;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggle = toggle;
    }
    public abstract void setHasTopDivider(boolean hasTopDivider);
    public abstract void setTitle(@Nullable java.lang.CharSequence title);
    public abstract void setHasBottomDivider(boolean hasBottomDivider);
    public abstract void setHasInfo(boolean hasInfo);
    public abstract void setSubtitle(@Nullable java.lang.CharSequence subtitle);
    public abstract void setEnabled(boolean enabled);
}
