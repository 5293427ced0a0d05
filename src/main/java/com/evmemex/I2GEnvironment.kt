/*
 * Gathers every url, key, timeout and debug switch of one environment into a single object of
 * nested value classes that never change once built. The companion reads the two server addresses
 * from system properties once, when it is first loaded, and builds PRODUCTION from them. Every url
 * PRODUCTION holds is derived from those two values, so setting a property after that point
 * changes nothing already built.
 */
package com.evmemex

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.TimeUnit

/**
 * The servers, keys and debug switches of one environment.
 *
 * The server addresses come from the system properties evmemex.server.url (the REST API and its
 * web pages) and evmemex.auth.url (the sign-in service, defaults to the server url), so they can
 * point at a server on this machine.
 */
class I2GEnvironment(
    val type: Type,
    val hostUrl: HttpUrl,
    val auth0Url: HttpUrl,
    val accountsUrl: HttpUrl,
    val websiteUrl: HttpUrl,
    val paymentsUrl: HttpUrl,
    val supportUrl: String,
    val supportRequestUrl: String,
    val zendeskUrl: String,
    val storeUrl: String,
    val redirectUrl: String,
    val authConfig: AuthConfig,
    val timeoutConfig: TimeoutConfig,
    val keys: Keys,
    val debug: Debug
) {

    enum class Type(val documentTemplateId: String) {
        QA("invoice"),
        INT("invoice"),
        STAGING("invoice"),
        PROD("invoice");

        /**
         * Reads the companion's authServerUrl rather than an instance's auth0Url field, so it
         * gives the same value whatever the type.
         */
        val auth0Url: HttpUrl
            get() = authServerUrl
    }

    class AuthConfig(val clientId: String, val secret: String, val maxNumOfAuthRetry: Int)

    /**
     * The three timeouts share timeoutUnit, so PRODUCTION's 60, 60, 60 with SECONDS gives one
     * minute each.
     */
    class TimeoutConfig(
        val timeoutSocket: Long,
        val timeoutRead: Long,
        val timeoutWrite: Long,
        val timeoutUnit: TimeUnit
    )

    class Keys(
        val auth0: Auth0,
        val segment: Segment,
        val leanplum: Leanplum,
        val zendesk: Zendesk,
        val googleSignOn: GoogleSignOn,
        val userLeap: UserLeap
    ) {
        class Auth0(val clientId: String, val secret: String, val authAudience: String, val mfaAudience: String)
        class Segment(val writeKey: String)
        class Leanplum(val appId: String, val accessKey: String)
        class Zendesk(val appId: String, val oauthClientId: String, val chatAccountKey: String)
        class GoogleSignOn(val webClientId: String)
        class UserLeap(val environmentId: String)
    }

    class Debug(
        val globalEnabled: Boolean,
        val segmentLoggingEnabled: Boolean,
        val datadogEnabled: Boolean,
        val crashlyticsReportingEnabled: Boolean,
        val fileLoggingEnabled: Boolean,
        val crashOnTransactionNotSubscribed: Boolean,
        val purchaseBehavior: PurchaseBehavior
    ) {
        /**
         * Play Store test products a debug build buys instead of the real one.
         */
        enum class PurchaseBehavior(val identifier: String) {
            SUCCESS("android.test.purchased"),
            SUCCESS_ACTIVATION_FAILURE("android.test.purchased")
        }
    }

    companion object {
        /**
         * Companion properties initialize in the order written, so serverUrl and authServerUrl
         * must stay above PRODUCTION, which reads both. A malformed property value makes toHttpUrl
         * throw IllegalArgumentException during that first load.
         */
        private val serverUrl: HttpUrl =
            System.getProperty("evmemex.server.url", "http://localhost:8080/").toHttpUrl()

        /**
         * When evmemex.auth.url is not set, getProperty returns null and the sign-in url falls
         * back to serverUrl.
         */
        private val authServerUrl: HttpUrl =
            System.getProperty("evmemex.auth.url")?.toHttpUrl() ?: serverUrl

        /**
         * Each path is resolved with a leading slash, which replaces any path already on the
         * server url: a server url ending in /app/ still gives /support, not /app/support.
         * authAudience is built from serverUrl and mfaAudience from authServerUrl, so the two
         * differ in host only when evmemex.auth.url is set.
         */
        val PRODUCTION = I2GEnvironment(
            type = Type.PROD,
            hostUrl = serverUrl,
            auth0Url = authServerUrl,
            accountsUrl = serverUrl,
            websiteUrl = serverUrl,
            paymentsUrl = serverUrl,
            supportUrl = serverUrl.resolve("/support").toString(),
            supportRequestUrl = serverUrl.resolve("/support/request").toString(),
            zendeskUrl = serverUrl.resolve("/support").toString(),
            storeUrl = "market://details?id=com.evmemex.invoice2goplus",
            redirectUrl = serverUrl.resolve("/redirect").toString(),
            authConfig = AuthConfig(clientId = "android", secret = "android", maxNumOfAuthRetry = 3),
            timeoutConfig = TimeoutConfig(60, 60, 60, TimeUnit.SECONDS),
            keys = Keys(
                auth0 = Keys.Auth0(
                    clientId = "android",
                    secret = "android",
                    authAudience = serverUrl.resolve("/api").toString(),
                    mfaAudience = authServerUrl.resolve("/mfa/").toString()
                ),
                segment = Keys.Segment(writeKey = "android"),
                leanplum = Keys.Leanplum(appId = "android", accessKey = "android"),
                zendesk = Keys.Zendesk(appId = "android", oauthClientId = "android", chatAccountKey = "android"),
                googleSignOn = Keys.GoogleSignOn(webClientId = "android"),
                userLeap = Keys.UserLeap(environmentId = "android")
            ),
            debug = Debug(
                globalEnabled = false,
                segmentLoggingEnabled = false,
                datadogEnabled = false,
                crashlyticsReportingEnabled = false,
                fileLoggingEnabled = false,
                crashOnTransactionNotSubscribed = false,
                purchaseBehavior = Debug.PurchaseBehavior.SUCCESS
            )
        )
    }
}
