/*
 * Describes a view type by a stable ordinal and a factory for its ViewDelegate.
 */
package com.evmemex.jobs.common

import android.content.Context
import android.view.View
import com.evmemex.heightWrapContent
import com.evmemex.widget.ViewDelegate

interface ViewTypeProvider {
  fun getViewDelegate(context: Context): ViewDelegate
  val ordinal: Int

  /**
   * By default the result of heightWrapContent() is wrapped instead of the view itself.
   */
  fun View.toViewDelegate(withWrap: Boolean = true): ViewDelegate = ViewDelegate.ComponentView(if (withWrap) heightWrapContent() else this)
}
