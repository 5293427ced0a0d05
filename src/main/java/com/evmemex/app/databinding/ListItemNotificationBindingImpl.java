/*
 * Binds a Notification and a Locale to a notification row that shows main text, auxiliary text, a
 * date and a "new" dot. Each setter stores its value, marks a bit (0x1 for the notification, 0x2
 * for the locale, with 0x4 as a full redraw) and requests a rebind. executeBindings takes and
 * clears the marks, then updates only the views whose inputs changed. The date depends on both
 * values, and the other three views depend on the notification alone.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root layout, kept here as mboundView0, and indexes 1 to 4 go
        // to the superclass's four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.auxText.setTag(null);
        this.date.setTag(null);
        this.dotIndicator.setTag(null);
        this.mainText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending marks with the full-redraw bit, which every update test
                // below includes.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Notification and locale ids go to their setters; any other id returns false and changes
        // nothing.
        if (242 == variableId) {
            setNotification((com.evmemex.datastore.model.Notification) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.evmemex.datastore.model.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // It is only assigned inside the notification branch. When that branch is skipped it stays
        // 0, which equals View.VISIBLE, but then the dot is not updated either.
        int dotIndicatorVISIBILITYINVISIBLEUNKNOWNVISIBILITY = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationIsNew = false;
        com.evmemex.datastore.model.Notification notification = mNotification;
        java.lang.String notificationEffectiveDateFormatShortLocale = null;
        java.lang.String auxTextValue = null;
        java.lang.CharSequence notificationFormatMainTextMboundView0ContextMainTextValue = null;
        java.util.Locale locale = mLocale;

        if ((dirtyFlags & 0x7L) != 0) {

            // The values that depend only on the notification are recomputed for bit 0x1 or 0x4. A
            // locale change alone (0x2) skips this block and leaves those views as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null notification, the aux text stays null, while isNew and
                // formatMainText are still called with null.
                if (notification != null) {
                    // read notification.auxText
                    auxTextValue = notification.getAuxText();
                }
                // read notification.isNew
                notificationIsNew = com.evmemex.datastore.model.NotificationExtKt.isNew(notification);
                // read notification.formatMainText(mboundView0.context)
                notificationFormatMainTextMboundView0ContextMainTextValue = com.evmemex.datastore.model.NotificationExtKt.formatMainText(notification, getRoot().getContext());
                if(notificationIsNew) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read notification.isNew ? VISIBLE : INVISIBLE
                dotIndicatorVISIBILITYINVISIBLEUNKNOWNVISIBILITY = ((notificationIsNew) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // read notification.effectiveDate.formatShort(locale)
            notificationEffectiveDateFormatShortLocale = com.evmemex.DateExtKt.formatShort((notification != null) ? notification.getEffectiveDate() : null, locale);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.auxText, auxTextValue);
            this.dotIndicator.setVisibility(dotIndicatorVISIBILITYINVISIBLEUNKNOWNVISIBILITY);
            com.evmemex.widget.DatabindingKt.setText(this.mainText, notificationFormatMainTextMboundView0ContextMainTextValue);
        }
        // This runs after the notification-only updates but uses its own wider mask, so a
        // locale-only pass reaches only this step.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.date, notificationEffectiveDateFormatShortLocale);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
