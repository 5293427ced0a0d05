/*
 * Forwards a no-argument call to the presenter's create-document navigation.
 */
package com.evmemex.document

internal class NavigateToCreateDocument internal constructor(private val controller: DocumentList.Controller) : Function0<Unit> {

    override fun invoke() {
        controller.presenter.navigateToCreateDocument()
    }
}
