/*
 * Base controller for view-binding screens. Inflation is sealed: it calls the subclass's
 * createViewBinding, stores the result and returns its root, so viewBinding can only be read after
 * inflate.
 */
package com.evmemex.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evmemex.ViewModel

abstract class BaseViewBindingController<VM : ViewModel, VB : ViewBinding>(
    args: Bundle? = null
) : BaseController<VM>(args) {

    /**
     * Zero because inflation here never uses a layout id.
     */
    final override val layoutId = 0

    lateinit var viewBinding: VB
        private set

    final override fun inflate(inflater: LayoutInflater, container: ViewGroup): View {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): VB
}
