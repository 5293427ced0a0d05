/*
 * Turns details-screen commands into repository writes and follow-up commands, and builds the form
 * list shown for one job. action dispatches each command. Location and date edits write to the
 * repository and then emit FetchDetails, so the form is rebuilt from fresh data. Name and
 * description edits emit NoOp instead, so they cause no refetch. fetchDetails wraps DetailsMapper
 * output in a DetailsForm command, and reduce folds that command into the view state.
 * tabChangeEvent and handleExit both run syncDetails.
 */
package com.evmemex.jobs.pages.details.feature.details

import com.evmemex.StringInfo
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.DetailsCommand
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem.DateType
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.utils.asObservable
import io.reactivex.Observable
import java.util.Date

class DetailsUseCase(
    private val repository: JobDetailsRepository,
    private val tracker: DetailsTracker
) {
    /**
     * Commands without a branch, such as DetailsForm and NoOp, fall to else and give an empty
     * stream, so DetailsForm takes effect only through reduce. LocationFocussed makes no
     * repository call and only emits the CollapseToolbar view effect.
     */
    fun action(command: JobsDetailsContract.JobDetailsCommand.DetailsCommand): Observable<out JobsDetailsContract> {
        return when (command) {
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.FetchDetails -> fetchDetails()
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.AddLocation -> addLocation(command.location)
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteLocation -> removeLocation(command.locationID)
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.EndDatePicked -> updateDate(
                DateType.End,
                command.date
            )
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.StartDatePicked -> updateDate(
                DateType.Start,
                command.date
            )
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteDate -> deleteDate(command.dateType)
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.NameChanges -> nameChanges(command.name)
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.DescriptionChanges -> descriptionChanges(
                command.description
            )
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.LocationFocussed -> JobsDetailsContract.JobDetailsViewEffect.DetailsViewEffect.CollapseToolbar.asObservable()
            else -> Observable.empty()
        }
    }

    /**
     * Only DetailsForm changes state: it replaces listData with the new list and clears
     * showLoading. Every other command returns the given viewState unchanged.
     */
    fun reduce(
        command: JobsDetailsContract.JobDetailsCommand.DetailsCommand,
        viewState: JobsDetailsContract.JobDetailsViewState
    ): JobsDetailsContract.JobDetailsViewState {
        return when (command) {
            is JobsDetailsContract.JobDetailsCommand.DetailsCommand.DetailsForm -> viewState.copy(
                listData = command.data,
                showLoading = false
            )
            else -> viewState
        }
    }

    /**
     * Each emission from fetchData becomes one DetailsForm command, so a source that emits several
     * times rebuilds the list each time.
     */
    private fun fetchDetails(): Observable<JobsDetailsContract> {
        return repository.fetchData()
            .map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.DetailsForm(DetailsMapper.mapJobDetails(it.jobsData)) }
    }

    /**
     * Tracking sits in doOnNext after the map, so it fires only when the write emits a value, and
     * not when it errors.
     */
    private fun addLocation(location: String): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        return repository.addLocation(location)
            .toObservable()
            .map<JobsDetailsContract.JobDetailsCommand.DetailsCommand> { JobsDetailsContract.JobDetailsCommand.DetailsCommand.FetchDetails }
            .doOnNext { tracker.trackAddLocationClicked() }
    }

    private fun removeLocation(locationId: String): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        return repository.removeLocation(locationId)
            .toObservable()
            .map<JobsDetailsContract.JobDetailsCommand.DetailsCommand> { JobsDetailsContract.JobDetailsCommand.DetailsCommand.FetchDetails }
            .doOnNext { tracker.trackRemoveLocationClicked() }
    }

    /**
     * The also blocks call the tracker as soon as the repository call is built, before anyone
     * subscribes. So tracking here does not depend on the write succeeding, unlike addLocation and
     * removeLocation.
     */
    private fun updateDate(
        dateType: DateType,
        date: Date
    ): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        val updateCall = when (dateType) {
            DateType.Start -> {
                repository.updateStartDate(date).also { tracker.trackAddStartDate() }
            }
            DateType.End -> {
                repository.updateEndDate(date).also { tracker.trackAddEndDate() }
            }
        }
        return updateCall.toObservable()
            .map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.FetchDetails }
    }

    /**
     * As in updateDate, tracking runs when the delete call is built, not when it completes.
     * Success maps to FetchDetails so the date selectors are rebuilt.
     */
    private fun deleteDate(type: DateType): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        val updateCall = when (type) {
            DateType.Start -> {
                repository.deleteStartDate().also { tracker.trackDeleteStartDate() }
            }
            DateType.End -> {
                repository.deleteEndDate().also { tracker.trackDeleteEndDate() }
            }
        }
        return updateCall.toObservable()
            .map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.FetchDetails }

    }

    /**
     * Mapping to NoOp means a name change is saved without refetching, so the list is not rebuilt
     * on each change.
     */
    private fun nameChanges(name: String): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        return repository.updateName(name).toObservable().map { DetailsCommand.NoOp }
    }

    private fun descriptionChanges(description: String): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> {
        return repository.updateDescription(description).toObservable().map { DetailsCommand.NoOp }
    }

    /**
     * Each emission of the sync becomes a HideKeyboard view effect.
     */
    fun tabChangeEvent(): Observable<JobsDetailsContract> {
        return repository.syncDetails().toObservable()
            .map { JobsDetailsContract.JobDetailsViewEffect.HideKeyboard }
    }

    /**
     * Returns the sync stream as it is, typed as Any, with no mapping to a command or effect.
     */
    fun handleExit(): Observable<out Any> {
        return repository.syncDetails().toObservable()
    }

    object DetailsMapper {

        /**
         * The items come in a fixed order: name, description, one row per saved location, one
         * empty add-location row, then the start and end date selectors. For example, a job with
         * two saved locations yields seven items.
         */
        fun mapJobDetails(job: JobsData): List<DetailsFormItem> {

            return mutableListOf<DetailsFormItem>().apply {

                add(
                    DetailsFormItem.Name(
                        data = JobsFormItem.TextItem(
                            title = StringInfo(R.string.job_form_item_name_title),
                            value = job.name,
                            // Blank input is an error; missing input only when the job has no name either
                            errorText = { value ->
                                when {
                                    // Worked cases: the value "  " gives the name error. A null
                                    // value with job.name "abc" gives no error. A null value with
                                    // a blank job.name gives the error. Any non-blank value gives
                                    // no error, whatever the job's name is.
                                    !value.isNullOrBlank() -> null
                                    value?.isBlank() == true ||
                                            job.name.isBlank() -> StringInfo(R.string.job_form_item_name_error)
                                    else -> null
                                }
                            }
                        )
                    )
                )

                add(
                    DetailsFormItem.Description(
                        hint = StringInfo(R.string.job_add_job_description),
                        value = job.description
                    )
                )

                addAll(
                    job.locations.map {
                        // Saved locations show as disabled Delete rows, each carrying the stored
                        // _id as its id.
                        DetailsFormItem.Location(
                            JobsFormItem.Location(
                                id = it._id,
                                type = JobsFormItem.Types.Location.Delete,
                                title = StringInfo(R.string.job_form_item_location_title),
                                value = it.address,
                                enabled = false
                            )
                        )
                    }
                )

                // The trailing Add row has no id and an empty value, and it is always present,
                // even when the job has no locations.
                add(
                    DetailsFormItem.Location(
                        JobsFormItem.Location(
                            type = JobsFormItem.Types.Location.Add,
                            title = StringInfo((R.string.job_form_item_location_title)),
                            value = ""
                        )
                    )
                )

                // The selector is enabled only while no date is set. Once a date exists, it is
                // disabled and getActionImage switches it to the delete icon.
                add(
                    DetailsFormItem.DateSelector(
                        hint = StringInfo(R.string.job_form_item_start_date_selector),
                        date = job.anticipatedStartDate,
                        actionImage = getActionImage(job.anticipatedStartDate),
                        type = DateType.Start,
                        enabled = job.anticipatedStartDate == null
                    )
                )

                // Same rules as the start selector, applied to anticipatedEndDate with
                // DateType.End.
                add(
                    DetailsFormItem.DateSelector(
                        hint = StringInfo(R.string.job_form_item_end_date_selector),
                        date = job.anticipatedEndDate,
                        actionImage = getActionImage(job.anticipatedEndDate),
                        type = DateType.End,
                        enabled = job.anticipatedEndDate == null
                    )
                )
            }
        }

        /**
         * A null date gives the down-arrow icon tinted with primaryTextColor. Any set date gives
         * the delete-outline icon tinted with alertStateColor.
         */
        private fun getActionImage(date: Date?): ImageSource =
            when (date) {
                null -> ImageSource.Resource(
                    resource = R.drawable.ic_baseline_keyboard_arrow_down_24,
                    tint = R.attr.primaryTextColor
                )
                else -> ImageSource.Resource(
                    resource = R.drawable.ic_baseline_delete_outline_24,
                    tint = R.attr.alertStateColor
                )
            }
    }
}
