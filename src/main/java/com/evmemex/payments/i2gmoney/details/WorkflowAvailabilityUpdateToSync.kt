/*
 * Maps every availability update command to the single external bank details sync command and
 * ignores what the update carries.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command

internal object WorkflowAvailabilityUpdateToSync
    : (Command.Availability.Update) -> Command.ExternalBankDetails.Sync {
  override operator fun invoke(command: Command.Availability.Update): Command.ExternalBankDetails.Sync {
    return Command.ExternalBankDetails.Sync
  }
}
