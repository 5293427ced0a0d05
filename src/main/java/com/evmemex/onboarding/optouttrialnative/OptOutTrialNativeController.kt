/*
 * Builds the screen's controller by inflating PageCcTrialNativeBinding without attaching it to the
 * container and pairing it with a new OptOutTrialNativeViewModel. It then creates the presenter
 * from a canvas name read out of the argument Bundle.
 */
package com.evmemex.onboarding.optouttrialnative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evmemex.app.databinding.PageCcTrialNativeBinding
import com.evmemex.controller.BaseViewBindingController

class OptOutTrialNativeController @JvmOverloads constructor(
    args: Bundle? = null
) : BaseViewBindingController<OptOutTrialNativeViewModel, PageCcTrialNativeBinding>(args) {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageCcTrialNativeBinding {
        return PageCcTrialNativeBinding.inflate(inflater, container, false)
    }

    override fun viewModel(): OptOutTrialNativeViewModel = OptOutTrialNativeViewModel(viewBinding, this)

    companion object {
        // Stores the canvas name under the key that the presenter initializer reads back.
        fun create(canvasName: String): OptOutTrialNativeController {
            val argsBundle = Bundle().apply {
                putString(KEY_FOR_CANVAS, canvasName)
            }
            return OptOutTrialNativeController(argsBundle)
        }
    }

    override val presenter: OptOutTrialNativePresenter = run {
        // If the Bundle lacks KEY_FOR_CANVAS, getString returns null and the as String cast
        // throws, so instances should come from create.
        val canvasName = this.args.getString(KEY_FOR_CANVAS) as String
        OptOutTrialNativePresenter(canvasName = canvasName)
    }
}

private const val KEY_FOR_CANVAS = "arg_for_canvas"
