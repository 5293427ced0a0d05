package com.evmemex.app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evmemex.trackedtime.appointment.AppointmentViewState
import com.evmemex.widget.LozengeView

/**
 * Data binding form of list_item_appointment, the one the appointment list binds. Written in Kotlin
 * because ListItemAppointmentBinding.java holds the view binding form, which stays out of the build.
 */
abstract class ListItemAppointmentBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val statusLozenge: LozengeView,
    @JvmField val subLine: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val title: TextView,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mViewState: AppointmentViewState? = null

    open var viewState: AppointmentViewState?
        get() = mViewState
        set(value) {
            mViewState = value
        }
}
