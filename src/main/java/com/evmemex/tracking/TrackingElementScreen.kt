/*
 * Marker for screen-level elements; it adds no members beyond TrackingElement's name and mapping.
 */
package com.evmemex.tracking

interface TrackingElementScreen : TrackingElement
