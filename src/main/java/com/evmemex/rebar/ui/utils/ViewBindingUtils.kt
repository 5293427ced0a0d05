/*
 * Give a ViewGroup Lazy view bindings that are inflated on first access with an inflater built
 * from the group's context.
 */
package com.evmemex.rebar.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.Lazy

fun <T : ViewBinding> ViewGroup.viewBindingProvider(
    inflater: (LayoutInflater, ViewGroup) -> T
): Lazy<T> {
    return lazy {
        val layoutInflater = LayoutInflater.from(context)
        inflater(layoutInflater, this)
    }
}

fun <T : ViewBinding> ViewGroup.childViewBindingProvider(
    provider: (LayoutInflater, ViewGroup?, Boolean) -> T
): Lazy<T> {
    return lazy {
        val layoutInflater = LayoutInflater.from(context)
        // The group is passed as parent with attach set to true, so the inflated root becomes a
        // child of this group.
        provider(layoutInflater, this, true)
    }
}
