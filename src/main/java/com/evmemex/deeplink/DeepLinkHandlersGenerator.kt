package com.evmemex.deeplink

/**
 * Supplies the handlers DeepLink tries in order until one yields an action.
 */
interface DeepLinkHandlersGenerator {

    val deepLinkHandlers: List<DeepLinkHandler>
}
