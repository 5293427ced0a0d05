/*
 * Builds a copy of a text with a success-coloured check icon appended after it, sized to match the
 * TextView's font metrics.
 */
package com.evmemex.utils

import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView

import com.evmemex.appendCompat
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDrawable
import com.evmemex.jobs.R
import com.evmemex.setBoundsFromFontMetrics
import com.evmemex.wrapAndSetTintCompat

fun formatCheckMark(text: CharSequence, textView: TextView?): CharSequence =
  SpannableStringBuilder().apply {
      append(text)
      // Without a TextView or its paint metrics the text comes back unchanged, because the icon
      // has nothing to be sized from.
      textView?.paint?.fontMetricsInt?.let { fontMetrics ->
          append(" ")
          val checkDrawable by bindDrawable(R.drawable.ic_check_black_24dp)
          val checkColor by bindColorFromAttribute(R.attr.successIconColor, textView.context)
          checkDrawable.wrapAndSetTintCompat(checkColor).apply {
              setBoundsFromFontMetrics(fontMetrics)
          }.let { drawable ->
              appendCompat(" ", ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) , flags = 0)
          }
      }
  }
