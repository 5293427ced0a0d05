/*
 * Signals that an attachment would take the total past the size limit.
 */
package com.evmemex.attachment

class TotalSizeExceededError : Throwable()
