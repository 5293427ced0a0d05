package com.evmemex.deeplink

/**
 * Marker interface.
 */
interface AutoDismissDeepLink
