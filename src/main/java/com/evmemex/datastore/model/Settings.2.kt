package com.evmemex.datastore.model

/**
 * Built once when the file loads and shared, so every reader gets the same instance.
 */
val DEFAULT_SETTINGS: Settings = Settings.newInstance()
