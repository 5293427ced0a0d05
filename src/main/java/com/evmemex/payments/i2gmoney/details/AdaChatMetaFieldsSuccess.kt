/*
 * Wraps a string-to-string meta field map, unchanged, in a successful repository Result so the
 * wrapping can be passed as a mapping function.
 */
package com.evmemex.payments.i2gmoney.details

object AdaChatMetaFieldsSuccess : ((Map<String, String>) -> I2gMoneyDetailsRepository.Result<Map<String, String>>) {
    override fun invoke(metaFields: Map<String, String>): I2gMoneyDetailsRepository.Result<Map<String, String>> {
        return I2gMoneyDetailsRepository.Result.Success(metaFields)
    }
}
