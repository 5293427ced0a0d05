package com.evmemex.settings.templateeditor

import android.view.ViewGroup
import com.evmemex.invoice2goplus.R

/**
 * Provides methods for those cases where preview should be configured.
 */
interface PreviewModifier {

    /**
     * By default the preview is configured
     */
    fun begin(): Boolean {
        return true
    }

    /**
     * By default preview height should be small
     */
    val previewHeight: PreviewHeight get() {
        return PreviewHeight.SMALL
    }

    @Suppress("unused")
    enum class PreviewHeight(val subPageHeight: Int) {
        TINY (subPageHeight = R.dimen.template_editor_subpage_tiny_height),
        SMALL (subPageHeight = R.dimen.template_editor_subpage_max_height),
        BIG (subPageHeight = ViewGroup.LayoutParams.WRAP_CONTENT),
        // Marker value for full screen, not a layout param
        FULLSCREEN (subPageHeight = -3)
    }
}
