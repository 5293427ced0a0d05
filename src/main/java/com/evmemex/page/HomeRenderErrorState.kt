/*
 * Sets the binding's showError flag to each emitted Boolean, which toggles the error state.
 */
package com.evmemex.page

class HomeRenderErrorState(private val owner: HomeControllerViewModel) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
                owner.controller.dataBinding.showError = p1
            }
}
