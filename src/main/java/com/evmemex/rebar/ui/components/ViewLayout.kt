/*
 * Views implement this to receive their component data through onData.
 */
package com.evmemex.rebar.ui.components

interface ViewLayout<Data: ComponentDataType> {
  fun onData(data: Data)
}
