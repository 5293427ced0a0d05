/*
 * Combines sign-up commands, state and effects with page-result handling.
 */
package com.evmemex.onboarding.signup

import com.evmemex.PageResultViewModel
import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>, PageResultViewModel<Any>
