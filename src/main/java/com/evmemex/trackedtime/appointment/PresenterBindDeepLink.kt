package com.evmemex.trackedtime.appointment

import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Optional

private val PresenterBindDeepLink = { link: Optional<String> ->
    if (link.isPresent) {
        DeepLink(link.value!!).executeAction()
    }
}
