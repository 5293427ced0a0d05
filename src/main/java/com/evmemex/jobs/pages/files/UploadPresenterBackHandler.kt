/*
 * Sends a back navigation event on the bus and ignores the success value.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.rx.Bus

internal val UploadPresenterBackHandler: (success: Boolean?) -> Unit = {
    Bus.Navigation.send(Bus.Navigation.Event.BACK)
}
