/*
 * RxJava mapping function that unwraps a document element to the Document it carries.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Document
import com.evmemex.document.edit.DocumentComponent
import io.reactivex.functions.Function

private object StatementViewControllerDocumentClickMapper : Function<DocumentComponent.DocumentElement, Document> {
	override fun apply(documentElement: DocumentComponent.DocumentElement): Document {
		return documentElement.document
	}
}
