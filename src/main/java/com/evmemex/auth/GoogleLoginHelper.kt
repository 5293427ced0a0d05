/*
 * Runs Google sign-in through a launched activity and delivers its outcome as a Maybe. login makes
 * a fresh result subject, builds a client that asks for an ID token and email, and starts the
 * chooser. processActivityResult, called by the hosting controller, turns the returned intent into
 * a success, an empty completion or an error on that subject, then signs the client out. Callers
 * read the outcome through useResult; before any login it yields an empty Maybe.
 */
package com.evmemex.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.evmemex.I2GEnvironment
import com.evmemex.controller.BaseController
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject

class GoogleLoginHelper(private val controller: BaseController<*>) : SDKLoginHelper {

    companion object {
        /**
         * Request code given to the chooser launch; processActivityResult ignores results with any
         * other code.
         */
        private const val RC_SIGN_IN = 123
    }

    private val env: I2GEnvironment by LazyInjector.instance()

    /**
     * Null until the first login; each login replaces it, so only subscribers of the current
     * subject get a result.
     */
    private var resultSubject: MaybeSubject<SDKLoginHelper.Result>? = null

    /** The client of the last login, signed out once its result is read. */
    private var signInClient: GoogleSignInClient? = null

    /**
     * hide() keeps subscribers from emitting into the subject. Once the Maybe ends, a new subject
     * is set, so a later subscriber waits for the next login instead of getting the last result
     * again.
     */
    override fun useResult(): Maybe<SDKLoginHelper.Result> =
        (resultSubject?.hide() ?: Maybe.empty()).doAfterTerminate {
            resultSubject = MaybeSubject.create()
        }

    override fun login(socialLoginInput: SocialLoginInput): Completable {
        resultSubject = MaybeSubject.create()
        // The Completable finishes as soon as the chooser is launched; the account arrives later
        // through processActivityResult.
        return Completable.create { completableEmitter ->

            val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(env.keys.googleSignOn.webClientId)
                .requestEmail()
                .build()

            val client = GoogleSignIn.getClient(controller.applicationContext!!, gso)
            signInClient = client

            val loginIntention = client.signInIntent
            controller.startActivityForResult(loginIntention, RC_SIGN_IN)

            completableEmitter.onComplete()
        }
    }

    override fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == RC_SIGN_IN) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }
                // Backing out of the chooser completes the Maybe empty rather than failing it.
                Activity.RESULT_CANCELED -> {
                    resultSubject?.onComplete()
                }
                else -> {
                    resultSubject?.onError(
                        SocialLoginException(
                            SocialLoginHelperViewModel.Type.GOOGLE,
                            "Incorrect Page Result"
                        )
                    )
                }
            }
            // As FbLoginHelper logs out after each result, no Google session is kept, so the next
            // login shows the account chooser again.
            signInClient?.signOut()
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        var account: GoogleSignInAccount? = null
        try {
            // Reading result throws when the task failed, and that failure's message is carried
            // into the exception.
            account = completedTask.result
        } catch (e: Exception) {
            resultSubject?.onError(SocialLoginException(SocialLoginHelperViewModel.Type.GOOGLE, e.message))
            return
        }

        // Both values are required; for example, an account with an email but no idToken takes the
        // error branch below.
        if (account?.idToken != null && account?.email != null) {
            val result: SDKLoginHelper.Result = SDKLoginHelper.Result(
                account?.email ?: throw NullPointerException(),
                SocialLoginHelperViewModel.Type.GOOGLE,
                account?.idToken ?: throw NullPointerException()
            )
            resultSubject?.onSuccess(result)
        } else {
            resultSubject?.onError(
                SocialLoginException(
                    SocialLoginHelperViewModel.Type.GOOGLE,
                    "Account/IdToken/Email/Login Intention found Null"
                )
            )
        }
    }

    override fun genericErrorMessageResource(): Int = R.string.google_login_failed

}
