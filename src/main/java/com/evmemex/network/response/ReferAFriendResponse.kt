/*
 * Holds the texts shown for refer-a-friend, each nullable. Every level has defaults, so an empty
 * instance needs no server data.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class ReferAFriendResponse(
    @SerializedName("refer_a_friend")
    val content: Content = Content()
) {
    data class Content(
        @SerializedName("labels")
        val labels: Labels = Labels()
    )

    data class Labels(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("overview")
        val overview: String? = null,
        @SerializedName("cta_raf_screen")
        val action: String? = null,
        @SerializedName("invite_message")
        val inviteMessage: String? = null
    )

    companion object {
        /**
         * Shared instance whose four labels are all null.
         */
        val EMPTY = ReferAFriendResponse()
    }
}
