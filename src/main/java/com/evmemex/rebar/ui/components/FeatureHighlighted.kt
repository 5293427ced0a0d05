/*
 * Implemented by views that expose an ImageView for highlighting a feature.
 */
package com.evmemex.rebar.ui.components

import android.widget.ImageView

interface FeatureHighlighted {
  val featureHighlightImage: ImageView
}
