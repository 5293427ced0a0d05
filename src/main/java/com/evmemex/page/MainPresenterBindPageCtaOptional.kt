/*
 * Unwraps a DAO query result into an Optional of its PageCta through toOptional, so later Rx
 * stages receive an Optional rather than the raw result.
 */
package com.evmemex.page

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PageCta
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object MainPresenterBindPageCtaOptional  : Function<QueryDaoCall.QueryResult<PageCta>, Optional<PageCta>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<PageCta>): Optional<PageCta> = queryResult.result.toOptional()
  }
