/*
 * Builds the ordered rows of the help center list from the available support options and the
 * email-verification flag. Rows are added in a fixed order: FAQ, then a contact section with
 * email, chat and phone rows, then the email-verification section. Each row is added only when its
 * condition holds.
 */
package com.evmemex.helpcenter

import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem.HelpItem
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem.PhoneItem
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem.SectionItem
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.HelpCenterResponse

internal object HelpCenterItemMapper {
    /**
     * Example: forEmailVerification true, email on, chat off, no phone and no cancellation. This
     * gives the contact header, email row, verification header, edit-email row and logout row,
     * five items in all.
     */
    fun itemList(
        forEmailVerification: Boolean,
        isEmailSupported: Boolean,
        isChatSupported: Boolean,
        hasInAppCancellation: Boolean,
        phoneSupport: HelpCenterResponse.PhoneSupport?
    ) = mutableListOf<HelpCenterItem>().apply {
        // The FAQ row is shown only outside email-verification mode.
        if (!forEmailVerification) {
            add(HelpItem(
                labelResId = R.string.help_center_menu_faq_title,
                description = StringInfo(R.string.help_center_menu_faq_description)
            ))
        }
        // The contact header is added only when at least one contact row follows it, so the
        // section is never empty.
        if (isEmailSupported || isChatSupported || phoneSupport != null) {
            add(SectionItem(
                label = R.string.help_center_menu_section_contact_us
            ))
        }
        if (isEmailSupported) {
            add(HelpItem(
                labelResId = R.string.help_center_menu_email,
                icon = com.evmemex.jobs.R.drawable.ic_email
            ))
        }
        if (isChatSupported) {
            add(HelpItem(
                labelResId = R.string.help_center_menu_chat,
                icon = com.evmemex.jobs.R.drawable.ic_chat
            ))
        }
        // The phone row takes its title and description directly from the response object.
        if (phoneSupport != null) {
            add(PhoneItem(
                title = phoneSupport.title,
                description = phoneSupport.description,
                icon = com.evmemex.jobs.R.drawable.ic_phone
            ))
        }
        // This section adds a header and an edit-email row whose description is the current
        // account's userName. It always ends with the logout row.
        if (forEmailVerification) {
            addAll(listOf(
                SectionItem(
                    label = R.string.email_verification_help_menu_section_header
                ),
                HelpItem(
                    labelResId = R.string.email_verification_help_menu_edit_email_label,
                    description = Session.currentAccount.userName
                )
            ))
            // hasInAppCancellation is checked only in this branch. When it is true, the cancel row
            // goes before logout, so the section has four rows instead of three.
            if (hasInAppCancellation) {
                addAll(listOf(
                    HelpItem(
                        labelResId = R.string.email_verification_help_menu_cancel_subscription_label
                    )
                ))
            }
            addAll(listOf(
                HelpItem(
                    labelResId = R.string.email_verification_help_menu_logout_label,
                    description = StringInfo(R.string.email_verification_help_menu_logout_description),
                    icon = com.evmemex.jobs.R.drawable.ic_locked24
                )
            ))
        }
    }
}
