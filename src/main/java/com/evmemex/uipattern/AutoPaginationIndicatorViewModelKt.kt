/*
 * Drives the auto-pagination loading indicator from stored pagination info, treating a non-empty
 * next-page URL as more pages still to load. The entity-type functions fetch PaginationInfoDao via
 * getDI and follow whichever type is emitted, while the documents function watches four fixed
 * types and shows the indicator if any of them has a next page. Each function returns the
 * Disposable that bind produces for the resulting Boolean stream.
 */
@file:JvmName("AutoPaginationIndicatorViewModelKt")

package com.evmemex.uipattern

import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI
import com.evmemex.rx.bind
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun AutoPaginationIndicatorViewModel.bindAutoPaginationForEntity(
    entityType: Observable<PaginationInfo.EntityType>
): Disposable = bind(
    entityType.switchMap {
        getDI().instance<PaginationInfoDao>().getFor(it).async()
    }.map {
        // Yields false for a missing result, a null URL or an empty URL, and true for any other
        // string.
        it.result?.nextPageUrl.let {
            !it.isNullOrEmpty()
        } == true
    }, toggleAutoPaginationLoading
)

/**
 * Wraps a single fixed type into a one-item stream and reuses the stream-based overload.
 */
fun AutoPaginationIndicatorViewModel.bindAutoPaginationForEntity(
    entityType: PaginationInfo.EntityType
): Disposable = bindAutoPaginationForEntity(
        Observable.just(
                entityType
        )
)

fun AutoPaginationIndicatorViewModel.bindAutoPaginationForDocuments() : Disposable {
    val paginationInfoDao = getDI().instance<PaginationInfoDao>()

    val invoiceLoadingObservable =
        paginationInfoDao.getFor(PaginationInfo.EntityType.INVOICE).async().map {
            it.result?.nextPageUrl.let {
                !it.isNullOrEmpty()
            } == true
        }

    val estimateLoadingObservable =
        paginationInfoDao.getFor(PaginationInfo.EntityType.ESTIMATE).async().map {
            it.result?.nextPageUrl.let {
                !it.isNullOrEmpty()
            } == true
        }

    val purchaseOrderLoadingObservable =
        paginationInfoDao.getFor(PaginationInfo.EntityType.PURCHASE_ORDER).async().map {
            it.result?.nextPageUrl.let {
                !it.isNullOrEmpty()
            } == true
        }

    val creditMemoLoadingObservable =
        paginationInfoDao.getFor(PaginationInfo.EntityType.CREDIT_MEMO).async().map {
            it.result?.nextPageUrl.let {
                !it.isNullOrEmpty()
            } == true
        }

    // combineLatest emits nothing until all four queries have emitted once, then ORs their latest
    // values on every update.
    return bind(
        Observable.combineLatest(
            invoiceLoadingObservable,
            estimateLoadingObservable,
            purchaseOrderLoadingObservable,
            creditMemoLoadingObservable
        ) { isLoadingInvoice, isLoadingEstimate, isLoadingPurchaseOrder, isLoadingCreditMemo ->
            isLoadingInvoice || isLoadingEstimate || isLoadingPurchaseOrder || isLoadingCreditMemo
        }, toggleAutoPaginationLoading
    )
}
