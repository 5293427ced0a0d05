/*
 * Ignores the input string and hands back the same stored deep link Single on every call.
 */
package com.evmemex.client

import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.Optional
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ReturnUrlProvider(private val urlProvider: Single<Optional<DeepLink>>) :
    (String) -> SingleSource<out Optional<DeepLink>> {

    override fun invoke(input: String): Single<out Optional<DeepLink>> = urlProvider
}
