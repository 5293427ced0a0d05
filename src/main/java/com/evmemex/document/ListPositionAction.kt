/*
 * Writes the stored position into the map under list_position, overwriting any earlier value.
 */
package com.evmemex.document

class ListPositionAction(val pos: Int) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        map["list_position"] = pos
    }
}
