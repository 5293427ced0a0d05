/*
 * Binds QrCodeActionCardDismiss to QrCodeActionCardDismissImpl, building a new instance on each
 * invoke without reading the scope or parameters.
 */
package com.evmemex

import com.evmemex.home.qrcode.QrCodeActionCardDismissImpl
import com.evmemex.qrcode.data.QrCodeActionCardDismiss
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QrCodeActionCardDismissDefinition: Function2<Scope, DefinitionParameters, QrCodeActionCardDismiss> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QrCodeActionCardDismiss {
        return QrCodeActionCardDismissImpl()
    }
}
