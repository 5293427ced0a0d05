/*
 * Lets the jobs feature get client-chooser and client-creation controllers without depending on
 * their implementations.
 */
package com.evmemex.jobs.common

import com.bluelinelabs.conductor.Controller

interface JobsControllerFactory {

  fun provideClientChooserController(): Controller

  fun provideCreateClientController(): Controller
}
