package com.evmemex.auth

import android.content.Intent

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject

import org.json.JSONException

import timber.log.Timber

class FbLoginHelper(private val controller: BaseController<*>) :
    SDKLoginHelper {

    private var resultSubject: MaybeSubject<SDKLoginHelper.Result>? = null

    private val facebookCallbackWithEmitter = FacebookCallbackWithEmitter(controller)

    //A callback manager is simply an instance that manages callbacks for your Login Manager.
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Only Facebook request codes reach the callback manager; all others are ignored here.
     */
    override fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (FacebookSdk.isFacebookRequestCode(requestCode))
            callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun useResult(): Maybe<SDKLoginHelper.Result> {
        // With no prior login the result is empty. After termination a fresh subject is prepared
        // and the callback unregistered; any failure in unregistering is only logged.
        return (resultSubject?.hide() ?: Maybe.empty()).doAfterTerminate {
            resultSubject = MaybeSubject.create()
            try {
                LoginManager.getInstance().unregisterCallback(callbackManager)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun login(socialLoginInput: SocialLoginInput): Completable {
        // A new subject per login, so a result cached by an earlier subject is not replayed.
        resultSubject = MaybeSubject.create()
        return Completable.create { emitter ->
            //hand the result subject and callback manager to the callback
            facebookCallbackWithEmitter.resultSubject = resultSubject
            facebookCallbackWithEmitter.setCallbackManager(callbackManager)
            //Registers a login callback to the given callback manager
            LoginManager.getInstance().registerCallback(callbackManager, facebookCallbackWithEmitter)

            //Login FB - logInWithReadPermissions context must be activity or Fragment
            val fragments = controller.baseActivity?.supportFragmentManager?.fragments
            // Without a fragment to host the login, the result fails with "Empty Fragment" and no
            // login starts.
            fragments?.firstOrNull()?.let { frag ->
                controller.registerForActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
                LoginManager.getInstance()
                    .logInWithReadPermissions(frag, listOf("email", "public_profile"))
            } ?: resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.FB, "Empty Fragment"))
            // Completes once login has been started or failed to start; the outcome itself arrives
            // through useResult.
            emitter.onComplete()
        }
    }

    override fun genericErrorMessageResource(): Int {
        return R.string.fb_login_failed
    }

    private class FacebookCallbackWithEmitter(val controller: BaseController<*>) : FacebookCallback<LoginResult> {

        //subject to use for resultMaybe
        var resultSubject: MaybeSubject<SDKLoginHelper.Result>? = null

        //The callback manager is accepted but not used
        fun setCallbackManager(callbackManager: CallbackManager) {}

        /**
         * Logs out only when an access token is present.
         */
        private fun fbLogout() {
            if (AccessToken.getCurrentAccessToken() != null)
                LoginManager.getInstance().logOut()
        }

        /**
         * Requests the user's e-mail with the access token and emits the token as the result.
         */
        override fun onSuccess(loginResult: LoginResult) {
            //Create a new request to be executed
            if (loginResult != null) {
                GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->

                    if (response?.error != null) {
                        // Graph errors go to the SDK's recovery dialog when a fragment exists,
                        // otherwise the result fails.
                        val fragment = controller.baseActivity?.supportFragmentManager?.fragments?.firstOrNull()
                        //generates dialog to recover from error
                        if (fragment != null) {
                            LoginManager.getInstance().resolveError(fragment, response)
                        } else {
                            resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.FB, "Empty fragment List"))
                        }
                    } else {
                        // Email stays null if the response lacks it or parsing fails; the login
                        // still succeeds with the token.
                        var userEmail:String? = null
                        jsonObject?.let {
                            try {
                                userEmail = it.getString("email")
                            } catch (e: JSONException) {
                            }
                        }
                        //get value of loginResult
                        loginResult.accessToken.token?.let {
                            resultSubject?.onSuccess(SDKLoginHelper.Result(userEmail, SocialLoginHelperViewModel.Type.FB, it))
                        } ?: resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.FB, "UserInfo/ Social Login Intent/IdToken found Null"))
                    }
                }.apply {
                    //Give parameter you want to get
                    parameters.putString("fields", "first_name, last_name, email, id")
                    //Invokes asynchronously
                    executeAsync()
                }
            } else {
                //empty login result
                resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.FB, "Empty Login Result"))
            }
            // Runs right after the asynchronous request is started, not after its response
            // arrives.
            fbLogout()
        }

        /**
         * User cancelled the login
         */
        override fun onCancel() {
            // Cancelling ends the result empty rather than failing it.
            resultSubject?.onComplete()
            fbLogout()
        }

        /**
         * Login failed; the error is emitted and the user is logged out on an authorization error.
         */
        override fun onError(exception: FacebookException) {
            resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.FB, exception?.message))
            //catching specific login failed reasons
            if (exception is FacebookAuthorizationException)
                fbLogout()
        }

    }
}
