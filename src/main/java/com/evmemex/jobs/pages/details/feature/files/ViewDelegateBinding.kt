package com.evmemex.jobs.pages.details.feature.files

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evmemex.widget.ViewDelegate

/**
 * The binding of a delegate created from a view binding; the item's view type decides which
 * binding class that is.
 */
internal inline fun <reified T : ViewBinding> ViewDelegate.binding(): T = (this as ViewDelegate.ViewBinding).binding as T

/**
 * The view of a delegate created from a component view.
 */
internal inline fun <reified T : View> ViewDelegate.componentView(): T = (this as ViewDelegate.ComponentView).view as T
