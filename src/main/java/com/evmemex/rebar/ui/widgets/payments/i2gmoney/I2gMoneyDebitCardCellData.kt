/*
 * Immutable value holder for one debit card cell, with equals, hashCode and toString written out
 * over all five fields.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

class I2gMoneyDebitCardCellData(
  val title: CharSequence,
  val subtitle: CharSequence?,
  val buttonText: CharSequence,
  val imageSource: ImageSource,
  val isError: Boolean
) : ComponentDataType {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is I2gMoneyDebitCardCellData) return false

    // CharSequence equality uses each object's own equals, so a String and a spanned text with the
    // same characters can compare unequal.
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (buttonText != other.buttonText) return false
    if (imageSource != other.imageSource) return false
    if (isError != other.isError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    // A null subtitle adds 0, matching equals, which treats two null subtitles as equal.
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + buttonText.hashCode()
    result = 31 * result + imageSource.hashCode()
    // The flag adds 1 or 0, so two cells that differ only in isError have hashes exactly 1 apart.
    result = 31 * result + (if (isError) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "I2gMoneyDebitCardCellData(title=$title, subtitle=$subtitle, buttonText=$buttonText, " +
      "imageSource=$imageSource, isError=$isError)"
  }
}
