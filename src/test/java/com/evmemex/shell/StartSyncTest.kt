/*
 * Tests the sync after a signed-in start. The test seeds the account's record on the local server
 * with one entity in each of five lists and a company name in settings, then launches
 * MainActivity. It polls a DAO for each list from the DI container until each seeded id is found
 * by its server key. Finally it reads the company name from the stored settings.
 */
package com.evmemex.shell

import android.os.Looper
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.auth.accountId
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.di.getDI
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A signed-in start brings the company's lists from the server into the store, and its name into its settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and accounts.
@Config(instrumentedPackages = ["com.evmemex.shell.StartSyncTest"])
class StartSyncTest {

    @Test
    fun aSignedInStartFetchesTheCompanysLists() {
        val server = LocalServer.start()
        DeviceState.install()
        val account = DeviceState.signIn("sync-start@example.com")
        // What the company already holds on the server, saved from another device.
        val company = server.companies.getValue(account.accountId)
        // Keys are the list names on the server. Each JSON's id becomes that entity's key within
        // its list.
        val held = mapOf(
            "clients" to """{"id":"c1","header":{},"content":{"billing_name":"Beta"},"totals":[]}""",
            "products" to """{"id":"p1","content":{"name":"Widget","price":1000}}""",
            "invoices" to """{"id":"i1","header":{"doc_type":"invoice"},"content":{"doc_number":"0001"}}""",
            "expenses" to """{"id":"e1","content":{"merchant":"Shop","total":1500}}""",
            "tracked_times" to """{"id":"t1","content":{"description":"Work","duration":3600}}""")
        // This assumes the company's settings already hold a "content" object.
        company.settings.getAsJsonObject("content").add("company_info", JsonParser.parseString("""{"name":"Acme Plumbing"}"""))
        // getOrPut makes an empty list for a key the server doesn't hold yet. Each entity is
        // stored under its own id, such as "c1".
        held.forEach { (key, json) ->
            JsonParser.parseString(json).asJsonObject.let { company.entities.getOrPut(key) { LinkedHashMap() }[it["id"].asString] = it }
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each DAO is paired with the id seeded into its list. The star-projected ServerDao type
        // lets five different DAOs share one list.
        val daos = listOf<Pair<ServerDao<*, *>, String>>(getDI().instance<ClientDao>() to "c1", getDI().instance<ProductDao>() to "p1",
            getDI().instance<InvoiceDao>() to "i1", getDI().instance<ExpenseDao>() to "e1", getDI().instance<TrackedTimeDao>() to "t1")
        // The loop ends only once every DAO's lookup returns a non-null result.
        waitFor { daos.all { (dao, id) -> dao.getByServerKey(id).sync().result != null } }
        assertEquals("Acme Plumbing", getDI().instance<SettingsDao>().getSettings().sync().result.content.companyInfo.companyName)
    }

    /**
     * The check runs up to 200 times, with the looper idled and a 100 ms sleep each round, about
     * 20 s in all. After that, error throws IllegalStateException.
     */
    private fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 200) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
