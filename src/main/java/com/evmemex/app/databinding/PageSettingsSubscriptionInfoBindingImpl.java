/*
 * Binds a subscription-info settings page to three variables: a paywall button label, a
 * SubscriptionDetails model and a Locale. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and recomputes only the view values whose inputs changed. The plan name, the upgrade
 * button's visibility and the expiry line's visibility all come from subscriptionDetails, while
 * the expiry line's text also depends on locale. The button label comes from paywallButton alone,
 * and bit 0x8 marks a full refresh that the masks 0xe, 0xa and 0x9 all include.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PageSettingsSubscriptionInfoBindingImpl extends PageSettingsSubscriptionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // quota_container has no binding expression, so it is located by id and placed at slot 4
        // of the bindings array; slots 0 to 3 hold the views the constructor casts below.
        sViewsWithIds.put(R.id.quota_container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PageSettingsSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 entries, covering
        // indices 0 through 4, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageSettingsSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; slot 3 is the upgrade button and slot 4 the quota
        // container.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then records this binding
        // on root.
        this.buttonUpgrade.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by the full-refresh bit
                // 0x8, which the masks 0xe, 0xa and 0x9 all include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is between a setter or invalidateAll and the next
            // executeBindings, which clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 228, 67 and 118 route to the three typed setters; any other id leaves state
        // untouched and returns false. A value of the wrong type for a matched id throws
        // ClassCastException at the cast.
        if (228 == variableId) {
            setPaywallButton((java.lang.CharSequence) variable);
        }
        else if (67 == variableId) {
            setSubscriptionDetails((com.evmemex.datastore.model.SubscriptionDetails) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaywallButton(@Nullable java.lang.CharSequence PaywallButton) {
        // The field is written before the flag, so executeBindings, which reads the fields after
        // clearing the flags, sees this value once it sees the bit.
        this.mPaywallButton = PaywallButton;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x9, so a new label updates only the upgrade button's
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    public void setSubscriptionDetails(@Nullable com.evmemex.datastore.model.SubscriptionDetails SubscriptionDetails) {
        this.mSubscriptionDetails = SubscriptionDetails;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0xe and 0xa, so a new model recomputes the plan name, the
            // button visibility and the whole expiry line.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setLocale(@Nullable java.util.Locale locale) {
        this.mLocale = locale;
        synchronized(this) {
            // Bit 0x4 is in 0xe but not in 0xa, so a locale change reformats the expiry text
            // without touching either visibility or the plan name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence paywallButton = mPaywallButton;
        com.evmemex.datastore.model.SubscriptionDetails subscriptionDetails = mSubscriptionDetails;
        java.util.Locale locale = mLocale;
        boolean subscriptionDetailsPurchaseInfoPurchasable = false;
        boolean subscriptionDetailsCurrentPlanAutorenewing = false;
        boolean subscriptionDetailsCurrentPlanExpiryNull = false;
        int ButtonUpgradeVisibility = 0;
        int mboundView2Visibility = 0;
        java.lang.String subscriptionDetailsCurrentPlanName = null;
        java.util.Date subscriptionDetailsCurrentPlanExpiry = null;
        java.lang.String subscriptionDetailsCurrentPlanExpiryFormatLongAbbr = null;
        java.lang.String mboundView2AndroidStringSettingsSubscriptionExpiry = null;
        java.lang.String mboundView2AndroidStringSettingsSubscriptionRenews = null;
        java.lang.String mboundView2Text = null;
        com.evmemex.datastore.model.SubscriptionDetails.CurrentPlan subscriptionDetailsCurrentPlan = null;
        com.evmemex.datastore.model.SubscriptionDetails.PurchaseInfo subscriptionDetailsPurchaseInfo = null;

        // Entered when subscriptionDetails, locale or a full refresh is pending; the nested 0xa
        // blocks skip the purchase, name and visibility work on a locale-only change.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    if (subscriptionDetails != null) {
                        // read subscriptionDetails.purchaseInfo
                        subscriptionDetailsPurchaseInfo = subscriptionDetails.getPurchaseInfo();
                    }
                    // A null model or a null purchaseInfo leaves purchasable false, so the upgrade
                    // button becomes GONE.
                    if (subscriptionDetailsPurchaseInfo != null) {
                        // read subscriptionDetails.purchaseInfo.purchasable
                        subscriptionDetailsPurchaseInfoPurchasable = subscriptionDetailsPurchaseInfo.isPurchasable();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(subscriptionDetailsPurchaseInfoPurchasable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read subscriptionDetails.purchaseInfo.purchasable ? View.VISIBLE : View.GONE
                    ButtonUpgradeVisibility = ((subscriptionDetailsPurchaseInfoPurchasable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                if (subscriptionDetails != null) {
                    // read subscriptionDetails.currentPlan
                    subscriptionDetailsCurrentPlan = subscriptionDetails.getCurrentPlan();
                }
                // currentPlan is read on every pass through this block, including locale-only
                // ones, because the expiry text below needs it.
                if (subscriptionDetailsCurrentPlan != null) {
                    // read subscriptionDetails.currentPlan.autorenewing
                    subscriptionDetailsCurrentPlanAutorenewing = subscriptionDetailsCurrentPlan.isAutorenewing();
                }
            // Exactly one of 0x10 (not autorenewing) or 0x20 (autorenewing) is added to the local
            // copy, so the 0x30 block below always runs after this block and picks one resource
            // string.
            if((dirtyFlags & 0xeL) != 0) {
                if(subscriptionDetailsCurrentPlanAutorenewing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (subscriptionDetailsCurrentPlan != null) {
                        // read subscriptionDetails.currentPlan.name
                        subscriptionDetailsCurrentPlanName = subscriptionDetailsCurrentPlan.getName();
                        // read subscriptionDetails.currentPlan.expiry
                        subscriptionDetailsCurrentPlanExpiry = subscriptionDetailsCurrentPlan.getExpiry();
                    }

                    // read subscriptionDetails.currentPlan.expiry == null
                    subscriptionDetailsCurrentPlanExpiryNull = (subscriptionDetailsCurrentPlanExpiry) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(subscriptionDetailsCurrentPlanExpiryNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read subscriptionDetails.currentPlan.expiry == null ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((subscriptionDetailsCurrentPlanExpiryNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Expiry is read again here because on a locale-only change the 0xa block was skipped and
        // the local expiry is still null. Example: setLocale alone gives dirtyFlags 0x4; the 0xe
        // block runs and adds 0x10 or 0x20; 0xa is skipped; this block fetches expiry and formats
        // it with the new locale.
        if ((dirtyFlags & 0x30L) != 0) {

                if (subscriptionDetailsCurrentPlan != null) {
                    // read subscriptionDetails.currentPlan.expiry
                    subscriptionDetailsCurrentPlanExpiry = subscriptionDetailsCurrentPlan.getExpiry();
                }

                // read DateExtKt.formatLongAbbr(subscriptionDetails.currentPlan.expiry, locale)
                subscriptionDetailsCurrentPlanExpiryFormatLongAbbr = com.evmemex.DateExtKt.formatLongAbbr(subscriptionDetailsCurrentPlanExpiry, locale);
            // Only the resource string matching the branch bit is built; both strings take the
            // formatted date as their format argument.
            if ((dirtyFlags & 0x10L) != 0) {
                    // read @string/settings_subscription_expiry
                    mboundView2AndroidStringSettingsSubscriptionExpiry = mboundView2.getResources().getString(R.string.settings_subscription_expiry, subscriptionDetailsCurrentPlanExpiryFormatLongAbbr);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    // read @string/settings_subscription_renews
                    mboundView2AndroidStringSettingsSubscriptionRenews = mboundView2.getResources().getString(R.string.settings_subscription_renews, subscriptionDetailsCurrentPlanExpiryFormatLongAbbr);
            }
        }

        // Example: setSubscriptionDetails with an autorenewing plan gives 0x2, then 0x20 is added,
        // so the renews string is chosen; a plan that does not autorenew, or a null model, picks
        // the expiry string.
        if ((dirtyFlags & 0xeL) != 0) {

                // read subscriptionDetails.currentPlan.autorenewing ? renews text : expiry text
                mboundView2Text = ((subscriptionDetailsCurrentPlanAutorenewing) ? (mboundView2AndroidStringSettingsSubscriptionRenews) : (mboundView2AndroidStringSettingsSubscriptionExpiry));
        }
        // These three views depend only on subscriptionDetails, so a locale-only or label-only
        // change leaves them as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            this.buttonUpgrade.setVisibility(ButtonUpgradeVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, subscriptionDetailsCurrentPlanName);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.buttonUpgrade, paywallButton);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Tested with 0xe, so model changes, locale changes and full refreshes all rewrite the
            // expiry line's text.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, mboundView2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paywallButton
        flag 1 (0x2L): subscriptionDetails
        flag 2 (0x4L): locale
        flag 3 (0x8L): null
        flag 4 (0x10L): subscriptionDetails.currentPlan.autorenewing is false
        flag 5 (0x20L): subscriptionDetails.currentPlan.autorenewing is true
        flag 6 (0x40L): subscriptionDetails.currentPlan.expiry != null
        flag 7 (0x80L): subscriptionDetails.currentPlan.expiry == null
        flag 8 (0x100L): subscriptionDetails.purchaseInfo.purchasable is false
        flag 9 (0x200L): subscriptionDetails.purchaseInfo.purchasable is true
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to act on.
        return false;
    }
}
