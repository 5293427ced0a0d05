package com.evmemex.network

import com.google.gson.reflect.TypeToken
import com.evmemex.network.response.errors.KnownErrorResponse

/** Type token for deserializing a [KnownErrorResponse] */
class KnownErrorTypeToken : TypeToken<KnownErrorResponse>()
