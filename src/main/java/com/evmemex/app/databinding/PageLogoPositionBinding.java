/*
 * Declares the data-binding holder for the logo position page: an included switch for hiding the
 * company name and two radio groups, one for size with small, medium and large buttons and one for
 * alignment with left, centre and right. Two bindable booleans, IsLogo and CompanyNameHidden, have
 * abstract setters that the concrete subclass implements.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageLogoPositionBinding extends ViewDataBinding {
  /**
   * A nested binding for the included switch layout, not a plain view.
   */
  @NonNull
  public final IncludeInputSwitchWithDescriptionBinding hideCompanyNameSwitch;

  @NonNull
  public final RadioGroup radioAlign;

  @NonNull
  public final RadioButton radioAlignCentre;

  @NonNull
  public final RadioButton radioAlignLeft;

  @NonNull
  public final RadioButton radioAlignRight;

  @NonNull
  public final RadioGroup radioSize;

  @NonNull
  public final RadioButton radioSizeLarge;

  @NonNull
  public final RadioButton radioSizeMedium;

  @NonNull
  public final RadioButton radioSizeSmall;

  /**
   * Both booleans default to false until their setter runs.
   */
  @Bindable
  protected boolean mIsLogo;

  @Bindable
  protected boolean mCompanyNameHidden;

  protected PageLogoPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeInputSwitchWithDescriptionBinding hideCompanyNameSwitch, RadioGroup radioAlign,
      RadioButton radioAlignCentre, RadioButton radioAlignLeft, RadioButton radioAlignRight,
      RadioGroup radioSize, RadioButton radioSizeLarge, RadioButton radioSizeMedium,
      RadioButton radioSizeSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideCompanyNameSwitch = hideCompanyNameSwitch;
    this.radioAlign = radioAlign;
    this.radioAlignCentre = radioAlignCentre;
    this.radioAlignLeft = radioAlignLeft;
    this.radioAlignRight = radioAlignRight;
    this.radioSize = radioSize;
    this.radioSizeLarge = radioSizeLarge;
    this.radioSizeMedium = radioSizeMedium;
    this.radioSizeSmall = radioSizeSmall;
  }

  public abstract void setIsLogo(boolean IsLogo);

  public abstract void setCompanyNameHidden(boolean CompanyNameHidden);
}
