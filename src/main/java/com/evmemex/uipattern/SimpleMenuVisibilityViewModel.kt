/*
 * Turns show and hide menu calls into true or false calls of the given visibility callback.
 */
package com.evmemex.uipattern

class SimpleMenuVisibilityViewModel(visibilityChanger: (Boolean) -> Unit) : MenuVisibilityViewModel {

    private val visibilityChanger = visibilityChanger

    override fun showMenu() { visibilityChanger(true) }
    override fun hideMenu() { visibilityChanger(false) }
}
