/*
 * A closed set of startup failures whose one case marks a V1 account needing migration.
 */
package com.evmemex.auth

sealed class AppStartupException(message: String) : Exception(message) {
    class AccountNeedMigrationException : AppStartupException("Account is V1 and requires migration.")
}
