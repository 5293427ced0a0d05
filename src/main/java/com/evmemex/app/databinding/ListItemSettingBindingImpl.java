/*
 * Binds a settings list row: a card holding a title, a summary value and an image, filled from a
 * Setting, an image File, a new-badge flag and a feature highlight. Each of the four setters used
 * by setVariable stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the view groups whose inputs
 * changed. invalidateAll sets a separate bit that every update group tests, so the first pass
 * after construction refreshes all views. Dirty bits are read and written under the instance lock,
 * while view updates happen outside it.
 */
package com.evmemex.app.databinding;

import android.view.View;

public class ListItemSettingBindingImpl extends ListItemSettingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone, so mapBindings locates every view by
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView imageView;

    public ListItemSettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects four views into slot 0 (card), 1 (title), 2 (value) and 3 (image); the array
        // size must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding markers that mapBindings used to find each view, leaving the view
        // tags free for other use.
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view before any
        // variable is set; with all variables null the title and value end up GONE and the image
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x10 bit alone is enough because every update group
                // tests it (masks 0x11, 0x12 and 0x1c).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the invalidate bit, means the views are stale until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Routes a variable id to its typed setter; an id not listed returns false so the caller
        // knows it does not belong to this layout, and a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (130 == variableId) {
            setImageFile((com.evmemex.datastore.model.File) variable);
        }
        else if (5 == variableId) {
            setSetting((com.evmemex.settings.types.Setting) variable);
        }
        else if (245 == variableId) {
            setNewBadge((java.lang.Boolean) variable);
        }
        else if (267 == variableId) {
            setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageFile(@androidx.annotation.Nullable com.evmemex.datastore.model.File ImageFile) {
        this.mImageFile = ImageFile;
        synchronized(this) {
            // Bit 0x1 selects the image visibility and image load group (mask 0x11) on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setSetting(@androidx.annotation.Nullable com.evmemex.settings.types.Setting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x2 feeds the mask 0x12 group, which rewrites the enabled state, title, summary
            // text, line limit and both text visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNewBadge(@androidx.annotation.Nullable java.lang.Boolean NewBadge) {
        this.mNewBadge = NewBadge;
        synchronized(this) {
            // Bit 0x4 reaches only the feature highlight call (mask 0x1c); for example dirty 0x4
            // gives 0x4 & 0x11 = 0 and 0x4 & 0x12 = 0, so no other view is touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setIsError(@androidx.annotation.Nullable java.lang.Boolean IsError) {
        this.mIsError = IsError;
    }
    @Override
    public void setLeftIcon(@androidx.annotation.Nullable java.lang.Integer LeftIcon) {
        this.mLeftIcon = LeftIcon;
    }
    @Override
    public void setFeatureHighlight(@androidx.annotation.Nullable com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
        this.mFeatureHighlight = FeatureHighlight;
        synchronized(this) {
            // Bit 0x8 is also in mask 0x1c, so the highlight call reruns with the new name
            // together with the current badge value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final com.evmemex.datastore.model.File imageFile = mImageFile;
        final com.evmemex.settings.types.Setting setting = mSetting;
        final java.lang.Boolean newBadge = mNewBadge;
        final com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
        int imageFileNullGONEVISIBLE = 0;
        java.lang.CharSequence settingTitle = null;
        boolean settingDisabledNot = false;
        int settingTitleNullGONEVISIBLE = 0;
        int settingSummaryLines = 0;
        java.lang.CharSequence settingSummaryText = null;
        int settingSummaryTextEmptyGONEVISIBLE = 0;
        // Runs when the image file changed or everything was invalidated.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read imageFile == null
                    boolean imageFileNull = (imageFile) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(imageFileNull) {
                            // Records in the local copy which side of the null test was taken
                            // (0x100 null, 0x80 not null), matching the flag mapping below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read imageFile == null ? View.GONE : View.VISIBLE
                    imageFileNullGONEVISIBLE = imageFileNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                boolean settingDisabled = false;
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                    // read setting.disabled
                    settingDisabled = setting.isDisabled();
                    // read setting.summaryLines
                    settingSummaryLines = setting.getSummaryLines();
                    // read setting.summaryText()
                    settingSummaryText = setting.summaryText();
                }


                    // read setting.title == null
                    boolean settingTitleNull = (settingTitle) == (null);
                    // read !setting.disabled
                    settingDisabledNot = !settingDisabled;
                    // read TextUtils.isEmpty(setting.summaryText())
                    boolean settingSummaryTextEmpty = android.text.TextUtils.isEmpty(settingSummaryText);
                    if((dirtyFlags & 0x12L) != 0) {
                        if(settingTitleNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x12L) != 0) {
                        // TextUtils.isEmpty treats both null and a zero-length summary as empty,
                        // so an empty string also hides the value view; the title, by contrast, is
                        // hidden only when null.
                        if(settingSummaryTextEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read setting.title == null ? View.GONE : View.VISIBLE
                    settingTitleNullGONEVISIBLE = settingTitleNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read TextUtils.isEmpty(setting.summaryText()) ? View.GONE : View.VISIBLE
                    settingSummaryTextEmptyGONEVISIBLE = settingSummaryTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // The enabled state passed is the inverse of setting.disabled and is applied to
                // the whole card.
                com.evmemex.widget.DatabindingKt.setEnabledCascade(this.cardView, settingDisabledNot);
                com.evmemex.widget.DatabindingKt.setText(this.title, settingTitle);
                this.title.setVisibility(settingTitleNullGONEVISIBLE);
                // Max lines comes straight from setting.summaryLines with no lower bound, so 0 is
                // passed through as is.
                this.value.setMaxLines(settingSummaryLines);
                com.evmemex.widget.DatabindingKt.setText(this.value, settingSummaryText);
                this.value.setVisibility(settingSummaryTextEmptyGONEVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // Visibility is set first, then showImageFile is called with the file even when it
                // is null, with the remaining arguments fixed at 0.0f and three nulls.
                this.imageView.setVisibility(imageFileNullGONEVISIBLE);
                com.evmemex.widget.DatabindingKt.showImageFile(this.imageView, imageFile, 0.0f, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The title text itself is set in the setting group; this call gets the highlight
                // name and badge flag together, so a change to either reruns it with the current
                // value of the other.
                com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.title, featureHighlight, newBadge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageFile
        flag 1 (0x2L): setting
        flag 2 (0x4L): newBadge
        flag 3 (0x8L): featureHighlight
        flag 4 (0x10L): null
        flag 5 (0x20L): setting.title == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): setting.title == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): imageFile == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): imageFile == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(setting.summaryText()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(setting.summaryText()) ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so there is nothing to react to
        // and false is returned.
        return false;
    }
}
