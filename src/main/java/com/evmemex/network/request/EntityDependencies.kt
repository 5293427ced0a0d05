/*
 * Models the related records that go with an entity: None for no dependencies, Document for lists
 * of clients, products, expenses, tracked times and appointments, and Time for one client.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.TrackedTime

sealed class EntityDependencies {
    object None : EntityDependencies()
    /**
     * When Gson reads JSON, each list comes from either its plain key or its created_ alternate,
     * and writing always uses the plain key; any list may be null.
     */
    data class Document(
        @SerializedName("clients", alternate = ["created_clients"])
        val client: List<Client>?,
        @SerializedName("products", alternate = ["created_products"])
        val products: List<Product>?,
        @SerializedName("expenses", alternate = ["created_expenses"])
        val expenses: List<Expense>?,
        @SerializedName("tracked_times", alternate = ["created_tracked_times"])
        val trackedTimes: List<TrackedTime>?,
        @SerializedName("appointments", alternate = ["created_appointments"])
        val appointments: List<com.evmemex.datastore.model.Appointment>?
    ) : EntityDependencies()

    /**
     * Holds at most one client, read from client or from created_client.
     */
    data class Time(
        @SerializedName("client", alternate = ["created_client"])
        val client: Client?
    ) : EntityDependencies()
}
