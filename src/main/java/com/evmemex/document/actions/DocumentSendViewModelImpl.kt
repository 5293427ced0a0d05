/*
 * Shows the send-document bottom sheet and returns the menu's Observable<Int>. Without attachments
 * the menu resource is shown unchanged. With attachments, a menu instance is built first so the
 * email item's title can be replaced before showing.
 */
package com.evmemex.document.actions

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.evmemex.StringInfo
import com.evmemex.getColorFromAttribute
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel

import io.reactivex.Observable

class DocumentSendViewModelImpl(private val activity: Activity) :
        DocumentSendViewModel {

    private val bottomSheetViewModel = SimpleBottomSheetMenuViewModel(activity)

    override fun showSendBottomSheet(title: CharSequence?, hasFileAttachment: Boolean): Observable<Int> =
            if (!hasFileAttachment) {
                bottomSheetViewModel.showBottomSheetMenu(R.menu.today_send_document, title)
            } else {
                val bottomSheetMenu = bottomSheetViewModel
                        .createMenuInstance(R.menu.today_send_document)
                // The safe call leaves the menu untouched if it has no email item.
                bottomSheetMenu.findItem(R.id.email)?.title = emailWithAttachments()
                bottomSheetViewModel.showBottomSheetMenu(bottomSheetMenu, title)
            }


    private fun emailWithAttachments(): CharSequence {
        val sb = SpannableStringBuilder()
        val emailText = StringInfo(R.string.today_card_action_email).toString()
        sb.append(emailText)
        // The appended text follows the email text directly, so the span below covers exactly this
        // suffix.
        sb.append(" + ${StringInfo(R.string.file_attachments_send)}")

        val secondaryTextColor = activity.getColorFromAttribute(com.evmemex.jobs.R.attr.secondaryTextColor)
        secondaryTextColor?.defaultColor?.let {
            // The span runs from the end of the email text to the end, e.g. 5..20 for a
            // 5-character label in a 20-character string; if the colour attribute resolves to
            // null, the suffix stays uncoloured.
            sb.setSpan(ForegroundColorSpan(it), emailText.length, sb.length, 0)
        }
        return sb
    }
}
