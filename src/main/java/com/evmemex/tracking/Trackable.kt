package com.evmemex.tracking

/**
 * Marker type with no members that limits which elements a presenter accepts.
 */
interface Trackable
