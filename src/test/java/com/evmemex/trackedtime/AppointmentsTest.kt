package com.evmemex.trackedtime

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.callback.JobManagerCallback
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Appointment
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.trackedtime.appointment.AppointmentScheduleFooterDecoration
import com.evmemex.trackedtime.appointment.ListAppointmentJob
import com.evmemex.trackedtime.appointment.SaveAppointmentJob
import com.evmemex.widget.SimpleAdapter2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import java.util.GregorianCalendar
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From More › Appointments a user schedules two appointments (one saved without a client is refused first); the month page lists both;
 *  one is edited and then deleted from its page, and the server and the list follow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.trackedtime.AppointmentsTest"])
class AppointmentsTest {

    @Test
    fun twoAppointmentsShowOnTheMonthPage() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("appointments@example.com")
        // The appointments' saves that have run through (sent, and the server's reply stored), and the month list's refreshes run.
        val saves = java.util.concurrent.atomic.AtomicInteger()
        val refreshes = java.util.concurrent.atomic.AtomicInteger()
        getDI().instance<JobManager>().addCallback(object : JobManagerCallbackAdapter() {
            override fun onJobRun(job: Job, resultCode: Int) {
                if (job is SaveAppointmentJob && resultCode == JobManagerCallback.RESULT_SUCCEED) saves.incrementAndGet()
                if (job is ListAppointmentJob) refreshes.incrementAndGet()
            }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        openAppointments(main)

        // Saved without a client, the appointment is refused with a message.
        await(main) { main.findViewById<View>(R.id.subpage_container) }
        create(main)
        save(main)
        val dialog = await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The first one gets a new client, made from the editor.
        main.findViewById<View>(R.id.client).performClick()
        field(await(main) { main.findViewById(R.id.billing_name) }).setText("Acme Ltd")
        idle()
        toolbar(main.findViewById(R.id.billing_name)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { find(main.window.decorView, "Acme Ltd")?.takeIf { main.findViewById<View>(R.id.billing_name) == null } }
        save(main)

        // The second one picks that client from the list.
        create(main)
        main.findViewById<View>(R.id.client).performClick()
        com.evmemex.Screen.tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { find(it, "Acme Ltd") } })
        await(main) { find(main.window.decorView, "Acme Ltd")?.takeIf { main.findViewById<View>(R.id.notes) != null } }
        save(main)

        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount == 2 } }
        // Below a month's last appointment its later weeks are labelled, in December too, where the week holding the 31st is the
        // next year's first.
        val december = SimpleAdapter2<Appointment>({ 0 }, { _, _ -> error("not shown") })
        december.setData(listOf(Appointment.newInstance { content.startDate = GregorianCalendar(2025, Calendar.DECEMBER, 20).time }))
        val footer = AppointmentScheduleFooterDecoration()
        @Suppress("UNCHECKED_CAST") val labels = footer.javaClass.getDeclaredMethod("getHeaderProvider").apply { isAccessible = true }
            .invoke(footer) as (Appointment, Int, SimpleAdapter2<Appointment>) -> String?
        assertEquals(2, labels(december.data[0], 0, december)?.split("\n\n\n")?.size)

        // An appointment's page offers Edit and Delete: its edited note reaches the server, then it is deleted there and from the list.
        com.evmemex.Screen.tap(main.findViewById<RecyclerView>(R.id.list).getChildAt(0))
        await(main) { main.findViewById<View>(R.id.insert_to_calendar)?.let { toolbar(it).menu.findItem(R.id.menu_edit) } }
        toolbar(main.findViewById(R.id.insert_to_calendar)).menu.performIdentifierAction(R.id.menu_edit, 0)
        await(main) { main.findViewById<View>(R.id.notes)?.takeIf { find(main.window.decorView, "Edit appointment") != null } }
        idle()
        field(main.findViewById(R.id.notes)).setText("Bring the ladder")
        // Saved past the field's pause.
        repeat(5) { idle(); Thread.sleep(100) }
        save(main)
        val appointments = server.companies.values.single().entities
        await(main) { appointments["appointments"]?.values?.singleOrNull { "Bring the ladder" in it.toString() } }
        await(main) { main.findViewById<View>(R.id.insert_to_calendar)?.takeIf { main.findViewById<View>(R.id.notes) == null } }
        // Deleted once the edit's save has stored the server's reply (two made, one edited), as it has long before a user's next tap.
        waitFor { saves.get() >= 3 }
        val refreshed = refreshes.get()
        toolbar(main.findViewById(R.id.insert_to_calendar)).menu.performIdentifierAction(R.id.menu_delete, 0)
        await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await(main) { appointments["appointments"]!!.values.takeIf { it.size == 1 && it.none { a -> "Bring the ladder" in a.toString() } } }
        // The month page refreshes as it shows again, beside the server's delete: a list fetched just before the delete stores the
        // appointment back until the page's next refresh, whose list of deleted appointments drops it. So the list is read once the
        // page, that refresh run, is opened again.
        waitFor { refreshes.get() > refreshed && main.findViewById<View>(R.id.insert_to_calendar) == null }
        main.onBackPressed()
        openAppointments(main)
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount == 1 } }
    }

    private fun openAppointments(main: MainActivity) =
        com.evmemex.Screen.tap(await(main) { find(main.window.decorView, "Appointments") })

    private fun create(main: MainActivity) {
        await(main) { main.findViewById<View>(R.id.create)?.takeIf { main.findViewById<View>(R.id.notes) == null } }.performClick()
        // The editor's date and time section is headed in words.
        await(main) { main.findViewById<View>(R.id.notes)?.takeIf { find(main.window.decorView, "Date and time") != null } }
    }

    private fun save(main: MainActivity) {
        idle()
        toolbar(main.findViewById(R.id.notes)).menu.performIdentifierAction(R.id.menu_save, 0)
        idle()
    }

    private fun field(view: View): EditText = view as? EditText
        ?: (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { field(group.getChildAt(it)) }.getOrNull() } }
}
