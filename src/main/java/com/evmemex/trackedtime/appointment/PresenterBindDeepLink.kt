/*
 * Executes the deep link only when the Optional holds a value, so absent does nothing.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Optional

internal val PresenterBindDeepLink = { link: Optional<String> ->
    if (link.isPresent) {
        DeepLink(link.value!!).executeAction()
    }
}
