/*
 * Binds the sign-up sheet's title, subtitle, loading title and primary button label, and
 * configures its two included layouts. Each setter stores a CharSequence, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, tests each changed value for null,
 * replaces null with a string resource and then writes the text. A full refresh (bit 0x40) also
 * sets the Google button's header and logo, the email field's hint, input type and validator, and
 * the password validator. Every pass ends by running the two included bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PageSheetSignupBindingImpl extends PageSheetSignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots cover the whole layout; setIncludes(1, ...) places both included layouts inside
        // the view at slot 1 (content) and assigns them slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"include_input_text", "social_button_layout"}
            , new int[] {7, 8}
            , new int[] {R.layout.include_input_text, R.layout.social_button_layout});
        // Views without binding expressions are located by id and placed at slots 9 to 15; the
        // appbar_layout id comes from the network module's R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.network.R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.terms_and_policy, 10);
        sViewsWithIds.put(R.id.button_term, 11);
        sViewsWithIds.put(R.id.button_faq, 12);
        sViewsWithIds.put(R.id.animation_content, 13);
        sViewsWithIds.put(R.id.img_job_done, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public PageSheetSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 16-entry array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PageSheetSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves bits 0x1 and 0x2 for the included bindings; the array
        // entries are passed in the order the base constructor expects, for example slot 8 as
        // googleSignIn and slot 7 as inputEmail.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evmemex.app.databinding.SocialButtonLayoutBinding) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (com.evmemex.app.databinding.IncludeInputTextBinding) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.content.setTag(null);
        this.inputPassword.setTag(null);
        this.loadingTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryAction.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40 and passes the refresh on to both included
                // bindings, so a full refresh repaints them too.
                mDirtyFlags = 0x40L;
        }
        inputEmail.invalidateAll();
        googleSignIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them as
        // well.
        if (inputEmail.hasPendingBindings()) {
            return true;
        }
        if (googleSignIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 326, 196, 6 and 117 go to the four setters; any other id returns false. A value that
        // is not a CharSequence fails at the cast for a matched id.
        if (326 == variableId) {
            setLoadingTitle((java.lang.CharSequence) variable);
        }
        else if (196 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setCta((java.lang.CharSequence) variable);
        }
        else if (117 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingTitle(@Nullable java.lang.CharSequence LoadingTitle) {
        // Each setter owns one bit: loadingTitle 0x4, subtitle 0x8, cta 0x10 and title 0x20. Every
        // mask in executeBindings pairs one of these with 0x40, so a text is redrawn when it
        // changes or on a full refresh.
        this.mLoadingTitle = LoadingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setCta(@Nullable java.lang.CharSequence Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter called during the pass marks the
            // next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence loadingTitle = mLoadingTitle;
        java.lang.CharSequence subtitle = mSubtitle;
        java.lang.CharSequence cta = mCta;
        java.lang.CharSequence title = mTitle;
        boolean loadingTitleNull = false;
        boolean subtitleNull = false;
        boolean ctaNull = false;
        boolean titleNull = false;
        java.lang.CharSequence primaryActionAndroidStringDeferredSignupV2RegPrimaryCtaGeneric = null;
        java.lang.CharSequence textTitleAndroidStringDeferredSignupV2RegTitleGeneric = null;
        java.lang.CharSequence loadingTitleAndroidStringDeferredSignupV2RegTitleGeneric = null;
        java.lang.CharSequence textSubtitleAndroidStringSignupMessage = null;

        // The null checks run first and record their outcome as branch bits on the local copy
        // only; the fallback choices below then resolve each text.
        if ((dirtyFlags & 0x44L) != 0) {

                // read loadingTitle == null
                loadingTitleNull = (loadingTitle) == (null);
                if (loadingTitleNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // read subtitle == null
                subtitleNull = (subtitle) == (null);
                if (subtitleNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read cta == null
                ctaNull = (cta) == (null);
                if (ctaNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read title == null
                titleNull = (title) == (null);
                if (titleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }

        // Example: setLoadingTitle(null) sets 0x4, so 0x44 matches, loadingTitleNull is true and
        // loadingTitle shows the generic registration title resource; a non-null value is shown as
        // given.
        if ((dirtyFlags & 0x44L) != 0) {

                // read loadingTitle == null ? @string/deferred_signup_v2_reg_title_generic : loadingTitle
                loadingTitleAndroidStringDeferredSignupV2RegTitleGeneric = ((loadingTitleNull) ? (this.loadingTitle.getResources().getString(R.string.deferred_signup_v2_reg_title_generic)) : (loadingTitle));
        }
        // title falls back to the same resource string as loadingTitle.
        if ((dirtyFlags & 0x60L) != 0) {

                // read title == null ? @string/deferred_signup_v2_reg_title_generic : title
                textTitleAndroidStringDeferredSignupV2RegTitleGeneric = ((titleNull) ? (textTitle.getResources().getString(R.string.deferred_signup_v2_reg_title_generic)) : (title));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read cta == null ? @string/deferred_signup_v2_reg_primary_cta_generic : cta
                primaryActionAndroidStringDeferredSignupV2RegPrimaryCtaGeneric = ((ctaNull) ? (primaryAction.getResources().getString(R.string.deferred_signup_v2_reg_primary_cta_generic)) : (cta));
        }
        // subtitle falls back to a different resource than the two titles.
        if ((dirtyFlags & 0x48L) != 0) {

                // read subtitle == null ? @string/signup_message : subtitle
                textSubtitleAndroidStringSignupMessage = ((subtitleNull) ? (textSubtitle.getResources().getString(R.string.signup_message)) : (subtitle));
        }
        // This static setup runs only on a full refresh; the individual setters never reach it.
        // The included bindings receive their header, image, hint, input type and validator here,
        // before executeBindingsOn runs them below.
        if ((dirtyFlags & 0x40L) != 0) {

            this.googleSignIn.setHeader(getRoot().getResources().getString(R.string.continue_with_google));
            this.googleSignIn.setImageRes(R.drawable.ic_google_logo);
            this.inputEmail.setHint(getRoot().getResources().getString(R.string.deferred_signup_v2_reg_mail_hint));
            this.inputEmail.setInputType(32);
            this.inputEmail.setValidator(com.evmemex.validation.EditTextValidator.EMAIL);
            // The password field is a plain view, so its validator goes through a static helper
            // instead of an included binding's setter.
            com.evmemex.widget.DatabindingKt.setValidator(this.inputPassword, com.evmemex.validation.EditTextValidator.PASSWORD);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Each text is written only when its own bit or the full-refresh bit is present.
            com.evmemex.widget.DatabindingKt.setText(this.loadingTitle, loadingTitleAndroidStringDeferredSignupV2RegTitleGeneric);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.primaryAction, primaryActionAndroidStringDeferredSignupV2RegPrimaryCtaGeneric);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.textSubtitle, textSubtitleAndroidStringSignupMessage);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.textTitle, textTitleAndroidStringDeferredSignupV2RegTitleGeneric);
        }
        // Runs last, so the included bindings apply the values this pass has just set on them.
        executeBindingsOn(inputEmail);
        executeBindingsOn(googleSignIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputEmail
        flag 1 (0x2L): googleSignIn
        flag 2 (0x4L): loadingTitle
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): cta
        flag 5 (0x20L): title
        flag 6 (0x40L): null
        flag 7 (0x80L): loadingTitle != null
        flag 8 (0x100L): loadingTitle == null
        flag 9 (0x200L): title != null
        flag 10 (0x400L): title == null
        flag 11 (0x800L): cta != null
        flag 12 (0x1000L): cta == null
        flag 13 (0x2000L): subtitle != null
        flag 14 (0x4000L): subtitle == null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included bindings take the two local field slots, but no field change is handled
        // here; they are refreshed through invalidateAll, hasPendingBindings and executeBindingsOn
        // instead.
        return false;
    }
}
