/*
 * Builds a cache key from the request URL and stores the ETag and X-Cached-Keys headers through
 * the metadata DAO. It does this only for successful responses, and it runs the DAO call
 * synchronously on the calling thread.
 */
package com.evmemex.network.interceptors

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.ResponseMetadataDao
import com.evmemex.di.DependencyInjector
import com.evmemex.di.getDI
import okhttp3.Request
import retrofit2.Response

// Stores the ETag and cached keys of a successful response, keyed by its request path
fun Response<*>.cacheMetadata() {
    if (isSuccessful) {
        val di: DependencyInjector = getDI()
        val dao = di.instanceFromType(ResponseMetadataDao::class, null) as ResponseMetadataDao
        putFromResponse(dao, raw()).sync()
    }
}

/**
 * The key is the encoded path, plus an underscore and the encoded query when one exists; for
 * example, /a/b?x=1 becomes /a/b_x=1.
 */
internal fun getPathForCache(pathForCache: Request): String {
    return with(pathForCache.url) {
        encodedPath.let {
            val query = encodedQuery
            if (query != null) "${it}_$query" else it
        }
    }
}

private fun putFromResponse(putFromResponse: ResponseMetadataDao, response: okhttp3.Response): TransactionDaoCall {
    val path = getPathForCache(response.request)
    val eTag = response.header("ETag")
    // Either header may be absent and is passed on as null.
    val cacheKeys = response.header("X-Cached-Keys")
    return putFromResponse.putOrUpdateByPath(path, eTag, cacheKeys)
}
