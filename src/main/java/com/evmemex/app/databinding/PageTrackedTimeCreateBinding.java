/*
 * Declares the typed handle to the time-entry creation page. It holds final references to the
 * action row, client row, notes field, buttons, timer and title views and toggle, plus five inputs
 * that a subclass turns into view state. The constructor stores view references already resolved
 * by the subclass. The setters record inputs, and three getters return the last stored value. The
 * view state, notes text and timer text are nullable, while the minimized and keyboard-visible
 * inputs are primitives that start false.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evmemex.trackedtime.TrackedTimeCreate;

public abstract class PageTrackedTimeCreateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout action;

    @NonNull
    public final LinearLayout client;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final Button discard;

    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView minimize;

    /**
     * The editable notes field; its text is pushed from the notes input, and a validator is
     * installed on it by the implementation.
     */
    @NonNull
    public final TextInputEditText notes;

    @NonNull
    public final ImageView removeClient;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ToggleButton toggle;

    @NonNull
    public final LinearLayout topContent;

    protected TrackedTimeCreate.ViewState mViewState;

    protected String mNotesText;

    protected String mTimerText;

    /**
     * A primitive, so it starts false and is never null, unlike the object inputs above.
     */
    protected boolean mMinimized;

    protected boolean mKeyboardVisible;

    protected PageTrackedTimeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout action, LinearLayout client, RelativeLayout container, LinearLayout content,
        Button discard, View divider, ImageView minimize, TextInputEditText notes,
        ImageView removeClient, Button save, TextView subtitle, TextView timer, TextView title,
        ToggleButton toggle, LinearLayout topContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.client = client;
        this.container = container;
        this.content = content;
        this.discard = discard;
        this.divider = divider;
        this.minimize = minimize;
        this.notes = notes;
        this.removeClient = removeClient;
        this.save = save;
        this.subtitle = subtitle;
        this.timer = timer;
        this.title = title;
        this.toggle = toggle;
        this.topContent = topContent;
    }

    public abstract void setViewState(@Nullable TrackedTimeCreate.ViewState viewState);

    public abstract void setNotesText(@Nullable String notesText);

    public abstract void setTimerText(@Nullable String timerText);

    public abstract void setMinimized(boolean minimized);

    public abstract void setKeyboardVisible(boolean keyboardVisible);

    /**
     * Returns what was last passed to setNotesText, not whatever is typed in the notes field now.
     */
    @Nullable
    public String getNotesText() {
      return mNotesText;
    }

    @Nullable
    public String getTimerText() {
      // Likewise returns the stored input, the same string the implementation writes into both
      // timer views.
      return mTimerText;
    }

    public boolean getMinimized() {
      return mMinimized;
    }
}
