/*
 * Supplies an animation's view for a given context and starts it playing.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.view.View

interface AnimationHandler {

    fun getAnimationView(context: Context): View

    fun play(): Boolean
}
