/*
 * On each Unit signal, clears the view model's loading state, then posts a Bus navigation event to
 * a newly created SignUpConfirmDetailsPage controller.
 */
package com.evmemex.page

import com.evmemex.controller.SignUpConfirmDetailsPage
import com.evmemex.page.NormalSignUpPage.ViewModel
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import kotlin.Unit

internal class SignUpConfirmNavigator(
        private val viewModel: ViewModel)
    : Consumer<Unit>
{
    override fun accept(t: Unit)
    {
        viewModel.hideLoading()
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
            controller = SignUpConfirmDetailsPage.Controller.create()
        ))
    }
}
