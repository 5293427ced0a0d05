/*
 * Gson-populated response that holds a customer's full name and postal address as two nested
 * objects. Gson fills the lateinit fields by reflection, so reading a non-null field that the
 * response did not supply throws UninitializedPropertyAccessException. The outer equals, hashCode
 * and toString call the matching methods of CustomerName and CustomerAddress, so whole responses
 * compare by value.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

class BankingCustomerInfoSummaryResponse {
    /**
     * The name is private, so callers see it only through equals, hashCode and toString.
     */
    @SerializedName("full_name")
    private lateinit var name: CustomerName

    /**
     * The address is the only readable part, and its private setter leaves writes to Gson.
     */
    @SerializedName("address")
    lateinit var address: CustomerAddress
        private set

    class CustomerName {
        @SerializedName("first")
        private lateinit var firstName: String
        @SerializedName("last")
        private lateinit var lastName: String

        /**
         * Compares first and last name in turn. If either side holds a lateinit name that was
         * never set, this throws instead of returning false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerName) return false

            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false

            return true
        }

        /**
         * Combines the two hashes with factor 31. For example, hashes 1 and 2 give 31*1+2 = 33,
         * while the swapped order gives 31*2+1 = 63.
         */
        override fun hashCode(): Int {
            var result = firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            return result
        }

        override fun toString(): String {
            return "CustomerName(" +
                "firstName=$firstName, " +
                "lastName=$lastName" +
                ")"
        }
    }
    class CustomerAddress {
        @SerializedName("street")
        lateinit var street: String
            private set

        /**
         * House number is the only nullable address field. It stays null when the JSON omits
         * house_number, and hashCode counts null as 0.
         */
        @SerializedName("house_number")
        var houseNumber: String? = null
            private set

        @SerializedName("city")
        lateinit var city: String
            private set

        @SerializedName("state")
        lateinit var state: String
            private set

        @SerializedName("postal_code")
        lateinit var postalCode: String
            private set
        @SerializedName("country")
        lateinit var country: String
            private set

        /**
         * Two addresses are equal only when all six fields match, and two null house numbers count
         * as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerAddress) return false

            if (street != other.street) return false
            if (houseNumber != other.houseNumber) return false
            if (city != other.city) return false
            if (state != other.state) return false
            if (postalCode != other.postalCode) return false
            if (country != other.country) return false

            return true
        }

        /**
         * Folds the same six fields that equals checks, in declaration order with factor 31.
         * Because both methods use the same fields, equal addresses always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = street.hashCode()
            result = 31 * result + (houseNumber?.hashCode() ?: 0)
            result = 31 * result + city.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + postalCode.hashCode()
            result = 31 * result + country.hashCode()
            return result
        }

        override fun toString(): String {
            return "CustomerAddress(" +
                "street=$street, " +
                "houseNumber=$houseNumber, " +
                "city=$city, " +
                "state=$state, " +
                "postalCode=$postalCode, " +
                "country=$country" +
                ")"
        }
    }

    /**
     * Two responses are equal only when both nested objects are equal field by field, through
     * their own equals overrides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankingCustomerInfoSummaryResponse) return false

        if (name != other.name) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Combines the nested hashes, so an unset name or address throws here just as it does in
     * equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankingCustomerInfoSummaryResponse(" +
            "name=$name, " +
            "address=$address" +
            ")"
    }
}
