/*
 * Binds the preface layout to a single boxed flag. When set, the flag chooses the no-access title
 * over the review-invoice title and hides the action button and the inner LinearLayout. The setter
 * stores the flag, marks bit 0x1 under the lock and requests a rebind, and invalidateAll marks
 * 0x2. executeBindings clears both bits and applies all three view properties when either bit was
 * set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leanplum.fcm.R;

public class PageOnboardingExistingPrefaceBindingImpl extends PageOnboardingExistingPrefaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the message view is located by id, into slot 4; it gets no tag clearing in the
        // constructor and no binding in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public PageOnboardingExistingPrefaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 is title, 2 is the inner LinearLayout, 3 is
        // action and 4 is message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageOnboardingExistingPrefaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.action.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidation bit, which the 0x3 mask in
                // executeBindings accepts just like a setter change.
                mDirtyFlags = 0x2L;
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

    /**
     * Only one id is recognised, and any other id returns false; a non-Boolean value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (298 == variableId) {
            setIsLimitedAccessScreen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLimitedAccessScreen(@Nullable Boolean IsLimitedAccessScreen) {
        this.mIsLimitedAccessScreen = IsLimitedAccessScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared while the lock is held, so a setter that runs during the pass
        // triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLimitedAccessScreen = mIsLimitedAccessScreen;
        int isLimitedAccessScreenViewGONEViewVISIBLE = 0;
        java.lang.String isLimitedAccessScreenAndroidStringOnboardingExistingNoAccessTitleAndroidStringOnboardingExistingReviewInvoiceTitle = null;
        boolean isLimitedAccessScreen1 = false;

        // safeUnbox turns null into false, so an unset flag shows the review-invoice title with
        // the action visible.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isLimitedAccessScreen
                isLimitedAccessScreen1 = ViewDataBinding.safeUnbox(isLimitedAccessScreen);
            if ((dirtyFlags & 0x3L) != 0) {
                if(isLimitedAccessScreen1) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            isLimitedAccessScreenAndroidStringOnboardingExistingNoAccessTitleAndroidStringOnboardingExistingReviewInvoiceTitle = title.getResources().getString(isLimitedAccessScreen1 ? com.evmemex.invoice2goplus.R.string.onboarding_existing_no_access_title : com.evmemex.invoice2goplus.R.string.onboarding_existing_review_invoice_title);
            // Otherwise the value stays at 0, which equals View.VISIBLE. Example: TRUE gives GONE
            // for action and the inner layout, plus the no-access title.
            if (isLimitedAccessScreen1) {
                isLimitedAccessScreenViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.action.setVisibility(isLimitedAccessScreenViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isLimitedAccessScreenViewGONEViewVISIBLE);
            com.evmemex.widget.DatabindingKt.setText(this.title, isLimitedAccessScreenAndroidStringOnboardingExistingNoAccessTitleAndroidStringOnboardingExistingReviewInvoiceTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Nothing observable is bound, so field changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
