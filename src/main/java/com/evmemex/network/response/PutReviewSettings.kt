/*
 * Wraps ReviewSettings under the "review_settings" key for Gson mapping.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class PutReviewSettings(@SerializedName("review_settings") val reviewSettings: ReviewSettings)
