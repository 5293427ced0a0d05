/*
 * Activity-result callback object whose invoke accepts request code, result code and intent.
 */
package com.evmemex.page

import android.content.Intent

object ActivityResultListener : (Int, Int, Intent?) -> Unit {
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
  }
}
