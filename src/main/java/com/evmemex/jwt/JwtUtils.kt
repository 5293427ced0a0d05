/*
 * Decodes a token by base64url-decoding its first two dot-separated parts and deserializing them
 * into Jwt.Header and Jwt.Payload. Any third part is never read.
 */
package com.evmemex.jwt

import android.util.Base64
import com.evmemex.Serializer
import com.evmemex.di.getDI

object JwtUtils {

    private val serializer: () -> Serializer = getDI().providerFromType(Serializer::class, null)

    private fun splitToken(token: String): Pair<ByteArray, ByteArray> {
        // A token with no dot yields a single piece, so pieces[1] throws
        // IndexOutOfBoundsException.
        val pieces = token.split('.')
        return Base64.decode(pieces[0], Base64.URL_SAFE) to Base64.decode(pieces[1], Base64.URL_SAFE)
    }

    fun decode(token: String): Jwt {
        val (headerEncoded, payloadEncoded) = splitToken(token)

        val header = serializer().deserialize<Jwt.Header>(headerEncoded, Jwt.Header::class.java)
        val payload = serializer().deserialize<Jwt.Payload>(payloadEncoded, Jwt.Payload::class.java)
        return Jwt(header, payload)
    }
}
