/*
 * Opens other screens by building their controllers, through JobsControllerFactory or
 * JobsDetailsController.create, and sending a Bus.Navigation GoTo event. The client chooser and
 * client creator are opened with a request code, and job details without one.
 */
package com.evmemex.jobs.pages.create.ui

import com.bluelinelabs.conductor.Controller
import com.evmemex.di.getDI
import com.evmemex.jobs.common.JobsControllerFactory
import com.evmemex.jobs.pages.details.ui.JobsDetailsController
import com.evmemex.rx.Bus

class JobsCreateNavigator(private val factory: JobsControllerFactory = getDI().instanceFromType()) {

    /**
     * Two distinct codes for the client chooser and client creator requests.
     */
    object RequestCode {
        const val OPEN_CLIENT_CHOOSER = 13089
        const val OPEN_CLIENT_CREATOR = 13090
    }

    fun openClientChooser(requestCode: Int) {
        open(factory.provideClientChooserController(), requestCode)
    }

    fun openCreateClient(requestCode: Int) {
        open(factory.provideCreateClientController(), requestCode)
    }

    fun openJobDetails(jobId: String) {
        open(JobsDetailsController.create(jobId))
    }

    private fun open(
        controller: Controller,
        requestCode: Int? = null
    ) {
        Bus.Navigation.send(
            when {
                // A non-null request code selects the GoTo form that carries it, and null selects
                // the plain form.
                requestCode != null -> Bus.Navigation.Event.GoTo(controller, requestCode)
                else -> Bus.Navigation.Event.GoTo(controller)
            }
        )
    }

    // Receiver for the DI lookup in the constructor's default argument
    private companion object
}
