/*
 * Adds stored response metadata to requests: before proceeding, it looks up an ETag and
 * cached-keys record by the request's path and query and sends them as headers. After a successful
 * response carrying X-Cache-Outdated, the stored record for that path is cleared. Records are
 * written separately by cacheMetadata when a Retrofit response succeeds. Lookups run synchronously
 * under Datastore.withLock.
 */
package com.evmemex.network.interceptors

import com.evmemex.datastore.Datastore
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.ResponseMetadata
import com.evmemex.datastore.model.ResponseMetadataDao
import com.evmemex.di.DependencyInjector
import com.evmemex.di.getDI
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MetadataInterceptor : Interceptor {
    private val responseMetadataDaoProvider: () -> ResponseMetadataDao =
        getDI().providerFromType(ResponseMetadataDao::class, null)

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // sync() blocks the network thread until the lookup finishes; with no stored record, the
        // request proceeds unchanged.
        Datastore.withLock {
            responseMetadataDaoProvider().getFromRequest(request).sync().result?.let {
                request = request.cloneWithResponseMetadata(it)
            }
        }
        val response = chain.proceed(request)
        updateMetadata(response)

        return response
    }

    private fun updateMetadata(response: Response) {
        if (response.isSuccessful && response.header(HEADER_X_CACHE_OUTDATED) != null) {
            responseMetadataDaoProvider().clearFromResponse(response).sync()
        }
    }

    /**
     * A null record returns the same request; otherwise each field is added only when non-null,
     * and addHeader appends rather than replaces.
     */
    fun Request.cloneWithResponseMetadata(responseMetadata: ResponseMetadata?): Request =
        responseMetadata?.let {
            newBuilder()
                .also {builder ->
                    responseMetadata.etag?.also { builder.addHeader(HEADER_ETAG, it) }
                    responseMetadata.xCachedKeys?.also { builder.addHeader(HEADER_X_CACHED_KEYS, it) }
                }
                .build()
        } ?: this

    fun ResponseMetadataDao.getFromRequest(request: Request): QueryDaoCall<ResponseMetadata> =
        getByPath(request.getPathForCache())

    fun ResponseMetadataDao.clearFromResponse(response: Response): TransactionDaoCall =
        clearByPath(response.request.getPathForCache())

    companion object {
        const val HEADER_X_CACHE_OUTDATED = "X-Cache-Outdated"
        const val HEADER_ETAG = "ETag"
        const val HEADER_X_CACHED_KEYS = "X-Cached-Keys"
        const val HEADER_X_PAGINATION_NEXT_PAGE = "X-Pagination-Next-Page"
    }
}

// Stores the ETag and cached keys of a successful response, keyed by its request path
fun retrofit2.Response<*>.cacheMetadata() {
    if (isSuccessful) {
        val di: DependencyInjector = getDI()
        // Resolved from the injector on each call rather than held.
        val dao = di.instanceFromType(ResponseMetadataDao::class, null) as ResponseMetadataDao
        putFromResponse(dao, raw()).sync()
    }
}

/**
 * Builds the cache key from the encoded path and query; for example, /items?page=2 becomes
 * "/items_page=2", and a URL without a query gives just the path.
 */
internal fun Request.getPathForCache(): String {
    return with(url) {
        encodedPath.let {
            val query = encodedQuery
            if (query != null) "${it}_$query" else it
        }
    }
}

/**
 * A missing header is passed on as null, so the record can hold only one of the two values.
 */
private fun putFromResponse(putFromResponse: ResponseMetadataDao, response: okhttp3.Response): TransactionDaoCall {
    val path = response.request.getPathForCache()
    val eTag = response.header("ETag")
    val cacheKeys = response.header("X-Cached-Keys")
    return putFromResponse.putOrUpdateByPath(path, eTag, cacheKeys)
}
