/*
 * Wraps each tracked-time service data value in an Optional through toOptional, turning a plain
 * stream of service data into a stream of optional values.
 */
package com.evmemex.page

import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.trackedtime.TrackedTimeBus
import io.reactivex.functions.Function

private object ServiceDataToOptionalFunction : Function<TrackedTimeBus.Data.ServiceData, Optional<TrackedTimeBus.Data.ServiceData>> {
  override fun apply(serviceData: TrackedTimeBus.Data.ServiceData): Optional<TrackedTimeBus.Data.ServiceData> {
    return serviceData.toOptional()
  }
}
