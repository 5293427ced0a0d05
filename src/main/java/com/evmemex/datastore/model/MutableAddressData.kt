/*
 * Mirrors the nested read-only address types (breakdown, position and coordinates) with mutable
 * counterparts that add no members of their own.
 */
package com.evmemex.datastore.model

interface MutableAddressData: MutableEntity, AddressData {
    interface MutableBreakdown: MutableEntity, AddressData.Breakdown

    interface MutablePosition: MutableEntity, AddressData.Position {
        interface MutableCoordinates: MutableEntity, AddressData.Position.Coordinates
    }
}
