/*
 * Holds one adapter view item click; only the position is readable publicly.
 */
package com.evmemex.widget.rx

import android.view.View
import android.widget.AdapterView

internal data class AutoCompleteTextViewEvent(
  private val adapterView: AdapterView<*>,
  private val view: View,
  val position: Int,
  private val id: Long
)
