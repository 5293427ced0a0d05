/*
 * Error categories carried by insights responses: NETWORK or API.
 */
package com.evmemex.home.insights.feature.data

enum class ErrorType {
    NETWORK,
    API
}
