/*
 * Lets any Conductor controller open the main activity, optionally adjusting its intent first.
 */
@file:JvmName("MainActivityKt")

package com.evmemex.activity

import android.content.Intent
import com.bluelinelabs.conductor.Controller

fun Controller.startMain(block: (Intent) -> Unit = {}) {
    MainActivity.startMain(this, block)
}
