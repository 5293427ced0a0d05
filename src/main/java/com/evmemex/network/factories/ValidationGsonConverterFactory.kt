package com.evmemex.network.factories

import com.evmemex.network.response.ValidatedResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converts through [delegate], then calls validate() on every parsed body that is a
 * [ValidatedResponse], so it is complete before a caller sees it.
 */
class ValidationGsonConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        delegate.responseBodyConverter(type, annotations, retrofit)?.let { converter ->
            Converter<ResponseBody, Any?> { body ->
                converter.convert(body)?.also { (it as? ValidatedResponse)?.validate() }
            }
        }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
