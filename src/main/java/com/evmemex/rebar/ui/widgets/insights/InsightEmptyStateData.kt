/*
 * The image, title and extra content for an insight empty state; EmptyInfo decides what appears
 * below the title.
 */
package com.evmemex.rebar.ui.widgets.insights

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class InsightEmptyStateData(
  val image: ImageSource,
  val title: CharSequence,
  val emptyInfo: EmptyInfo
) : ComponentDataType {

  /**
   * Four cases: None, a CTA title, a subtitle, or both together.
   */
  sealed class EmptyInfo {
    object None: EmptyInfo()
    data class Cta(
      val ctaTitle: CharSequence
    ): EmptyInfo()
    data class Subtitle(
      val subtitle: CharSequence
    ): EmptyInfo()
    data class CtaAndSubtitle constructor(
      val ctaTitle: CharSequence,
      val subtitle: CharSequence
    ): EmptyInfo()
  }
}
