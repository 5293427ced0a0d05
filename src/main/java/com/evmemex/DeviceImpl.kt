/*
 * Exposes the device's secure Android ID, which is read from Settings on every access, and a
 * manufacturer check.
 */
package com.evmemex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

class DeviceImpl(private val context: Context): Device {
    override val id: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Evaluated once and case-insensitive, so "Samsung" matches.
     */
    override val isSamsung: Boolean by lazy {
        Build.MANUFACTURER.contains("samsung", true)
    }
}
