/*
 * Names the two transfer directions a limit can apply to.
 */
package com.evmemex.payments.i2gmoney.banking.data

enum class LimitDirection { MONEYOUT, MONEYIN }
