/*
 * Reacts to a login result by starting the main screen from the controller, only when the value
 * received is false.
 */
package com.evmemex.uipattern

import com.bluelinelabs.conductor.Controller
import com.evmemex.Consumer
import com.evmemex.activity.startMain
import com.evmemex.rx.RxUi

class SimpleLoginSuccessViewModel(private val controller: Controller) : LoginSuccessViewModel {

    override val loginSuccessful: Consumer<Boolean> = RxUi.ui {
        if (!it) {
            controller.startMain()
        }
    }
}
