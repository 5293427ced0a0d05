/*
 * Inflates page_appointment_monthly through DataBindingUtil, which returns the generated
 * PageAppointmentMonthlyBinding, under a plain Application so the app's own startup does not run,
 * then checks how the isEmpty variable drives the visibility of swipeRefresh.
 */
package com.evmemex.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evmemex.invoice2goplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A data-binding layout inflates through the mapper, and a bound variable reaches its view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {

    @Test
    fun variableReachesItsViewAfterExecutePendingBindings() {
        val binding = DataBindingUtil.inflate<PageAppointmentMonthlyBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.page_appointment_monthly, null, false
        )
        // Bound values only reach the views once pending bindings run; flushing here shows the
        // state while isEmpty is still at its default of false.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.swipeRefresh.visibility)

        // With isEmpty true, the layout's expression must hide swipeRefresh, which the second
        // flush applies.
        binding.setIsEmpty(true)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.swipeRefresh.visibility)
    }
}
