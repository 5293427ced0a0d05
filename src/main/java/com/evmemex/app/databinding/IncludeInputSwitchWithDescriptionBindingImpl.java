/*
 * Binds a settings row (a title, an optional icon, a description and a switch) to nine nullable
 * values, and turns a click anywhere on the row into a user click on the switch. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x200 marks a full refresh and is part of every check in executeBindings, so
 * invalidateAll, which the constructor calls, makes the next pass write every view. A null enable
 * flag counts as true, and a null checked flag counts as false.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.ToggleExtKt;

public class IncludeInputSwitchWithDescriptionBindingImpl extends IncludeInputSwitchWithDescriptionBinding implements com.evmemex.app.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The title text view. It is hidden whenever an icon is set, and it receives the feature
     * highlight together with the new badge.
     */
    private final android.widget.TextView mboundView1;
    /**
     * The icon container, which is shown only when imageRes is non-null.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    /**
     * Receives the feature highlight without a badge.
     */
    private final android.widget.TextView mboundView4;
    /**
     * The description text view. It is gone when the description is null or empty, and its line
     * cap comes from summaryLines.
     */
    private final android.widget.TextView mboundView5;
    /**
     * Attached to the row root only in full-refresh passes. It forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the bits to 0x200.
     */
    private long mDirtyFlags = -1L;

    public IncludeInputSwitchWithDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for seven view slots, indexes 0 to 6, taken from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeInputSwitchWithDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the switch, which the parent exposes as toggle. The parent is given zero local
        // fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evmemex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of ORing into them. Because every check in
                // executeBindings includes 0x200, this one bit rebinds all views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that no binding pass has cleared
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its typed setter; the ids match the ones each setter passes to
        // notifyPropertyChanged. A value of the wrong type fails with ClassCastException at the
        // cast.
        if (47 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (257 == variableId) {
            setSummaryLines((java.lang.Integer) variable);
        }
        else if (176 == variableId) {
            setNewBadge((java.lang.Boolean) variable);
        }
        else if (273 == variableId) {
            setToggleEnabled((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (25 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (121 == variableId) {
            setImageRes((java.lang.Integer) variable);
        }
        else if (77 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        // Every setter follows this pattern: store the value, set its own bit, report the change,
        // then schedule a rebind. The bits are description 0x1, text 0x2, summaryLines 0x4,
        // newBadge 0x8, toggleEnabled 0x10, featureHighlight 0x20, checked 0x40, imageRes 0x80 and
        // enabled 0x100.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setSummaryLines(@Nullable java.lang.Integer SummaryLines) {
        this.mSummaryLines = SummaryLines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setNewBadge(@Nullable java.lang.Boolean NewBadge) {
        this.mNewBadge = NewBadge;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setToggleEnabled(@Nullable java.lang.Boolean ToggleEnabled) {
        this.mToggleEnabled = ToggleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    @Override
    public void setFeatureHighlight(@Nullable com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
        this.mFeatureHighlight = FeatureHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setImageRes(@Nullable java.lang.Integer ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a setter called during this
            // pass marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set in the meantime can show up
        // here while its bit also waits for the next pass.
        java.lang.CharSequence description = mDescription;
        java.lang.CharSequence text = mText;
        java.lang.Integer summaryLines = mSummaryLines;
        java.lang.Boolean newBadge = mNewBadge;
        java.lang.Boolean toggleEnabled = mToggleEnabled;
        com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
        java.lang.Boolean checked = mChecked;
        java.lang.Integer imageRes = mImageRes;
        java.lang.Boolean enabled = mEnabled;

        boolean descriptionEmpty = false;
        int descriptionViewGONEViewVISIBLE = 0;
        int summaryLinesUnboxed = 0;
        boolean toggleEnabledJavaLangObjectNull = false;
        boolean checkedUnboxed = false;
        boolean imageResNotNull = false;
        int imageResInt = 0;
        int imageViewVISIBLEViewGONE = 0;
        int textViewGONEViewVISIBLE = 0;
        boolean enabledJavaLangObjectNull = false;
        boolean enabledJavaLangObjectNull1 = false;
        boolean toggleEnabledJavaLangObjectToggleEnabled = false;
        boolean enabledJavaLangObjectEnabled = false;

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // description view.
        if ((dirtyFlags & 0x201L) != 0) {

                // read description.isEmpty()
                descriptionEmpty = android.text.TextUtils.isEmpty(description);
            if((dirtyFlags & 0x201L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read description.isEmpty() ? View.GONE : View.VISIBLE
                descriptionViewGONEViewVISIBLE = ((descriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null summaryLines into 0, which then becomes the description's max
        // line count.
        if ((dirtyFlags & 0x204L) != 0) {

                // read ViewDataBinding.safeUnbox(summaryLines)
                summaryLinesUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(summaryLines);
        }
        // A null toggleEnabled is recorded here so that the switch can default to enabled further
        // down.
        if ((dirtyFlags & 0x210L) != 0) {

                // read toggleEnabled == null
                toggleEnabledJavaLangObjectNull = (toggleEnabled) == (null);
            if((dirtyFlags & 0x210L) != 0) {
                if(toggleEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {

                // read ViewDataBinding.safeUnbox(checked)
                checkedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // One null test drives two opposite visibilities. If imageRes holds a drawable id, the
        // title is GONE and the icon container is VISIBLE. If imageRes is null, imageResInt is 0,
        // the title shows and the container is GONE.
        if ((dirtyFlags & 0x280L) != 0) {

                // read ViewDataBinding.safeUnbox(imageRes)
                imageResInt = androidx.databinding.ViewDataBinding.safeUnbox(imageRes);

                // read imageRes != null
                imageResNotNull = (imageRes) != (null);
            if((dirtyFlags & 0x280L) != 0) {
                if(imageResNotNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // read imageRes != null ? View.VISIBLE : View.GONE
                imageViewVISIBLEViewGONE = ((imageResNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read imageRes != null ? View.GONE : View.VISIBLE
                textViewGONEViewVISIBLE = ((imageResNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // read enabled == null
                enabledJavaLangObjectNull = (enabled) == (null);
            if((dirtyFlags & 0x300L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read enabled == null
                enabledJavaLangObjectNull1 = (enabled) == (null);
        }

        // The earlier null test keeps this line from unboxing null: a null value yields true, and
        // otherwise the given value is used.
        if ((dirtyFlags & 0x210L) != 0) {
                // read toggleEnabled == null ? true : toggleEnabled
                toggleEnabledJavaLangObjectToggleEnabled = ((toggleEnabledJavaLangObjectNull) ? (true) : (toggleEnabled));
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // read enabled == null ? true : enabled
                enabledJavaLangObjectEnabled = ((enabledJavaLangObjectNull1) ? (true) : (enabled));
        }

        // The row listener is attached only on a full refresh, because no setter touches bit
        // 0x200.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes the row root and the resolved flag to the cascade helper; a null enabled has
            // already become true.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, enabledJavaLangObjectEnabled);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, text);
        }
        // When imageRes is null, the drawable helper receives 0.
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView1.setVisibility(textViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(imageViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setImageDrawable(this.mboundView3, imageResInt);
        }
        // Mask 0x228 reruns the title highlight when either featureHighlight or newBadge changes,
        // since both values are passed together.
        if ((dirtyFlags & 0x228L) != 0) {

            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.mboundView1, featureHighlight, newBadge);
        }
        // This view depends only on featureHighlight (0x20), so a change to newBadge leaves it
        // alone.
        if ((dirtyFlags & 0x220L) != 0) {

            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.mboundView4, featureHighlight, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView5.setMaxLines(summaryLinesUnboxed);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView5, description);
            this.mboundView5.setVisibility(descriptionViewGONEViewVISIBLE);
        }
        // toggleEnabled affects only the switch, independently of the enabled flag applied to the
        // whole row.
        if ((dirtyFlags & 0x210L) != 0) {

            this.toggle.setEnabled(toggleEnabledJavaLangObjectToggleEnabled);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.toggle, checkedUnboxed);
        }
    }

    /**
     * sourceId is not read. callbackArg_0 is the clicked row root, and the switch is looked up
     * inside it by R.id.toggle.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // a click on the row acts as a user click on its switch
        if (callbackArg_0 != null) {
            callbackArg_0.findViewById(R.id.toggle);
            ToggleExtKt.performUserClick((CompoundButton) callbackArg_0.findViewById(R.id.toggle));
        }
    }

    /**
     * Always returns false, because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
