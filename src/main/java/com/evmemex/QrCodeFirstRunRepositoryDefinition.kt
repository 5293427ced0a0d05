/*
 * Provides QrCodeFirstRunRepositoryImpl as the QrCodeFirstRunRepository; every invoke creates a
 * new repository and needs nothing from the scope or parameters.
 */
package com.evmemex

import com.evmemex.qrcode.QrCodeFirstRunRepositoryImpl
import com.evmemex.qrcode.data.QrCodeFirstRunRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QrCodeFirstRunRepositoryDefinition: Function2<Scope, DefinitionParameters, QrCodeFirstRunRepository>  {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QrCodeFirstRunRepository {
        return QrCodeFirstRunRepositoryImpl()
    }
}
