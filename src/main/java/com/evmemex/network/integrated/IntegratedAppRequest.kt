/*
 * Request body naming the app to integrate, which Gson serialises as app_name.
 */
package com.evmemex.network.integrated

import com.google.gson.annotations.SerializedName

data class IntegratedAppRequest(@SerializedName("app_name") val appName: String)
