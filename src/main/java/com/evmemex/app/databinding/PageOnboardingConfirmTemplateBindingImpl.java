/*
 * Binds the onboarding confirmation layout to two inputs. The page type picks the button labels
 * and decides which of confirm, startInvoice and two unnamed TextViews are shown. The
 * limited-access flag, together with the type, decides whether the customise option is hidden.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later copies and clears those bits and reapplies only the view
 * properties whose inputs changed. Bit 0x1 marks the access flag, 0x2 the type and 0x4 a full
 * invalidation, which the constructor triggers so the first pass sets everything.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.settings.templateeditor.OnboardingConfirmationPage;

public class PageOnboardingConfirmTemplateBindingImpl extends PageOnboardingConfirmTemplateBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PageOnboardingConfirmTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the root LinearLayout, 1 and 2 are the unnamed TextViews, 3
        // is customise, 4 is confirm and 5 is startInvoice, as the private constructor's casts
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageOnboardingConfirmTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.confirm.setTag(null);
        this.customise.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.startInvoice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every property is applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the bits, and 0x4 alone is enough because every
                // mask that guards a view update includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or an invalidation has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two known variable ids to their setters and returns false for any other id, so
     * the caller can tell this layout lacks that variable; a value of the wrong class throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (259 == variableId) {
            setIsLimitedAccess((Boolean) variable);
        }
        else if (167 == variableId) {
            setType((OnboardingConfirmationPage.Type) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLimitedAccess(@Nullable Boolean IsLimitedAccess) {
        this.mIsLimitedAccess = IsLimitedAccess;
        synchronized(this) {
            // Records only the access bit, so the next pass recomputes the customise visibility
            // but skips the labels and the type-driven visibilities, whose mask 0x6 excludes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setType(@Nullable OnboardingConfirmationPage.Type Type) {
        this.mType = Type;
        synchronized(this) {
            // The type bit falls inside both masks 0x6 and 0x7, so a type change rewrites the
            // labels and every visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLimitedAccess = mIsLimitedAccess;
        OnboardingConfirmationPage.Type type = mType;
        boolean typeNEW_USER = false;
        int customiseAndroidDrawableIcEdit24dpCustomiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE = 0;
        int customiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE = 0;
        boolean typeEXISTING_CUSTOM_TEMPLATE = false;
        // Starts true so that a NEW_USER page, which skips the assignment below, hides customise
        // without consulting the access flag.
        boolean isLimitedAccessViewGONEViewVISIBLE = true;
        boolean isLimitedAccessUnboxed = false;
        String confirmTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyActionDoneTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyNormalTemplateActionDone = null;
        String typeEXISTING_CUSTOM_TEMPLATECustomiseAndroidStringOnboardingExistingReadyActionCustomiseFurtherCustomiseAndroidStringOnboardingExistingReadyNormalTemplateActionCustomise = null;
        int startInvoiceVisibilityLimitedAccessViewGONEViewVISIBLE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // read type == OnboardingConfirmationPage.Type.EXISTING_CUSTOM_TEMPLATE
                typeEXISTING_CUSTOM_TEMPLATE = (type) == (OnboardingConfirmationPage.Type.EXISTING_CUSTOM_TEMPLATE);
                if((dirtyFlags & 0x6L) != 0) {
                    if(typeEXISTING_CUSTOM_TEMPLATE) {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // EXISTING_CUSTOM_TEMPLATE gets the done and customise-further labels; any other
                // type, null included, gets the normal-template labels.
                if(typeEXISTING_CUSTOM_TEMPLATE) {
                    confirmTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyActionDoneTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyNormalTemplateActionDone = confirm.getResources().getString(com.evmemex.invoice2goplus.R.string.onboarding_existing_ready_action_done);
                    typeEXISTING_CUSTOM_TEMPLATECustomiseAndroidStringOnboardingExistingReadyActionCustomiseFurtherCustomiseAndroidStringOnboardingExistingReadyNormalTemplateActionCustomise = customise.getResources().getString(com.evmemex.invoice2goplus.R.string.onboarding_existing_ready_action_customise_further);
                }
                else {
                    confirmTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyActionDoneTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyNormalTemplateActionDone = confirm.getResources().getString(com.evmemex.invoice2goplus.R.string.onboarding_existing_ready_normal_template_action_done);
                    typeEXISTING_CUSTOM_TEMPLATECustomiseAndroidStringOnboardingExistingReadyActionCustomiseFurtherCustomiseAndroidStringOnboardingExistingReadyNormalTemplateActionCustomise = customise.getResources().getString(com.evmemex.invoice2goplus.R.string.onboarding_existing_ready_normal_template_action_customise);
                }
            }
            // read type == OnboardingConfirmationPage.Type.NEW_USER
            typeNEW_USER = (type) == (OnboardingConfirmationPage.Type.NEW_USER);
            if((dirtyFlags & 0x7L) != 0) {
                if(typeNEW_USER) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        // 0x8 marks the non-new-user case and later gates unboxing of the access
                        // flag, which only that case reads.
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeNEW_USER) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // A NEW_USER page shows only startInvoice; every other type, null included, shows
                // confirm and the first unnamed TextView and hides startInvoice.
                customiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE = typeNEW_USER ? View.GONE : View.VISIBLE;
                startInvoiceVisibilityLimitedAccessViewGONEViewVISIBLE1 = typeNEW_USER ? View.VISIBLE : View.GONE;
            }
        }

        // The flag is unboxed only when 0x8 was set above, and safeUnbox maps null to false, so a
        // null or unread flag leaves isLimitedAccessUnboxed false.
        if ((dirtyFlags & 0x8L) != 0) {
            // read isLimitedAccess
            isLimitedAccessUnboxed = ViewDataBinding.safeUnbox(isLimitedAccess);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // new users and limited access both hide the customise option
            if (!typeNEW_USER) {
                // Example: type EXISTING_CUSTOM_TEMPLATE with flag TRUE gives true here and
                // customise becomes GONE; with flag null it gives false and customise stays
                // VISIBLE.
                isLimitedAccessViewGONEViewVISIBLE = isLimitedAccessUnboxed;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLimitedAccessViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            customiseAndroidDrawableIcEdit24dpCustomiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE = isLimitedAccessViewGONEViewVISIBLE ? View.GONE : View.VISIBLE;
        }
        // Labels and type-driven visibilities are reapplied only on a type change or a full
        // invalidation, since they ignore the access flag.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.confirm, confirmTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyActionDoneTypeEXISTING_CUSTOM_TEMPLATEConfirmAndroidStringOnboardingExistingReadyNormalTemplateActionDone);
            this.confirm.setVisibility(customiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE);
            com.evmemex.widget.DatabindingKt.setText(this.customise, typeEXISTING_CUSTOM_TEMPLATECustomiseAndroidStringOnboardingExistingReadyActionCustomiseFurtherCustomiseAndroidStringOnboardingExistingReadyNormalTemplateActionCustomise);
            this.mboundView1.setVisibility(customiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE);
            this.startInvoice.setVisibility(startInvoiceVisibilityLimitedAccessViewGONEViewVISIBLE1);
        }
        // Customise and the second unnamed TextView share one visibility, which is reapplied on
        // any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            this.customise.setVisibility(customiseAndroidDrawableIcEdit24dpCustomiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(customiseAndroidDrawableIcEdit24dpCustomiseConfirmVisibilityLimitedAccessViewGONEViewVISIBLE);
        }
        // The edit icon and its colorAccentSecondary tint depend on no variable, so they are set
        // only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.customise, (Integer)com.evmemex.network.R.drawable.ic_edit_black_24dp, null, null, null, null, null, ViewDataBinding.getColorFromResource(this.customise, R.color.colorAccentSecondary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * No observable fields are bound (the local field count is 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
