/*
 * Marker type for the data that a ViewLayout accepts through onData.
 */
package com.evmemex.rebar.ui.components

interface ComponentDataType
