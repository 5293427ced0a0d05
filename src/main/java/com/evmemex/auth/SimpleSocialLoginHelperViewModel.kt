/*
 * Puts the Google and FB helpers behind one view model. It picks the helper by input type for
 * login and passes every activity result to both helpers, each of which ignores request codes it
 * does not own. Results from both are merged into one Observable. Page results, activity launching
 * and login-success reporting go to the Simple implementations built from the same controller.
 */
package com.evmemex.auth

import android.content.Intent
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.LoginSuccessViewModel
import com.evmemex.uipattern.SimpleLoginSuccessViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SimpleSocialLoginHelperViewModel(controller: BaseController<*>)
    :
    SocialLoginHelperViewModel,
    PageResultViewModel<Intent>,
    StartActivityViewModel by SimpleStartActivityViewModel(controller),
    LoginSuccessViewModel
{

    // Maps each page result to just its Intent.
    private val pageResultDelegate = controller.SimplePageResultViewModel { _, _, intent -> intent }
    private val loginSuccessDelegate = SimpleLoginSuccessViewModel(controller)

    private val typeToHelperMap = mapOf<SocialLoginHelperViewModel.Type, SDKLoginHelper>(
        SocialLoginHelperViewModel.Type.GOOGLE to GoogleLoginHelper(controller),
        SocialLoginHelperViewModel.Type.FB to FbLoginHelper(controller)
    )

    // Emits whichever helper succeeds and ends once both Maybes have terminated; an error from
    // either ends it at once.
    override fun useResult(): Observable<SDKLoginHelper.Result> =
        Maybe.merge(typeToHelperMap.map { it.value.useResult() }).toObservable()

    // Throws at call time, not through the Completable, when no helper's type shares the input's
    // tag.
    override fun doLogin(socialLoginInput: SocialLoginInput): Completable =
        // The input's type and the helper's type share their tags.
        typeToHelperMap.entries.firstOrNull { it.key.tag == socialLoginInput.type.tag }?.value?.login(socialLoginInput) ?: throw IllegalStateException("Helper Not Found")

    override fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        typeToHelperMap
            .forEach { it.value.processActivityResult(requestCode, resultCode, data) }
    }

    override fun genericErrorMessage(type: SocialLoginHelperViewModel.Type): CharSequence {
        // A type without a helper falls back to the shared social login message.
        val res = typeToHelperMap[type]?.genericErrorMessageResource() ?: R.string.social_login_failed
        return StringInfo(res)
    }

    override fun connectResults(): Disposable = pageResultDelegate.connectResults()

    override val loginSuccessful: Consumer<Boolean> get() = loginSuccessDelegate.loginSuccessful
    override val pageResults: Observable<BaseController.PageResult<Intent>> get() = pageResultDelegate.pageResults as Observable<BaseController.PageResult<Intent>>

}
