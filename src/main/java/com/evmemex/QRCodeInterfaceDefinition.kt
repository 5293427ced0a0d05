/*
 * Supplies QRCodeImage as the QRCodeInterface implementation; each invoke constructs a new
 * instance and ignores its arguments.
 */
package com.evmemex

import com.evmemex.qrcode.library.QRCodeImage
import com.evmemex.qrcode.library.QRCodeInterface
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QRCodeInterfaceDefinition: Function2<Scope, DefinitionParameters, QRCodeInterface> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QRCodeInterface {
        return QRCodeImage()
    }
}
