/*
 * Builds a Save command from the current form. It uses the text of the four inputs as strings,
 * plus a role key taken from hardCodedRoles at the dropdown's selected position.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

internal class SaveCommandOnMenu(
    private val controller: JobsContactController
) : (MenuItem) -> JobContactDetailContract.JobsContactCommand {
    override fun invoke(v: MenuItem): JobContactDetailContract.JobsContactCommand {
        // getOrNull gives null for any position outside the array, such as a negative one, and
        // that role then becomes an empty string.
        val role = controller.hardCodedRoles.getOrNull(controller.viewBinding.inputRole.selectedItemPosition)
        return JobContactDetailContract.JobsContactCommand.Save(
            controller.viewBinding.inputGivenName.contentData().inputText.toString(),
            controller.viewBinding.inputSurname.contentData().inputText.toString(),
            controller.viewBinding.inputMobile.contentData().inputText.toString(),
            controller.viewBinding.inputEmail.contentData().inputText.toString(),
            role ?: ""
        )
    }
}
