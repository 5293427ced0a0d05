/*
 * Contract for one social sign-in provider: login starts the flow, processActivityResult feeds
 * back the activity result, and useResult delivers the account outcome.
 */
package com.evmemex.auth

import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Maybe

interface SDKLoginHelper {

    data class Result(val email: String?, val type: SocialLoginHelperViewModel.Type, val idToken: String)

    fun useResult(): Maybe<SDKLoginHelper.Result>

    fun login(socialLoginInput: SocialLoginInput): Completable

    fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent)

    fun genericErrorMessageResource(): Int

}
