/*
 * Recolors each compound drawable of a TextView with a color read from a theme attribute, keeping
 * the start, top, end and bottom slots.
 */
package com.evmemex.widget

import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

import com.evmemex.bindColorFromAttribute
import com.evmemex.processDrawable

fun TextView.tintAllTextViewDrawables(@AttrRes tintColorAttr: Int) {
	// getOrNull yields null for an empty slot or a short array, and null slots stay empty.
	val startOfText = compoundDrawablesRelative.getOrNull(0)
	val topOfText = compoundDrawablesRelative.getOrNull(1)
	val endOfText = compoundDrawablesRelative.getOrNull(2)
	val bottomOfText = compoundDrawablesRelative.getOrNull(3)

	val color by bindColorFromAttribute(tintColorAttr, this)

	TextViewCompat.setCompoundDrawablesRelative(
		this,
		startOfText?.processDrawable(color),
		topOfText?.processDrawable(color),
		endOfText?.processDrawable(color),
		bottomOfText?.processDrawable(color)
	)
}
