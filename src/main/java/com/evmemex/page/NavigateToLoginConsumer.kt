/*
 * On each Unit signal, posts a GoTo event on Bus.Navigation that carries a newly created LoginPage
 * controller.
 */
package com.evmemex.page

import com.evmemex.controller.LoginPage
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import kotlin.Unit

internal object NavigateToLoginConsumer : Consumer<Unit>
{
    override fun accept(t: Unit)
    {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = LoginPage.Controller()
            )
        )
    }
}
