package com.evmemex

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import com.evmemex.invoice2goplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource step of the build: aapt's R and resource APK are what Robolectric reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun appAndLibraryResourcesResolveThroughTheGeneratedR() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Invoicing", app.getString(R.string.app_name))
        // Every R package the code imports shares the one resource table.
        assertEquals(R.string.app_name, com.evmemex.jobs.R.string.app_name)
        // Library resources are linked in: an AppCompat theme resolves its attributes.
        val themed = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val attrs = themed.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        assertTrue(attrs.hasValue(0))
        attrs.recycle()
    }
}
