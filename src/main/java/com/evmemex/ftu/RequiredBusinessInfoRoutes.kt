/*
 * Defines a Compose navigation graph with one destination, the required business info screen.
 * getController builds a for-result ComposeController that starts there, passing the document id
 * and type in a Bundle. The destination reads those values back to build the screen and its view
 * model factory.
 */
package com.evmemex.ftu

import android.os.Bundle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.localizedName

object RequiredBusinessInfoRoutes: ComposeNavGraph {
    val requiredBusinessInfo: NavInterface by lazy {
        NavInterface.builder("RequiredBusinessInfo").build { params ->
            // getController puts both arguments, so they are always there.
            val documentId = params.argument?.getString("doc_id").orEmpty()
            // The cast is not nullable, so a missing or wrong-typed value throws.
            val documentType = params.argument?.getSerializable("doc_type") as DocumentType
            RequiredBusinessInfoScreen(
                documentTypeName = documentType.localizedName.toString(),
                viewModel = viewModel(factory = RequiredBusinessInfoViewModelFactory(documentId, documentType))
            )
        }
    }

    override val registeredNavInterfaces: List<NavInterface>
        get() = listOf(requiredBusinessInfo)

    fun getController(documentId: String, documentType: DocumentType): ComposeController {
        return ComposeController.createForResult(
            startRoute = requiredBusinessInfo.destination,
            listOfDestinations = registeredNavInterfaces.map { it.destination },
            arguments = Bundle().apply {
                // These keys must match the ones the destination reads.
                putString("doc_id", documentId)
                putSerializable("doc_type", documentType)
            },
        )
    }
}
