/*
 * Rx mapper that turns a pair into a sign-up Credential, taking the first element as the email and
 * the second as the password.
 */
package com.evmemex.page

import com.evmemex.page.NormalSignUpPage.Credential
import io.reactivex.functions.Function

internal object PairToCredentialMapper : Function<Pair<String, String>, Credential>
{
    override fun apply(pair: Pair<String, String>): Credential
        = pair.let { (emailAddress, password) -> Credential(emailAddress, password) }
}
