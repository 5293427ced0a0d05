/*
 * Maps the email template page into six binding slots: root 0, the LinearLayout at 1, the toolbar
 * include at 2, the large text input include at 3, cc at 4 and bcc at 5. Setting the template
 * marks flag 0x1, while invalidateAll marks the full rebind flag 0x2. executeBindings turns those
 * flags into a text update, a hint update or both, then runs the pending bindings of both
 * includes.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Passes the template message and its label to the message input; the page fills cc and bcc.
 */
public class PageSettingsEditEmailTemplateBindingImpl extends PageSettingsEditEmailTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each include is registered under the index of its parent view: the toolbar under the
        // root at 0, the text input under the LinearLayout at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"include_input_text_large"},
            new int[] {3},
            new int[] {R.layout.include_input_text_large});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cc, 4);
        sViewsWithIds.put(R.id.bcc, 5);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView2;

    public PageSettingsEditEmailTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageSettingsEditEmailTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes bcc, cc, message, so the slots go in as 5, 4, 3.
        super(bindingComponent, root, 0
            , (com.evmemex.rebar.ui.components.textfield.EmailTextField) bindings[5]
            , (com.evmemex.rebar.ui.components.textfield.EmailTextField) bindings[4]
            , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[3]
            );
        // message is only assigned inside the super call, so it can be registered as a contained
        // binding only after that call returns.
        setContainedBinding(this.message);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone redoes both the text and the hint, because the text check masks with 0x3.
            mDirtyFlags = 0x2L;
        }
        this.mboundView2.invalidateAll();
        this.message.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.message.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 435 is the id this binding matches for the email template, the same id the setter passes
        // to notifyPropertyChanged.
        if (435 == variableId) {
            setEmailTemplate((com.evmemex.datastore.model.CompanySettings.EmailTemplate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmailTemplate(@Nullable com.evmemex.datastore.model.CompanySettings.EmailTemplate EmailTemplate) {
        this.mEmailTemplate = EmailTemplate;
        synchronized(this) {
            // Sets only 0x1, so the next pass updates the message text but does not reload the
            // hint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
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
        com.evmemex.datastore.model.CompanySettings.EmailTemplate emailTemplate = mEmailTemplate;
        // Example: after setEmailTemplate(t) the flags are 0x1, so 0x1 & 0x3 applies t's message
        // while 0x1 & 0x2 is zero and skips the hint; a null template sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.message.setText(emailTemplate != null ? emailTemplate.getMessage() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The hint is read from resources only on a full rebind.
            this.message.setHint(getRoot().getResources().getString(R.string.email_template_message));
        }
        // The includes run their own pending bindings after the values above were handed to them.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.message);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailTemplate
        flag 1 (0x2L): null
    flag mapping end*/
}
