package com.evmemex.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the tiles of an image grid: each tile gets half of [space] on every side, so neighbours
 * are [space] apart.
 */
class ImportAttachmentSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
