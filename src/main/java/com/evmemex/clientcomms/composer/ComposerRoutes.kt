/*
 * Registers one navigation route, "email_composer", which builds EmailComposerScreen from a
 * document id and type read out of the route's argument Bundle by two null-tolerant extension
 * helpers.
 */
package com.evmemex.clientcomms.composer

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.DocumentType

object ComposerRoutes : ComposeNavGraph {

    val composerScreen: NavInterface by lazy {
        NavInterface.builder(route = "email_composer").build {
            EmailComposerScreen(
                documentId = it.argument.parseDocumentId(),
                documentType = it.argument.parseDocumentType()
            )
        }
    }

    /**
     * Read when the object is first initialized, which forces the lazy composerScreen.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(composerScreen)

    fun Bundle?.parseDocumentId(): String? {
        return this?.getString("document_id")
    }

    fun Bundle?.parseDocumentType(): DocumentType? {
        // A missing key or null Bundle gives null, but a stored value of another type throws
        // ClassCastException.
        return this?.getSerializable("document_type") as DocumentType?
    }
}
