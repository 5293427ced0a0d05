package com.evmemex.tracking

/**
 * A tracking element associated with an object
 */
interface TrackingElementObject: TrackingElement
