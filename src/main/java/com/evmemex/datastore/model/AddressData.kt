/*
 * Models a geocoded address: an outcome state, optional coordinates with their source, a
 * field-by-field breakdown and a vendor id. Gson maps the lowercase JSON strings onto the nested
 * enums, and each nested interface has its own companion creator.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface AddressData : Entity {

    val position: Position?
    val breakdown: Breakdown?
    val vendorId: String?
    val state: State?

    enum class State {
        // Gson reads the JSON value "success" as SUCCESS, and a string matching no constant
        // becomes null.
        @SerializedName("success")
        SUCCESS,

        @SerializedName("no_match")
        NO_MATCH,

        @SerializedName("skipped")
        SKIPPED,

        @SerializedName("error")
        ERROR
    }

    /**
     * Where the address lies, with source telling whether the coordinates were entered manually or
     * came from a geocoder.
     */
    interface Position: Entity {

        val coordinates: Coordinates?
        val source: Source?

        enum class Source {
            @SerializedName("manual")
            MANUAL,

            @SerializedName("geocoder")
            GEOCODER
        }

        interface Coordinates : Entity {
            val latitude: Double
            val longitude: Double

            companion object :
                EntityCreator<Coordinates, MutableAddressData.MutablePosition.MutableCoordinates> by EntityClassInfoEntityCreator(
                    Coordinates::class
                )
        }

        companion object :
            EntityCreator<Position, MutableAddressData.MutablePosition> by EntityClassInfoEntityCreator(
                Position::class
            )
    }

    /**
     * Split address parts, all non-null strings. Its state is region text, distinct from
     * AddressData.state, which is the lookup outcome.
     */
    interface Breakdown: Entity {
        val houseNumber:String
        val street:String
        val district: String
        val city: String
        val county: String
        val state: String
        val postalCode: String
        val country: String

        companion object : EntityCreator<Breakdown, MutableAddressData.MutableBreakdown> by EntityClassInfoEntityCreator(
            Breakdown::class)
    }

    companion object : EntityCreator<AddressData, MutableAddressData> by EntityClassInfoEntityCreator(
        AddressData::class)
}
