/*
 * Registers one dependency-injection module that builds the networking object graph: two HTTP
 * clients, a Retrofit instance on each, and service interfaces created from those Retrofits. The
 * unqualified client carries the authenticator and the app interceptors and backs the nappy
 * Retrofit. The auth0 client has no authenticator and only its own interceptor, and backs the
 * auth0 Retrofit. Koin resolves each get() lazily on first request, so init must run before any of
 * these types are injected.
 */
package com.evmemex.network

import com.evmemex.di.I2gDI
import com.evmemex.logging.datadog.Monitoring
import com.evmemex.network.auth0.interceptor.Auth0CommonInterceptor
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.network.factories.HttpClientFactory
import com.evmemex.network.factories.RetrofitServiceFactory
import com.evmemex.network.flipper.FlipperHelper
import com.evmemex.network.flipper.NoOpFlipperHelper
import com.evmemex.network.integrated.IntegratedAppService
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import com.evmemex.network.interceptors.AuthenticationInterceptor
import com.evmemex.network.interceptors.CommonInterceptor
import com.evmemex.network.interceptors.I2GAuthenticator
import com.evmemex.network.interceptors.MetadataInterceptor
import com.evmemex.network.interceptors.UiAutomationInterceptor
import com.evmemex.network.interceptors.UiAutomationInterceptorNoOp
import com.evmemex.network.services.AuthenticationService
import com.evmemex.network.services.NappyService
import org.koin.core.qualifier.named

object NetworkLayer {

    /**
     * These qualifiers keep the two Retrofit instances and the two HTTP clients apart: each pair
     * shares a type, so a plain get() could reach only one of them.
     */
    val NAPPY_SERVICE = named("nappy")
    val AUTH0_SERVICE = named("auth0")
    val AUTH0_HTTP_CLIENT = named("auth0_http_client")

    fun init() {
        addDIModule()
    }

    fun addDIModule() {
        I2gDI.addModule {

            // The flipper helper and UI automation interceptor bound here are injected into the
            // clients below through get().
            single<FlipperHelper> { NoOpFlipperHelper() }
            single<DebugHelper> { NoOpDebugHelper() }
            single<UiAutomationInterceptor> { UiAutomationInterceptorNoOp() }

            // This client is unqualified, so any plain get() for this client type resolves here,
            // including the nappy Retrofit's httpClient.
            single {
                HttpClientFactory.createClient(
                    env = get(),
                    authenticator = I2GAuthenticator(get()),
                    flipperHelper = get(),
                    AuthenticationInterceptor(),
                    CommonInterceptor(),
                    MetadataInterceptor(),
                    get<UiAutomationInterceptor>(),
                    Monitoring.instance
                )
            }

            // With authenticator = null, calls through this client get no authenticator, only
            // Auth0CommonInterceptor.
            single(AUTH0_HTTP_CLIENT) {
                HttpClientFactory.createClient(
                    env = get(),
                    authenticator = null,
                    flipperHelper = get(),
                    Auth0CommonInterceptor()
                )
            }

            // httpClient = get() takes the unqualified, authenticating client above.
            single(NAPPY_SERVICE) {
                RetrofitServiceFactory.getRetrofit(
                    env = get(),
                    httpClient = get(),
                    gson = get()
                )
            }

            // This must name AUTH0_HTTP_CLIENT explicitly, because a plain get() would return the
            // authenticating client instead.
            single(AUTH0_SERVICE) {
                RetrofitServiceFactory.getAuth0Retrofit(
                    env = get(),
                    httpClient = get(AUTH0_HTTP_CLIENT),
                    gson = get()
                )
            }

            // Each service single is keyed by its own interface type, so it needs no qualifier,
            // and only its Retrofit is picked by name.
            single {
                RetrofitServiceFactory.getService(
                    retrofit = get(NAPPY_SERVICE),
                    NappyService::class.java
                )
            }

            single {
                RetrofitServiceFactory.getService(
                    retrofit = get(AUTH0_SERVICE),
                    Auth0Service::class.java
                )
            }

            // The older sign-in calls (the identity token endpoint, v1 migration), through the nappy client.
            single {
                RetrofitServiceFactory.getService(
                    retrofit = get(NAPPY_SERVICE),
                    AuthenticationService::class.java
                )
            }

            single { IntegratedAppUrlProvider() }

            // IntegratedAppService shares the nappy Retrofit, so its calls also go through the
            // authenticating client.
            single {
                RetrofitServiceFactory.getService(
                    retrofit = get(NAPPY_SERVICE),
                    IntegratedAppService::class.java
                )
            }
        }
    }

}
