/*
 * Declares the signature editing page's views that callers use, plus four bindable values: locale,
 * selected date, draw mode and printed name. Each getter returns the field its setter writes. The
 * setters are abstract, so each layout variant stores the value, marks its own dirty bit and
 * schedules a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.SignatureView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.Locale;

/**
 * Signature page: the signature pad, the printed name and the signing date.
 */
public abstract class PageDocumentEditSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button clearSignature;

  /**
   * This is an included layout binding, not a plain view; the subclass passes the formatted date
   * to its setText.
   */
  @NonNull
  public final IncludeInputFakeSpinnerBinding date;

  @NonNull
  public final TextInputLayout printedName;

  @NonNull
  public final SignatureView signaturePad;

  /**
   * Read together with mSelectedDate to format the date text, so changing either one reformats it.
   */
  @Bindable
  protected Locale mLocale;

  @Bindable
  protected Date mSelectedDate;

  /**
   * A primitive that starts as false until setDrawMode is called.
   */
  @Bindable
  protected boolean mDrawMode;

  @Bindable
  protected String mName;

  protected PageDocumentEditSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearSignature, IncludeInputFakeSpinnerBinding date,
      TextInputLayout printedName,
      SignatureView signaturePad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSignature = clearSignature;
    this.date = date;
    this.printedName = printedName;
    this.signaturePad = signaturePad;
  }

  /**
   * Subclasses take this as variable id 118 in setVariable.
   */
  public abstract void setLocale(@Nullable Locale locale);

  @Nullable
  public Locale getLocale() {
    return mLocale;
  }

  public abstract void setSelectedDate(@Nullable Date selectedDate);

  @Nullable
  public Date getSelectedDate() {
    return mSelectedDate;
  }

  public abstract void setDrawMode(boolean drawMode);

  public boolean getDrawMode() {
    return mDrawMode;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }
}
