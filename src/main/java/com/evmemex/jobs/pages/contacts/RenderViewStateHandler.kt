/*
 * Renders a contact view state onto the controller's views and menu, with the state's isEditable
 * flag choosing between a read-only details mode and an edit mode. Field values come from the
 * stored contact data first and fall back to the imported contact. Details mode fills the title
 * and action buttons, while edit mode hands each value to the view model's setData, with a
 * validator for every input except the surname. The role spinner selection is set in both modes.
 */
package com.evmemex.jobs.pages.contacts

import android.view.View.GONE
import android.view.View.VISIBLE
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R as AppR
import com.evmemex.isValidEmail
import com.evmemex.jobs.R
import com.evmemex.validation.EditTextValidator
import java.util.Locale

internal class RenderViewStateHandler(
    val controller: JobsContactController,
    val viewModel: JobsContactViewModel
) : (JobContactDetailContract.JobsContactViewState) -> Unit {

    override fun invoke(viewState: JobContactDetailContract.JobsContactViewState) {
        viewState.run {
            val isDetails = !isEditable
            // The remove item is shown only when controller.contactId is non-null, whichever mode
            // is active.
            controller.menuHelper.setVisible(R.id.contact_remove, controller.contactId != null)
            controller.menuHelper.setVisible(R.id.contact_edit, isDetails)
            controller.menuHelper.setVisible(R.id.job_contact_save, !isDetails)
            val jobsContact = data
            val contact = importedContact
            val name = jobsContact?.givenNames ?: contact?.name
            val surname = data?.surname
            // Phone falls back from the stored phone to the imported customerPhone, then to
            // customerMobile; the surname has no imported fallback at all.
            val phoneNumber = jobsContact?.phone
                ?: contact?.customerPhone
                ?: contact?.customerMobile
            val email = jobsContact?.email
                ?: contact?.emails?.firstOrNull()
            if (isDetails) {
                controller.viewBinding.nameLayout.visibility = VISIBLE
                controller.viewBinding.roleTitle.text = data?.role
                // Null name parts become empty strings, so a contact that has only a given name
                // still formats.
                controller.viewBinding.nameTitle.text = StringInfo(
                    AppR.string.contact_name,
                    *arrayOf(name ?: "", surname ?: "")
                )
                // Phone and SMS actions need a non-blank number, and the email action needs a
                // non-null address that passes isValidEmail.
                controller.viewBinding.phone.visibility = if (phoneNumber.isNullOrBlank() || !isDetails) GONE else VISIBLE
                controller.viewBinding.sms.visibility = if (phoneNumber.isNullOrBlank() || !isDetails) GONE else VISIBLE
                controller.viewBinding.emailAction.visibility = if (email == null || !email.isValidEmail() || !isDetails) GONE else VISIBLE
                controller.viewBinding.inputGivenName.visibility = GONE
                controller.viewBinding.inputSurname.visibility = GONE
                controller.viewBinding.inputMobile.visibility = GONE
                controller.viewBinding.inputEmail.visibility = GONE
                controller.viewBinding.roleContainer.visibility = GONE
            } else {
                controller.viewBinding.nameLayout.visibility = GONE
                controller.viewBinding.inputGivenName.visibility = VISIBLE
                viewModel.setData(controller.viewBinding.inputGivenName, name, EditTextValidator.CLIENT_NAME)
                controller.viewBinding.inputSurname.visibility = VISIBLE
                viewModel.setData(controller.viewBinding.inputSurname, surname)
                controller.viewBinding.inputMobile.visibility = VISIBLE
                viewModel.setData(controller.viewBinding.inputMobile, phoneNumber, EditTextValidator.PHONE_NUMBER)
                controller.viewBinding.inputEmail.visibility = VISIBLE
                viewModel.setData(controller.viewBinding.inputEmail, email, EditTextValidator.CLIENT_EMAIL)
                controller.viewBinding.phone.visibility = GONE
                controller.viewBinding.sms.visibility = GONE
                controller.viewBinding.emailAction.visibility = GONE
                controller.viewBinding.roleContainer.visibility = VISIBLE
            }
            // Looks up the role, lowercased with the default locale, in hardCodedRoles; a role
            // that is not found gives -1, which falls back to the last index of roles, so an
            // unknown role selects the final spinner entry.
            controller.viewBinding.inputRole.setSelection(
                controller.hardCodedRoles.indexOf(
                    data?.role?.lowercase(
                        Locale.getDefault()
                    )
                ).takeIf { it >= 0 } ?: controller.roles.lastIndex
            )
        }
    }

}
