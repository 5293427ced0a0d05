/*
 * Supplies the jobs module with controllers from the client feature: one for choosing an existing
 * customer and one for creating a client, which passes null to EditClient.
 */
package com.evmemex.projects.delegates

import com.bluelinelabs.conductor.Controller
import com.evmemex.client.CustomerSelector
import com.evmemex.client.EditClient
import com.evmemex.jobs.common.JobsControllerFactory

class JobsControllerFactoryImpl : JobsControllerFactory {

    override fun provideClientChooserController(): Controller {
        return CustomerSelector.Controller.create()
    }

    override fun provideCreateClientController(): Controller {
        return EditClient.Controller.create(null)
    }
}
