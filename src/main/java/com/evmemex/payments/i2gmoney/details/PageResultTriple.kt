/*
 * Function object that packs two Ints and a nullable Intent into a Triple, in argument order.
 */
package com.evmemex.payments.i2gmoney.details

import android.content.Intent

object PageResultTriple
    : ((Int, Int, Intent?) -> Triple<Int, Int, Intent?>) {
    override fun invoke(r: Int, c: Int, i: Intent?) = Triple(r, c, i)
}
