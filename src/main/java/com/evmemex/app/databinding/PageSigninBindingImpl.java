/*
 * Binds the sign-in page's views to two boolean variables, a processing state and an
 * allow-social-login switch, and drives two included social button layouts. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the instance lock, then updates only the views whose inputs changed. While
 * processing is true, the email, password and forgot-password views are disabled, the action
 * button is hidden and the progress bar is shown. The bottom area shows only when social login is
 * allowed and nothing is processing, and a full refresh also sets validators, header texts and
 * icons.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageSigninBindingImpl extends PageSigninBinding {

    /**
     * Layout index 5 hosts two includes of social_button_layout, whose bindings land in slots 7
     * and 8 of the mapped array. The size 10 matches the number of slots passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5,
                new String[]{"social_button_layout", "social_button_layout"},
                new int[]{7, 8},
                new int[]{R.layout.social_button_layout, R.layout.social_button_layout});
        // Views that carry an id but no binding expression are still captured, so tvText is stored
        // at slot 9 and can be handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 9);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Bit set of pending work: 0x4 for processing, 0x8 for allowSocialLogin and 0x20 for a full
     * refresh. The higher bits are set only on the local copy inside executeBindings. Starting at
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PageSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array with views and
        // included bindings, which the private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PageSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order, not slot order, so each
        // cast must match the view type found at that slot.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.evmemex.app.databinding.SocialButtonLayoutBinding) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.evmemex.app.databinding.SocialButtonLayoutBinding) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        // Each bound view's tag is reset to null once the view has been located.
        this.action.setTag(null);
        this.bottomContent.setTag(null);
        this.email.setTag(null);
        this.forgotPassword.setTag(null);
        this.loading.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.password.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind as a full refresh, so validators, texts and icons are applied
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending per-variable bits are replaced by
            // the full-refresh bit. That bit still redraws everything, because 0x20 is part of the
            // 0x24, 0x2c and 0x20 masks that executeBindings tests.
            mDirtyFlags = 0x20L;
        }
        // The included social button bindings are invalidated as well, so they redo their own
        // bindings on the next pass.
        googleSignIn.invalidateAll();
        fbSignIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or if either included binding
            // does. The lock guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (googleSignIn.hasPendingBindings()) {
            return true;
        }
        if (fbSignIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 32 for processing, 71 for allowSocialLogin and 14 for
        // hasOtherCompanies. Any other id returns false. A value of the wrong type fails the cast
        // with ClassCastException.
        if (32 == variableId) {
            setProcessing((Boolean) variable);
        }
        else if (71 == variableId) {
            setAllowSocialLogin((Boolean) variable);
        }
        else if (14 == variableId) {
            setHasOtherCompanies((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and later read as false by safeUnbox. The value is stored before the dirty
     * bit is set, so the bind that the bit triggers sees the new value.
     */
    public void setProcessing(@Nullable Boolean Processing) {
        this.mProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners with the same id used in setVariable, then schedules a
        // rebind instead of touching views here.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setAllowSocialLogin(@Nullable Boolean AllowSocialLogin) {
        this.mAllowSocialLogin = AllowSocialLogin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setHasOtherCompanies(@Nullable Boolean HasOtherCompanies) {
        // ignore
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A setter that runs during this
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean processing = mProcessing;
        java.lang.Boolean allowSocialLogin = mAllowSocialLogin;

        int androidxDatabindingViewDataBindingSafeUnboxProcessingInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxProcessingInt80 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxProcessing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxProcessing16 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxProcessingBooleanFalse80 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllowSocialLogin = false;

        // Runs when processing changed or on a full refresh, and safeUnbox turns null into false.
        // For example, processing = true leaves action disabled and GONE, the three input views
        // disabled and loading VISIBLE. Null or false gives the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            // read ViewDataBinding.safeUnbox(processing)
            androidxDatabindingViewDataBindingSafeUnboxProcessing = androidx.databinding.ViewDataBinding.safeUnbox(processing);

            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProcessing) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read !ViewDataBinding.safeUnbox(processing)
            androidxDatabindingViewDataBindingSafeUnboxProcessing16 = !androidxDatabindingViewDataBindingSafeUnboxProcessing;
            androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing = !androidxDatabindingViewDataBindingSafeUnboxProcessing;
            // read ViewDataBinding.safeUnbox(processing) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxProcessingInt0 = ((androidxDatabindingViewDataBindingSafeUnboxProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewDataBinding.safeUnbox(processing) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxProcessingInt80 = ((androidxDatabindingViewDataBindingSafeUnboxProcessing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(processing))
            androidxDatabindingViewDataBindingSafeUnboxProcessingBooleanFalse80 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxProcessing16));
        }

        // Runs when either variable changed or on a full refresh, since the bottom area depends on
        // both. The 0x800 or 0x400 bit records whether social login is allowed, and 0x800 decides
        // whether processing is read again below.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read ViewDataBinding.safeUnbox(allowSocialLogin)
            androidxDatabindingViewDataBindingSafeUnboxAllowSocialLogin = androidx.databinding.ViewDataBinding.safeUnbox(allowSocialLogin);

            if((dirtyFlags & 0x2cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAllowSocialLogin) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Processing is read again here because the block above is skipped when only
        // allowSocialLogin changed (bit 0x8 alone). Without this read, the visibility below would
        // use the default false instead of !processing.
        if ((dirtyFlags & 0x800L) != 0) {
                    // read ViewDataBinding.safeUnbox(processing)
                    androidxDatabindingViewDataBindingSafeUnboxProcessing = androidx.databinding.ViewDataBinding.safeUnbox(processing);

                    if((dirtyFlags & 0x24L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxProcessing) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read !ViewDataBinding.safeUnbox(processing)
                    androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing = !androidxDatabindingViewDataBindingSafeUnboxProcessing;
        }
        int androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginInt0 = 0;

        // Combines both flags as allowSocialLogin ? !processing : false. Example: allowed = true
        // with processing = null gives true and bottomContent VISIBLE. Allowed = true with
        // processing = true, or allowed = null, gives GONE.
        if ((dirtyFlags & 0x2cL) != 0) {

                    // read ViewDataBinding.safeUnbox(allowSocialLogin) ? !ViewDataBinding.safeUnbox(processing) : false
                    androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing = ((androidxDatabindingViewDataBindingSafeUnboxAllowSocialLogin) ? (androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing) : (false));

                    if((dirtyFlags & 0x2cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read ViewDataBinding.safeUnbox(allowSocialLogin) ? !ViewDataBinding.safeUnbox(processing) : false ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginInt0 = ((androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only for the groups whose bits are set, so a change to
        // allowSocialLogin alone leaves the processing-driven views as they were.
        if ((dirtyFlags & 0x24L) != 0) {

            this.action.setEnabled(androidxDatabindingViewDataBindingSafeUnboxProcessing16);
            this.action.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProcessingInt80);
            // The email, forgot-password and password views share one enabled value, the negation
            // of processing.
            this.email.setEnabled(androidxDatabindingViewDataBindingSafeUnboxProcessingBooleanFalse80);
            this.forgotPassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxProcessingBooleanFalse80);
            this.loading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProcessingInt0);
            this.password.setEnabled(androidxDatabindingViewDataBindingSafeUnboxProcessingBooleanFalse80);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.bottomContent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAllowSocialLoginInt0);
        }
        // Static setup that runs only on a full refresh: input validators for email and password,
        // plus header text and icon for each social button. The strings come from the root view's
        // resources.
        if ((dirtyFlags & 0x20L) != 0) {

            com.evmemex.widget.DatabindingKt.setValidator(this.email, com.evmemex.validation.EditTextValidator.EMAIL);
            this.fbSignIn.setHeader(this.getRoot().getResources().getString(R.string.continue_with_fb));
            this.fbSignIn.setImageRes(R.drawable.ic_fb_logo);
            this.googleSignIn.setHeader(this.getRoot().getResources().getString(R.string.continue_with_google));
            this.googleSignIn.setImageRes(R.drawable.ic_google_logo);
            com.evmemex.widget.DatabindingKt.setValidator(this.password, com.evmemex.validation.EditTextValidator.PASSWORD);
        }
        // The included bindings run their own pending bindings after this layout's views are set.
        // This happens on every pass, whichever bits were set here.
        executeBindingsOn(googleSignIn);
        executeBindingsOn(fbSignIn);
    }

    /**
     * No observable fields are tracked by this binding, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
