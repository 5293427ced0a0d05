/*
 * Maps a clicked menu item to Unit; apply performs no work.
 */
package com.evmemex.page

import android.view.MenuItem
import io.reactivex.functions.Function

object AttachPhotosMapper : Function<MenuItem, Unit> {
  override fun apply(menuItem: MenuItem) {
  }
}
