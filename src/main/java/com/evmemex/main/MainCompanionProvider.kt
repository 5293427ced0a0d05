/*
 * Declares how to launch the main screen from an activity or a Conductor controller, with block
 * receiving the Intent.
 */
package com.evmemex.main

import android.app.Activity
import android.content.Intent
import com.bluelinelabs.conductor.Controller

interface MainCompanionProvider {

    fun startMain(
        activity: Activity,
        block: (Intent) -> Unit
    )

    fun startMain(
        controller: Controller,
        block: (Intent) -> Unit = {}
    )
}
