/*
 * Migrates a stored document-sorting preference at most once, guarded by a separate Boolean flag
 * preference. It reads whether the sorting exists, the sorting itself and the flag, and zips them
 * with the current tax year. If the flag is unset, it returns a combined write that clears the
 * date filter, sets a tax year and marks the flag true. The returned call is only built here, so
 * the caller must run it.
 */
package com.evmemex.page

import com.evmemex.getStartYear
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.takeResults
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toQuad

import io.reactivex.Observable

import kotlin.Pair

private class MigrateDocumentSorting(
        val presenter: Main.Presenter,
        val currentTaxYear: Observable<Int>
) : (Pair<I2GPreference<DocumentSorting>, I2GPreference<Boolean>>) -> Observable<TransactionDaoCall> {

    override operator fun invoke(pair: Pair<I2GPreference<DocumentSorting>, I2GPreference<Boolean>>): Observable<TransactionDaoCall> {
        val (preference, migratedPreference) = pair

        // Each DAO read is cut to one result, so the zip emits at most one tuple even if
        // currentTaxYear emits again.
        return Observable.zip(
                presenter.preferenceDao.exists(preference).async()
                        .takeResults()
                        .take(1),
                presenter.preferenceDao.get(preference).async()
                        .takeResults()
                        .take(1),
                presenter.preferenceDao.get(migratedPreference).async()
                        .takeResults()
                        .take(1),
                currentTaxYear,
                toQuad()
        )
                .mapNotNull { (exists, sorting, migrated, taxYear) ->
                    if (!migrated) {
                        // An existing sorting takes its tax year from its old date filter
                        val newTaxYear = if (exists) sorting.dateFilter?.getStartYear() else taxYear
                        // If the sorting exists but has no date filter, the new tax year is null;
                        // if it does not exist, the current tax year is used.
                        presenter.preferenceDao.put(preference, sorting.copy(dateFilter = null, taxYear = newTaxYear)).combineWith(
                                presenter.preferenceDao.put(migratedPreference, true)
                        )
                    } else
                        null
                }
    }
}
