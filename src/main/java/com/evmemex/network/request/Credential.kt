/*
 * Builds the form fields for token endpoint requests as string maps. Credential.asMap supplies the
 * client id, client secret and grant type, and each subclass casts that result to a mutable map
 * and adds its own fields. LoginCredential objects supply only their login fields, so GetAccounts
 * and Login wrap them to add the client fields and take over their grant type.
 */
package com.evmemex.network.request

import com.evmemex.I2GEnvironment
import com.evmemex.di.LazyInjector

/**
 * Share the base parameters used by other classes.
 * asMap drives how the data gets passed into a call to the end point.
 */
sealed class Credential(val grantType: String) {

    class VerificationRequiredException: Exception("Verification required")

    /**
     * Resolved through LazyInjector on first access, so the injector must be able to supply
     * I2GEnvironment before any asMap call, though not when a Credential is built.
     */
    private val env by LazyInjector.instance<I2GEnvironment>()

    companion object {
        val GRANT_TYPE_LOGIN = "password"
        val GRANT_TYPE_REFRESH = "refresh_token"
        val GRANT_TYPE_VERIFICATION = "verification_challenge"
        val GRANT_TYPE_DEMO = "demo"
        val SCOPE_LOGIN = "read write offline_access"
    }

    /**
     * Returns a HashMap on purpose: every override casts this result to MutableMap, and a
     * read-only map here would make those casts throw ClassCastException.
     */
    open fun asMap(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put("client_id", env.authConfig.clientId)
            put("client_secret", env.authConfig.secret)
            put("grant_type", grantType)
        }
    }

    //
    // Shared shape of the login credentials, carrying their own grant type.
    //
    interface LoginCredential {
        /**
         * GetAccounts and Login pass this value to the Credential constructor, so it becomes the
         * grant_type entry.
         */
        val grantType: String
        /**
         * Holds only the login-specific fields; the client fields are added when a Credential
         * subclass wraps this object.
         */
        fun asMap(): Map<String, String>
    }

    class EmailPassInfo(
            private val username: String,
            private val password: String
    ) : LoginCredential {

        override val grantType: String = GRANT_TYPE_LOGIN
        /**
         * Yields username, password and scope, while the grant type stays fixed to the password
         * login constant.
         */
        override fun asMap(): Map<String, String> {
            return hashMapOf<String, String>().apply {
                put("username", username)
                put("password", password)
                put("scope", SCOPE_LOGIN)
            }
        }
    }

    class SocialLoginInfo(
            private val token: String,
            override val grantType: String,
            private val signUp: Boolean
    ) : LoginCredential {

        /**
         * The grant type comes from the caller, and sign_up is always present as "true" or
         * "false".
         */
        override fun asMap(): Map<String, String> {
            return hashMapOf<String, String>().apply {
                put("token", token)
                put("scope", SCOPE_LOGIN)
                if (signUp) {
                    put("sign_up", "true")
                } else {
                    put("sign_up", "false")
                }
            }
        }
    }

    /**
     * For looking up the accounts associated with a login credential.
     */
    class GetAccounts(private val loginCredential: LoginCredential): Credential(loginCredential.grantType) {

        override fun asMap(): Map<String, String> {
            // The login fields are merged after the base entries, so a shared key would take the
            // login value; the current key sets do not overlap.
            return (super.asMap() as MutableMap<String, String>).apply {
                putAll(loginCredential.asMap())
            }
        }
    }

    /**
     * For acquiring an OAuth login for a particular account.
     */
    class Login(private val accountInfo: LoginCredential, private val accountId: String) : Credential(accountInfo.grantType) {
        override fun asMap(): Map<String, String> {
            return (super.asMap() as MutableMap<String, String>).apply {
                putAll(accountInfo.asMap())
                // For example, accountId "42" is sent as acr_values "accountId:42".
                put("acr_values", "accountId:$accountId")
            }
        }
    }

    /**
     * Refresh grant scoped to a particular account.
     */
    class LoginWithRefreshToken(private val accountId: String, private val refreshToken: String) : Credential(GRANT_TYPE_REFRESH) {
        override fun asMap(): Map<String, String> {
            // Unlike Refresh, this also sends the login scope and ties the refresh to one account
            // through acr_values.
            return (super.asMap() as MutableMap<String, String>).apply {
                put("scope", SCOPE_LOGIN)
                put("refresh_token", refreshToken)
                put("acr_values", "accountId:$accountId")
            }
        }
    }

    /**
     * Verification challenge grant.
     */
    class Verify(private val challengeId: String) : Credential(GRANT_TYPE_VERIFICATION) {

        override fun asMap(): Map<String, String> {
            return (super.asMap() as MutableMap<String, String>).apply {
                put("challenge_id", challengeId)
            }
        }
    }

    /**
     * For signing up with a social login token.
     */
    class SocialSignUp(
            private val email: String,
            private val companyName: String,
            private val signUp: Boolean,
            private val token: String,

            grantType: String
    ) : Credential(grantType) {

        override fun asMap(): Map<String, String> {
            return (super.asMap() as MutableMap<String, String>).apply {
                put("email", email)
                put("company_name", companyName)
                // The flag is sent as the text "true" or "false".
                put("sign_up", signUp.toString())
                put("token", token)
            }
        }
    }

    /**
     * For performing a refresh with a previously obtained refresh token.
     */
    class Refresh(val refreshToken: String) : Credential(GRANT_TYPE_REFRESH) {

        override fun asMap(): Map<String, String> {
            return (super.asMap() as MutableMap<String, String>).apply {
                put("refresh_token", refreshToken)
            }
        }
    }

    /**
     * Adds no fields of its own, so its map holds just client_id, client_secret and the demo grant
     * type.
     */
    object Demo : Credential(GRANT_TYPE_DEMO)
}
