/*
 * Records the tapped cell's integer column under the "cell_column" key.
 */
package com.evmemex.tracking

internal class CellTappedMapping(
    private val column: Int
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["cell_column"] = column
    }
}
