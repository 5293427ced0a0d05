/*
 * Models the entries of a job's attachment section and binds each entry to its row view.
 * JobsFileAttachment is a sealed hierarchy of three kinds: a generated estimate or invoice, an
 * uploaded or still-uploading file, and an empty placeholder. Each kind names a ViewType, whose
 * getViewDelegate builds the view that the kind's updateView then fills. The view must come from
 * that same ViewType, because updateView asks the delegate for one specific binding or component
 * class.
 */
package com.evmemex.jobs.pages.details.feature.files

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.ItemJobsAttachedImageBinding
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobDetailsViewTypeProvider
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.buttons.PopupMenuData
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyState
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyStateData
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.ViewDelegate

sealed class JobsFileAttachment : JobDetailsItems {

    /**
     * Both attachment kinds default this to true and Empty fixes it to false; no code in this file
     * reads it.
     */
    abstract val grid: Boolean

    data class DocumentAttachment(
        val documentType: DocumentType,
        val item: JobsPortalDocumentSnippet,
        override val grid: Boolean = true
    ) : JobsFileAttachment() {

        /**
         * Its view is built from ItemJobsAttachedImageBinding, the binding that updateView reads.
         */
        override val viewType: JobDetailsViewTypeProvider = ViewType.DocumentAttachment

        override fun updateView(viewDelegate: ViewDelegate) {
            with(viewDelegate.binding<ItemJobsAttachedImageBinding>()) {
                icons.setImageResource(R.drawable.ic_document_icon_24dp)
                alphaMask.visibility = View.GONE
                // A document with no serverId shows a spinner, which disappears once the server
                // has assigned an id.
                progress.visibility =
                    if (item.serverId == null) View.VISIBLE else View.GONE
                image.visibility = View.GONE
                icons.visibility = View.VISIBLE
                // Estimates and invoices get a label formatted with documentNumber. Every other
                // DocumentType gets an empty name.
                fileName.text = when (documentType) {
                    DocumentType.ESTIMATE ->
                        StringInfo(R.string.estimate_label_number, *arrayOf(item.documentNumber))
                    DocumentType.INVOICE ->
                        StringInfo(R.string.invoice_label_number, *arrayOf(item.documentNumber))
                    else -> ""
                }
                // The small type icon is the generic file icon whatever the document type.
                ImageSource.Resource(R.drawable.ic_insert_drive_file_24, R.attr.regularIconColor).setBackground(fileIcon)
                moreButton.onData(PopupMenuData(R.menu.job_item_menu))
            }
        }
    }

    data class FileAttachment(
        val item: JobPortalFileAttachments,
        override val grid: Boolean = true
    ) : JobsFileAttachment() {

        override val viewType: JobDetailsViewTypeProvider = ViewType.FileAttachment

        override fun updateView(viewDelegate: ViewDelegate) {
            with(viewDelegate.binding<ItemJobsAttachedImageBinding>()) {
                // An empty url means the file has no remote address yet, so the mask and spinner
                // stay on top. For example, a url of "" with a local uri shows a dimmed local
                // preview until a url arrives.
                val isUrlEmpty = item.url.isEmpty()
                alphaMask.isVisible = isUrlEmpty
                progress.isVisible = isUrlEmpty

                // The MIME type must match this exact string. Any other value, including other
                // casings, falls through to the image branch.
                if (item.mimeType == "application/pdf") {
                    icons.setImageResource(R.drawable.ic_pdf)
                    image.visibility = View.GONE
                    icons.visibility = View.VISIBLE
                    ImageSource.Resource(R.drawable.ic_pdf, R.attr.regularIconColor).setBackground(fileIcon)
                } else {
                    // Prefer the remote URL, otherwise the local URI
                    val imageUrl: Any? = item.url.takeIf { it.isNotEmpty() } ?: item.uri?.let { Uri.parse(it) }
                    // When url is empty and uri is null, Glide is not called, but the image view
                    // is still made visible below.
                    if (imageUrl != null) {
                        // load receives either the url String or a parsed Uri.
                        // DiskCacheStrategy.ALL caches both the source data and the decoded
                        // result.
                        Glide
                            .with(root.context)
                            .load(imageUrl)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image)

                    }

                    image.visibility = View.VISIBLE
                    icons.visibility = View.GONE
                    ImageSource.Resource(R.drawable.ic_baseline_image_24, R.attr.regularIconColor).setBackground(fileIcon)
                }

                moreButton.onData(PopupMenuData(R.menu.job_item_menu))
                fileName.text = item.fileName
            }
        }
    }

    /**
     * A single shared placeholder entry. It uses the empty-state component instead of the
     * attachment row layout.
     */
    object Empty : JobsFileAttachment() {
        override val viewType: JobDetailsViewTypeProvider = ViewType.Empty
        override val grid: Boolean = false

        override fun updateView(viewDelegate: ViewDelegate) {
            with(viewDelegate.componentView<InsightEmptyState>()) {
                // Shows the add-file pictogram with blank text and no extra info.
                onData(
                    InsightEmptyStateData(
                        ImageSource.Resource(R.drawable.ic_pictogram_add_file),
                        "",
                        InsightEmptyStateData.EmptyInfo.None
                    )
                )
            }
        }
    }

    /**
     * FileAttachment and DocumentAttachment inflate the same layout, but as separate entries they
     * remain distinct view types.
     */
    enum class ViewType : JobDetailsViewTypeProvider {
        Empty {
            override fun getViewDelegate(context: Context): ViewDelegate =
                InsightEmptyState(context).toViewDelegate()
        },
        FileAttachment {
            override fun getViewDelegate(context: Context): ViewDelegate =
                ViewDelegate.ViewBinding(
                    ItemJobsAttachedImageBinding
                        .inflate(LayoutInflater.from(context))
                )
        },
        DocumentAttachment {
            override fun getViewDelegate(context: Context): ViewDelegate =
                ViewDelegate.ViewBinding(
                    ItemJobsAttachedImageBinding
                        .inflate(LayoutInflater.from(context))
                )
        }
    }
}
