/*
 * Gson-populated response that lists bank statements, each with an id and a period string. Every
 * field is lateinit with a private setter, so Gson sets it and reading it before a response
 * supplied it throws UninitializedPropertyAccessException. The outer equality relies on List
 * equality, which in turn calls BankStatement's field-by-field equals.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

class I2gBankingBankStatementResponse {
    @SerializedName("statements")
    lateinit var statements: List<BankStatement>
        private set

    class BankStatement {
        @SerializedName("id")
        lateinit var id: String
            private set
        @SerializedName("period")
        lateinit var period: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BankStatement) return false

            if (id != other.id) return false
            if (period != other.period) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + period.hashCode()
            return result
        }

        override fun toString(): String {
            return "BankStatement(" +
                "id=$id, " +
                "period=$period" +
                ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gBankingBankStatementResponse) return false

        // List equality depends on order, so the same statements in a different order make two
        // responses unequal.
        if (statements != other.statements) return false

        return true
    }

    override fun hashCode(): Int {
        return statements.hashCode()
    }

    override fun toString(): String {
        return "I2gBankingBankStatementResponse(" +
            "statements=$statements" +
            ")"
    }
}
