/*
 * Runtime exception whose message and cause both default to null.
 */
package com.evmemex.job

class JobRetryException constructor(
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
