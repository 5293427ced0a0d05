/*
 * Build-type hook: init registers BuildTypeModule with I2gDI, and process restart support is
 * reported as disabled.
 */
package com.evmemex

import android.app.Application
import com.evmemex.di.I2gDI

object BuildTypeLayer {

    fun init(application: Application) {
        I2gDI.addModule(
                moduleDeclaration = BuildTypeModule
        )
    }

    fun isProcessPhoenixEnabled(application: Application): Boolean = false
}
