/*
 * Ties the login Command, ViewState and ViewEffect to UiViewModel; page results are typed Any.
 */
package com.evmemex.onboarding.login

import com.evmemex.PageResultViewModel
import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>, PageResultViewModel<Any>
