/*
 * Defines pager entries for a document: one preview entry with the fixed id 1, and one entry per
 * attachment, each tied to a view type.
 */
package com.evmemex.document.actions

import android.text.format.Formatter
import com.evmemex.App
import com.evmemex.document.actions.PagerItemViewType.ATTACHMENT
import com.evmemex.document.actions.PagerItemViewType.PREVIEW
import com.evmemex.fileTypeFromMimeType

sealed class PagerItem constructor(val id: Long, val viewType: PagerItemViewType) {

  data class DocPreview(val hasLegacyPdf: Boolean, val showPreviewButton: Boolean) : PagerItem(1, PREVIEW)
  data class Attachment(
      val entityId: String,
      val title: String,
      private val serverId: String?,
      private val mimeType: String?,
      private val size: Long?)
    : PagerItem((serverId ?: entityId).hashCode().toLong(), ATTACHMENT) {
    /**
     * A null size is formatted as zero.
     */
    val fileSize: String = Formatter.formatFileSize(App.INSTANCE, size ?: 0)
    val fileType = mimeType.fileTypeFromMimeType() ?: "?"
    val pending = serverId == null
  }

}
