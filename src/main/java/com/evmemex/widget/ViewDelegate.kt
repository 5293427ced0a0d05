/*
 * Lets a holder accept either a plain View or a ViewBinding.
 */
package com.evmemex.widget

import android.view.View

sealed class ViewDelegate {
	class ComponentView(val view: View): ViewDelegate()
	class ViewBinding(val binding: androidx.viewbinding.ViewBinding): ViewDelegate()
}
