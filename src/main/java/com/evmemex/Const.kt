package com.evmemex

object Const {
    /**
     * Set by AppLayer each time an activity is created.
     */
    var isGoogleApiAvailable = false
}
