/*
 * Turns clicks and swipes on the edit-invoice list adapter into attachment event streams for
 * adding, editing, toggling extra items and deleting, and pushes upload progress onto the page's
 * data binding. Permission handling is delegated to a SimplePermissionViewModel built from the
 * controller's activity, so construction requires that activity to be non-null. Deleting uses
 * three members: a swipe emits on deleteAttachment, deleteAttachmentConfirmation asks the user,
 * and onDeleteAttachmentCanceled redraws the attachment's row.
 */
package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.evmemex.Consumer
import com.evmemex.StringInfo
import android.widget.TextView
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.bindColorFromAttribute
import com.evmemex.datastore.model.Document
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable

class DocumentAttachmentImpl(
    private val controller: EditDocument.Controller,
    adapter: RxDataAdapter<Any, ViewDataBinding>,
    dataBinding: PageEditInvoiceBinding
) : DocumentViewModels.Attachment,
    PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity) {

    /**
     * Rows that are not buttons give a null button, which never matches ATTACH_PHOTOS, so only
     * that button's clicks pass.
     */
    override val addAttachment: Observable<Unit> = adapter
        .itemClicks { (it.item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ATTACH_PHOTOS }
        .map { Unit }

    override val editAttachment: Observable<Document.Content.Attachment> = adapter
        .itemClicks { it.item is Document.Content.Attachment }
        .cast(Document.Content.Attachment::class.java)

    override val toggleExtraAttachments: Observable<Boolean> = adapter
        .itemClicks {
            val button = (it.item as? DocumentComponent.ButtonElement)?.button
            // The filter lets both SHOW and HIDE through, and the map then emits true for SHOW and
            // false for HIDE.
            button == DocumentViewModels.Render.Button.SHOW_ATTACHMENTS ||
                button == DocumentViewModels.Render.Button.HIDE_ATTACHMENTS
        }
        .map { item -> (item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.SHOW_ATTACHMENTS }

    /**
     * Only the first element of each swipe pair is read; rows other than attachments are dropped
     * before the cast, so the cast does not fail on them.
     */
    override val deleteAttachment: Observable<Document.Content.Attachment> = adapter.itemSwipes()
        .filter { it.first.item is Document.Content.Attachment }
        .map { it.first.item }
        .cast(Document.Content.Attachment::class.java)

    override val onDeleteAttachmentCanceled: Consumer<Document.Content.Attachment> =
        RxUi.ui { attachment -> adapter.notifyItemChanged(attachment) }

    override val updateUploadBar: Consumer<Pair<Int, CharSequence>> =
        RxUi.ui { (progress, label) ->
            dataBinding.setUploading(true)
            // The label color below uses a strict comparison, so progress 50 keeps
            // primaryTextColor and 51 switches to reverseTextColor.
            dataBinding.setUploadProgress(progress)
            dataBinding.setUploadText(label)
            // Label color switches once progress passes 50
            dataBinding.uploadBar.findViewById<TextView>(com.evmemex.invoice2goplus.R.id.upload_label)?.setTextColor(if (progress > 50) reverseTextColor else primaryTextColor)
        }

    /**
     * Only the uploading flag is cleared; the last progress and text stay on the binding.
     */
    override val dismissUploadBar: Consumer<Unit> =
        RxUi.ui { dataBinding.setUploading(false) }

    /**
     * Uses activity!!, so it throws if the controller has no activity when called.
     */
    override fun deleteAttachmentConfirmation(): Observable<Boolean> =
        controller.activity!!.showConfirmationDialog(
            null,
            StringInfo(com.evmemex.invoice2goplus.R.string.document_attachment_delete_confirmation_dialog_title),
            StringInfo(com.evmemex.invoice2goplus.R.string.bulk_delete_confirm_ok),
            StringInfo(com.evmemex.invoice2goplus.R.string.bulk_delete_confirm_cancel)
        )

    /**
     * Declared after updateUploadBar, but read only when its lambda runs, after these delegates
     * exist.
     */
    private val primaryTextColor by bindColorFromAttribute(com.evmemex.network.R.attr.primaryTextColor, dataBinding.root.context)
    private val reverseTextColor by bindColorFromAttribute(com.evmemex.jobs.R.attr.reversedTextColor, dataBinding.root.context)
}
