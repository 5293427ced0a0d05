/*
 * Holds preview scroll position, legacy PDF flag, preview-button flag and pager items.
 */
package com.evmemex.document.actions

data class PreviewState(
    val scrollToPosition: Int,
    val hasLegacyPdf: Boolean,
    val showPreviewButton: Boolean,
    val pagerItems: List<PagerItem>
) {
    /**
     * Derived in the body, so equals and toString ignore it, but copy recomputes it from
     * pagerItems.
     */
    val showPreviewPager: Boolean = pagerItems.isNotEmpty()

    val showAttachButton: Boolean = pagerItems.isNotEmpty()
}
