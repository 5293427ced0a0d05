/*
 * Looks up the QrCodeFirstRunRepository for the stored qualifier from the receiver's container;
 * callers must cast the Any result.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI
import com.evmemex.qrcode.data.QrCodeFirstRunRepository

import org.koin.core.qualifier.Qualifier

internal class QrCodeFirstRunRepositoryProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(QrCodeFirstRunRepository::class, tag)
    }
}
