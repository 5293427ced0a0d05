/*
 * Kotlin helpers over DataBindingUtil that return non-null bindings and throw a RuntimeException
 * when a view or layout cannot yield one, plus a nullable lookup for views that may not be bound.
 */
package com.evmemex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evmemex.App

/**
 * bind reuses the view's existing binding or creates one, so the view must be the root of a
 * data-binding layout.
 */
fun <D : ViewDataBinding> View.getOrCreateBinding(): D =
    DataBindingUtil.bind(this) ?: throw RuntimeException("Unable to create binding for view: $this")

fun <D : ViewDataBinding> View.getBinding(): D? = DataBindingUtil.getBinding(this)

/**
 * The error message resolves the layout id's resource name through App.INSTANCE.
 */
fun <D : ViewDataBinding> LayoutInflater.inflateBinding(layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): D =
    DataBindingUtil.inflate(this, layoutId, parent, attachToParent)
        ?: throw RuntimeException("Unable to inflate binding for layoutId: ${App.INSTANCE.resources.getResourceName(layoutId)}")

/**
 * Without the JvmName this function would have the same JVM signature as the LayoutInflater
 * extension above and would not compile.
 */
@JvmName("inflateBindingWith")
fun <D : ViewDataBinding> inflateBinding(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): D =
    inflater.inflateBinding(layoutId, parent, attachToParent)
