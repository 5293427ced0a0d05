package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.User

/**
 * Reply to user: the signed-in user.
 */
class UserResponse {
    @SerializedName("user")
    lateinit var user: User
}
