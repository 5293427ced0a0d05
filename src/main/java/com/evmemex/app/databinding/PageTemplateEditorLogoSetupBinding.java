/*
 * Abstract base for the template editor's logo setup layout. It holds final references to the
 * design-logo text view and the add-logo and add-image rows. It also holds three bindable values:
 * a logo file, an additional image file and a boxed hide flag. The generated subclass writes these
 * values and binds them.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.File;

public abstract class PageTemplateEditorLogoSetupBinding extends ViewDataBinding {
    @NonNull
    public final TextView designLogoView;
    @NonNull
    public final LinearLayout rowAddImage;
    @NonNull
    public final LinearLayout rowAddLogo;
    /**
     * Each bindable value stays null until its setter runs. The subclass passes a null file to
     * showImageFile as given.
     */
    @Bindable
    protected File mAdditionalImage;
    /**
     * Boxed, so it can be null. The subclass unboxes null as false, which keeps the add-image row
     * visible.
     */
    @Bindable
    protected Boolean mHideAdditionalImage;
    @Bindable
    protected File mLogo;

    protected PageTemplateEditorLogoSetupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView designLogoView, LinearLayout rowAddImage,
        LinearLayout rowAddLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.designLogoView = designLogoView;
        this.rowAddImage = rowAddImage;
        this.rowAddLogo = rowAddLogo;
    }

    /**
     * The image setters and the hide-flag setter are implemented by the subclass.
     */
    public abstract void setAdditionalImage(@Nullable File additionalImage);

    public abstract void setLogo(@Nullable File logo);

    public abstract void setHideAdditionalImage(@Nullable Boolean hideAdditionalImage);
}
