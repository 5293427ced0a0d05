package com.evmemex.app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Data binding form of page_appointment_monthly. Written in Kotlin because
 * PageAppointmentMonthlyBinding.java holds the view binding form, which stays out of the build.
 */
abstract class PageAppointmentMonthlyBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val emptyState: TextView,
    @JvmField val list: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mIsEmpty: Boolean = false

    open fun setIsEmpty(isEmpty: Boolean) {
        mIsEmpty = isEmpty
    }

    fun getIsEmpty(): Boolean = mIsEmpty
}
