/*
 * Declares the contract for a Google or Facebook social-login view model that also reports login
 * success and page results as Intents. doLogin starts a login from a SocialLoginInput as a
 * Completable. processActivityResult takes the request code, result code and Intent handed back to
 * an activity. useResult exposes outcomes as an Observable of SDKLoginHelper.Result.
 */
package com.evmemex.auth

import android.content.Intent

import com.evmemex.PageResultViewModel
import com.evmemex.ViewModel
import com.evmemex.uipattern.LoginSuccessViewModel

import io.reactivex.Completable
import io.reactivex.Observable

interface SocialLoginHelperViewModel : ViewModel, LoginSuccessViewModel, PageResultViewModel<Intent> {

  fun useResult(): Observable<SDKLoginHelper.Result>

  fun doLogin(socialLoginInput: SocialLoginInput): Completable

  fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent)

  fun genericErrorMessage(type: Type): CharSequence

  /**
   * tag holds the provider string for each constant: "google" for GOOGLE and "facebook" for FB.
   */
  enum class Type(val tag: String) {
    GOOGLE("google"),
    FB("facebook")
  }

  /**
   * companyName and signup are private, so callers cannot read them, yet as data-class properties
   * they still count in equals, hashCode, toString and copy.
   */
  data class SocialSignUpToken(
    val grantType: Type,
    val email: String? = null,
    private val companyName: String = "",
    val token: String,
    private val signup: Boolean = false
  )

}
