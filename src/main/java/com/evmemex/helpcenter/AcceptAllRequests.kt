package com.evmemex.helpcenter

import com.zendesk.sdk.model.request.CreateRequest

import io.reactivex.functions.Function

/**
 * Maps every created request to true
 */
object AcceptAllRequests : Function<CreateRequest, Boolean> {
  /**
   * The request's contents are never inspected; only its arrival counts.
   */
  override fun apply(createRequest: CreateRequest) = true
}
