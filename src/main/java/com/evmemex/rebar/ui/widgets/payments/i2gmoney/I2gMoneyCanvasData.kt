/*
 * Holds the content of one canvas component in seven mutable fields and gives it value semantics
 * by comparing, hashing and printing them field by field. Because equals, hashCode and toString
 * each read every field, calling any of them before all seven are assigned throws.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

/**
 * All fields are lateinit and set by the caller. Reading any field before it is set throws
 * UninitializedPropertyAccessException.
 */
class I2gMoneyCanvasData : ComponentDataType {

    lateinit var image: ImageSource

    lateinit var title: CharSequence

    lateinit var subtitle: CharSequence

    /**
     * Each entry is a pair of texts; list equality compares the pairs in order, so the same pairs
     * in a different order make two instances unequal.
     */
    lateinit var textList: List<Pair<CharSequence, CharSequence>>

    lateinit var linkText: CharSequence

    lateinit var buttonPrimaryTitle: CharSequence

    lateinit var footerText: CharSequence

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gMoneyCanvasData) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (textList != other.textList) return false
        if (linkText != other.linkText) return false
        if (buttonPrimaryTitle != other.buttonPrimaryTitle) return false
        if (footerText != other.footerText) return false

        return true
    }

    /**
     * Folds the same seven fields that equals compares with a multiplier of 31, so equal instances
     * hash alike; since the fields are var, changing one after the object is put into a hash-based
     * collection can change its hash and make it impossible to find there.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + textList.hashCode()
        result = 31 * result + linkText.hashCode()
        result = 31 * result + buttonPrimaryTitle.hashCode()
        result = 31 * result + footerText.hashCode()
        return result
    }

    override fun toString(): String {
        return "I2gMoneyCanvasData(image=$image, title=$title, subtitle=$subtitle, textList=$textList, " +
            "linkText=$linkText, buttonPrimaryTitle=$buttonPrimaryTitle, footerText=$footerText)"
    }
}
