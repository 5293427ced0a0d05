/*
 * Names the two limit periods, monthly and daily.
 */
package com.evmemex.payments.i2gmoney.banking.data

enum class Limit { MONTHLY, DAILY }
