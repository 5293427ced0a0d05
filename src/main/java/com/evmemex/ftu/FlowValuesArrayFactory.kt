/*
 * Creates a fresh null-filled array with one slot per source flow, per call.
 */
package com.evmemex.ftu

import kotlinx.coroutines.flow.Flow

class FlowValuesArrayFactory(
    private val flows: Array<Flow<*>>
) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any?>(flows.size)
    }

}
