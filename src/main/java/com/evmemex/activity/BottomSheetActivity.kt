/*
 * Hosts any BaseController inside BottomSheetMain by passing the controller's class and its args
 * bundle through the launching intent. forController packs both extras.
 * provideRootControllerTransaction reads them back and has BottomSheetMain build the controller
 * from them.
 */
package com.evmemex.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.bindView
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.BottomSheetMain

class BottomSheetActivity : BaseActivity() {

    companion object {
        private const val ARG_CONTROLLER = "arg_controller"
        private const val ARG_BUNDLE = "arg_bundle"

        fun forController(context: Context, controller: BaseController<*>): Intent {
            val intent = Intent(context, BottomSheetActivity::class.java)
            // Class is Serializable, so it fits in an extra. Only the class and args travel, never
            // the controller instance.
            intent.putExtra(ARG_CONTROLLER, controller::class.java)
            intent.putExtra(ARG_BUNDLE, controller.args)
            return intent
        }
    }

    override val activityLayout: Int
        get() = R.layout.activity_bottom_sheet

    override val routerContainer: ViewGroup
            by bindView(com.evmemex.jobs.R.id.container)

    override fun provideRootControllerTransaction(): RouterTransaction {
        // Unchecked cast that assumes the intent was built by forController with a BaseController
        // subclass.
        val controller = intent.getSerializableExtra(ARG_CONTROLLER) as Class<out BaseController<*>>
        return BottomSheetMain.Controller.create(
                controller.kotlin,
                intent.getBundleExtra(ARG_BUNDLE)
        ).let { RouterTransaction.with(it) }
    }
}
