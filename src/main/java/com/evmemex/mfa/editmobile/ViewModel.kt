/*
 * Binds the edit screen's commands, state and effects together with confirm-exit behaviour.
 */
package com.evmemex.mfa.editmobile

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>, ConfirmExitViewModel2
