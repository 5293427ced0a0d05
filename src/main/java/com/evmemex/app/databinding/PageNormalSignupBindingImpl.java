/*
 * Binds the signup page. It maps 19 view slots and wires the two included social button layouts as
 * child bindings. On a full refresh it sets up app bar insets, the email and password validators,
 * and each social button's header text and logo. The page has no variables, so apart from that
 * refresh it only forwards invalidation, pending checks and execution to the two children. Dirty
 * state is the single 0x4 bit in mDirtyFlags, which is always read and written under
 * synchronized(this).
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageNormalSignupBindingImpl extends PageNormalSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both social buttons are included inside the view in slot 2, bottomContent, and their
        // bindings take slots 5 and 6 of the 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"social_button_layout", "social_button_layout"},
            new int[] {5, 6},
            new int[] {com.evmemex.invoice2goplus.R.layout.social_button_layout, com.evmemex.invoice2goplus.R.layout.social_button_layout});
        // Views looked up by id fill slots 7 to 18; content's id comes from another library's R
        // class but is resolved the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.scroll_view, 7);
        sViewsWithIds.put(com.leanplum.fcm.R.id.content, 8);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.top_content, 9);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.welcome_message, 10);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.credentials, 11);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.tvText, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.helper_password, 13);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.primary_action, 14);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.secondary_action, 15);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.terms_and_policy, 16);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.button_primary, 17);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.button_secondary, 18);
    }

    /**
     * mapBindings fills all 19 slots, including the two child bindings, before the private
     * constructor casts them.
     */
    public PageNormalSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageNormalSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared. fbSignIn receives slot 6 and googleSignIn slot 5, so
        // googleSignIn is the first of the two includes listed above.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.evmemex.app.databinding.SocialButtonLayoutBinding) bindings[6]
            , (com.evmemex.app.databinding.SocialButtonLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Only views that carried binding tags are cleared here; views found by id have no tag to
        // clear.
        this.appbarLayout.setTag(null);
        this.bottomContent.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.email.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 and cascades to both included bindings before scheduling the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        googleSignIn.invalidateAll();
        fbSignIn.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding's own bit is set or if either child binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Bit 0x4 is set only by invalidateAll, so this setup runs after construction and again on
        // each later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evmemex.widget.DatabindingKt.applySystemWindows(this.appbarLayout, false, true, false, false);
            com.evmemex.widget.DatabindingKt.setValidator(this.email, com.evmemex.validation.EditTextValidator.EMAIL);
            // Header strings are looked up from the root view's resources at binding time, using
            // whatever configuration those resources currently hold.
            this.fbSignIn.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.continue_with_fb));
            this.fbSignIn.setImageRes(com.evmemex.invoice2goplus.R.drawable.ic_fb_logo);
            this.googleSignIn.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.continue_with_google));
            this.googleSignIn.setImageRes(com.evmemex.invoice2goplus.R.drawable.ic_google_logo);
            com.evmemex.widget.DatabindingKt.setValidator(this.password, com.evmemex.validation.EditTextValidator.PASSWORD);
        }
        // Both child passes run after their header and image were set above, so the buttons show
        // them in this same pass.
        executeBindingsOn(googleSignIn);
        executeBindingsOn(fbSignIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
