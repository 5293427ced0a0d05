/*
 * Base type for preference controllers that only forwards the optional bundle to
 * BaseViewBindingController.
 */
package com.evmemex.ftu.commspreferences

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.evmemex.ViewModel
import com.evmemex.controller.BaseViewBindingController

abstract class CommsPreferencesBaseController<VM: ViewModel, VB : ViewBinding>(
    bundle: Bundle? = null
): BaseViewBindingController<VM, VB>(bundle) {

}
