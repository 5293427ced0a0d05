/*
 * Represents a tappable settings row that leads to another screen. On each tap, asObservable runs
 * postSelection and emits a callback; the subscriber decides when to invoke it, and that
 * invocation calls navigationFunc. By default, navigationFunc posts a GoTo event on the navigation
 * bus with the controller, change handler and request code. bindUi gives the row and its extras
 * (highlighted feature, right image, new badge, left icon, error flag) to the list_item_setting
 * binding.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.File
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

/**
 * The default navigationFunc calls controllerProvider only when the callback runs, so each tap
 * builds a new controller; requestCode is passed on unchanged, -1 when none is given.
 */
open class Screen(
        override val title: CharSequence,
        private val controllerProvider: () -> Controller,
        override val summary: CharSequence? = null,
        override val summaryLines: Int = 2,
        override val value: CharSequence? = null,
        override val isDeletable: Boolean = false,
        private val entity: Entity? = null,
        override val isDisabled: Boolean = false,
        private val highlightedFeature: Feature.Name<*>? = null,
        private val newBadge: Boolean? = null,
        private val requestCode: Int = -1,
        private val rightImageFile: File? = null,
        private val changeHandler: ControllerChangeHandler = I2GHorizontalChangeHandler(),
        private val postSelection: () -> Unit = {},
        private val leftIconImage: Int? = null,
        private val isError: Boolean = false,
        val navigationFunc: () -> Unit = {
            Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                            controller = controllerProvider(),
                            changeHandler = changeHandler,
                            requestCode = requestCode
                    )
            )
        }
) : Setting {
    override val layoutId: Int get() = R.layout.list_item_setting

    override fun entity(): Entity? = entity

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // Disabled items emit no clicks
        if (isDisabled) return Observable.empty()
        
        // postSelection runs as soon as the click arrives, while navigation waits until the
        // subscriber invokes the emitted lambda.
        return binding.root.clicks()
                .doOnNext { postSelection.invoke() }
                .map { { navigationFunc() } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // The cast throws unless the item was inflated from list_item_setting.
        val binding = item.dataBinding as ListItemSettingBinding
        binding.setSetting(this)
        binding.setFeatureHighlight(highlightedFeature)
        binding.setImageFile(rightImageFile)
        binding.setNewBadge(newBadge)
        binding.setLeftIcon(leftIconImage)
        binding.setIsError(isError)
    }
}
