/*
 * Puts the screen name into a tracking map under feedback_screen, and stores null when there is no
 * screen name.
 */
package com.evmemex.tracking

internal class TrackingObjectFeedbackMapping(
  private val screenName: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["feedback_screen"] = screenName
  }
}
