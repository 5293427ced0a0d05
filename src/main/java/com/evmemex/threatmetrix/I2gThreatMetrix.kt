/*
 * Contract for starting a device profiling run and then reading its optional session ID.
 */
package com.evmemex.threatmetrix

import com.evmemex.rx.Optional
import io.reactivex.Single

interface I2gThreatMetrix {
    val profileResult: Single<Optional<String>>
    fun profile()
}
