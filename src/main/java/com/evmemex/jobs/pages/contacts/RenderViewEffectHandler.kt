/*
 * Dispatches each view effect of the contact detail screen. A loading effect shows or hides the
 * loading indicator according to its flag. ContinueExit lets the view model finish exiting,
 * PickContact asks the controller to pick a contact, and GoTo runs the effect's deeplink action.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.ContinueExit
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.GoTo
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.PickContact
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.ShowLoading

internal class RenderViewEffectHandler(
        val viewModel: JobsContactViewModel,
        val controller: JobsContactController
) : (JobContactDetailContract.JobsContactViewEffect) -> Unit {
    override fun invoke(viewEffect: JobContactDetailContract.JobsContactViewEffect) {
        when (viewEffect) {
            is ShowLoading -> if (viewEffect.loading) {
                viewModel.showLoading()
            } else {
                viewModel.hideLoading()
            }
            ContinueExit -> viewModel.continueExiting()
            is PickContact -> controller.pickContact()
            is GoTo -> viewEffect.deeplink.executeAction()
        }
    }
}
