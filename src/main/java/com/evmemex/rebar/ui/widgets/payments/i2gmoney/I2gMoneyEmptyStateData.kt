/*
 * Immutable content for the empty state: only the image is required, and each text defaults to
 * null, which the view shows as a hidden element. Equality, hash and string form are computed over
 * all six fields.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

class I2gMoneyEmptyStateData(
  val image: ImageSource,
  val title: CharSequence? = null,
  val description: CharSequence? = null,
  val primaryBtnTitle: CharSequence? = null,
  val secondaryBtnTitle: CharSequence? = null,
  val ctaInfo: CharSequence? = null
) : ComponentDataType {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is I2gMoneyEmptyStateData) return false

    if (image != other.image) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (primaryBtnTitle != other.primaryBtnTitle) return false
    if (secondaryBtnTitle != other.secondaryBtnTitle) return false
    if (ctaInfo != other.ctaInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    // A null field adds 0, and so does an empty String, whose hash is 0; a null and an empty title
    // therefore hash alike yet compare unequal, though the view hides both.
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (primaryBtnTitle?.hashCode() ?: 0)
    result = 31 * result + (secondaryBtnTitle?.hashCode() ?: 0)
    result = 31 * result + (ctaInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "I2gMoneyEmptyStateData(image=$image, title=$title, description=$description, " +
      "primaryBtnTitle=$primaryBtnTitle, secondaryBtnTitle=$secondaryBtnTitle, ctaInfo=$ctaInfo)"
  }
}
