package com.evmemex.deeplink

/**
 * Declares no members, so implementing it only marks a type.
 */
interface NavigateDeepLinkHelper
