/*
 * Acts as the view of a job's details page. It merges taps, text edits, tab changes, toolbar
 * collapses and page results into one stream of commands, and draws the states and one-off effects
 * it gets back. Permissions, the loading dialog, exit confirmation, page results and list data
 * come from delegates that are passed in or built from the controller's activity. Most effects
 * become navigation events on Bus.Navigation or activity starts through the controller. File
 * effects also switch the attach menu between its default entries (resetMenu) and a drill-down
 * set.
 */
package com.evmemex.jobs.pages.details.ui

import android.Manifest
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.UiViewModel
import com.evmemex.di.getDI
import com.evmemex.jobs.R
import com.evmemex.jobs.common.TabUtils
import com.evmemex.jobs.databinding.PageJobDetailsBinding
import com.evmemex.jobs.pages.create.ui.ConfirmationDialogHelper
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.AdapterData
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.ContactViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.ContinueExit
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.DeleteDialog
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.DetailsViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.ExecuteDeeplink
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.AttachEstimate
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.AttachInvoices
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.AttachPDF
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.OpenCreateEstimates
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.OpenCreateInvoices
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.OpenDocumentActions
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.OpenDrillDown
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.OpenPDF
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.ShowLoading
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.ShowSnackBar
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect.UploadPhotos
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.HideKeyboard
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem
import com.evmemex.jobs.pages.details.feature.files.DocumentPickerRouter
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase
import com.evmemex.jobs.pages.details.ui.contacts.ContactItemsInteraction
import com.evmemex.jobs.pages.details.ui.details.DetailsItemsInteraction
import com.evmemex.jobs.pages.details.ui.files.FilesItemsInteraction
import com.evmemex.jobs.pages.details.ui.notes.NotesItemsInteraction
import com.evmemex.jobs.pages.files.JobPhotoUploads
import com.evmemex.rx.Bus
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.utils.exhaustive
import com.evmemex.widget.hideKeyboard
import com.evmemex.widget.onCollapse
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Construction reads controller.activity with !! three times (the permission delegate, the loading
 * delegate and the dialog results), so it throws unless the controller already has an activity.
 * The adapter's viewModel supplies viewHolders, which feed UpdateData commands, and
 * renderViewHolder, which AdapterData effects are pushed into. The adapter defaults to a new
 * JobDetailsAdapter and the router to the DI instance of DocumentPickerRouter.
 */
class JobsDetailsView(
  controller: JobsDetailsController,
  confirmExitViewModel: ConfirmExitViewModel2,
  adapter: JobDetailsAdapter = JobDetailsAdapter(),
  pageResultViewModel: PageResultViewModel<Any?>,
  router: DocumentPickerRouter = getDI().instanceFromType(DocumentPickerRouter::class, null),
  internal val binding: PageJobDetailsBinding,
  private val confirmationDialog: ConfirmationDialogHelper = ConfirmationDialogHelper()
) : UiViewModel<JobsDetailsContract.JobDetailsCommand, JobsDetailsContract.JobDetailsViewState, JobsDetailsContract.JobDetailsViewEffect>,
    PageResultViewModel<Any?> by pageResultViewModel,
    PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity),
    ConfirmExitViewModel2 by confirmExitViewModel,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    AdapterViewModel2<JobDetailsItems> by adapter.viewModel {

  /**
   * Kotlin runs init blocks and property initializers in declaration order, so the adapter is
   * attached to the controller and list before commands below reads its interaction streams.
   */
  init {
    adapter.attach(controller, binding.list)
    // A page left while its files load takes its loading dialog away; the view made on return shows its own.
    binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) = Unit
      // hideLoading comes from the SimpleLoadingViewModel delegate, the same one
      // toggleLoadingIndicator drives.
      override fun onViewDetachedFromWindow(view: View) = hideLoading()
    })
  }

  /**
   * Each source maps to exactly one command type. Only page results whose requestCode passes
   * FilesUseCase.forFiles become FilesCommand.Result. A toolbar collapse uses withLatestFrom on
   * tab selection, so a collapse that comes before any tab has been selected is dropped, and later
   * ones carry the last selected tab. onTabSelected is called three times, so each use builds its
   * own tab-selection stream.
   */
  override val commands: Observable<JobsDetailsContract.JobDetailsCommand> =
    Observable.mergeArray(
      viewHolders.map { JobsDetailsContract.JobDetailsCommand.UpdateData(it) },
      controller.menuItemClicks(R.id.job_menu_delete).map { JobsDetailsContract.JobDetailsCommand.DeleteJob },
      confirmationDialog.dialogResultFromSource(controller.activity!!)
        .map { (confirmed, source) -> JobsDetailsContract.JobDetailsCommand.DialogResult(confirmed, source) },
      pageResults.filter { FilesUseCase.forFiles(it.requestCode) }.map { JobsDetailsContract.JobDetailsCommand.FilesCommand.Result(it) },
      binding.onTabSelected().map { JobsDetailsContract.JobDetailsCommand.TabSelected(it) },
      binding.onTabUnselected().map { JobsDetailsContract.JobDetailsCommand.TabUnselected(it) },
      pageExitEvents.map { JobsDetailsContract.JobDetailsCommand.ExitEvent },
      binding.appbarLayout.onCollapse().withLatestFrom(binding.onTabSelected()) { collapse, tab ->
        JobsDetailsContract.JobDetailsCommand.HeaderCommands.ToolbarCollapse(collapse, tab)
      },
      binding.fab.clicks().takeLatestFrom(binding.onTabSelected()).map { JobsDetailsContract.JobDetailsCommand.FabClicked(it) },
      filesCommandStream(adapter.filesItemsInteraction),
      jobDetailsCommandStream(adapter.detailsItemsInteraction),
      notesCommandsStream(adapter.notesItemsInteraction),
      contactsCommandStream(adapter.contactItemInteraction)
    )
  /**
   * Drawn by JobsDetailsViewRenderViewState: the list, the header, the attach menu, the fab and
   * the loading indicator all follow the state.
   */
  override val renderViewState: Consumer<JobsDetailsContract.JobDetailsViewState> = RxUi.ui { viewState ->
    JobsDetailsViewRenderViewState(adapter, this).invoke(viewState)
  }
  /**
   * Built once during construction. The router and controller given to the constructor are
   * captured here for every later effect.
   */
  override val renderViewEffect: Consumer<JobsDetailsContract.JobDetailsViewEffect> = renderViewEffect(router, controller)

  /**
   * Only Selected events pass. A tab's position gives its `JobTabs`; a position past them is
   * dropped instead of failing the stream.
   */
  private fun PageJobDetailsBinding.onTabSelected(): Observable<JobsDetailsContract.JobTabs> =
    with(TabUtils) { tabLayout.onTabSelection(true) }
      .ofType(TabUtils.TabSelection.Selected::class.java)
      .mapNotNull(JobsDetailsViewOnTabSelectedJobTab)

  /**
   * Works like onTabSelected, but for Unselected events, and onTabSelection is called without the
   * true argument. Positions that JobsDetailsViewOnTabUnselectedJobTab maps to null are dropped by
   * mapNotNull.
   */
  private fun PageJobDetailsBinding.onTabUnselected(): Observable<JobsDetailsContract.JobTabs> =
    with(TabUtils) { tabLayout.onTabSelection() }
      .ofType(TabUtils.TabSelection.Unselected::class.java)
      .mapNotNull(JobsDetailsViewOnTabUnselectedJobTab)

  /**
   * Phone, text message and email clicks all become DeeplinkCommand, each tagged with its
   * ContactType. A click on the row itself becomes EditContact with the clicked item.
   */
  private fun contactsCommandStream(adapter: ContactItemsInteraction): ObservableSource<out JobsDetailsContract.JobDetailsCommand> =
    Observable.merge(
      adapter.phoneClicks().map { JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(it, JobsDetailsContract.ContactType.Phone) },
      adapter.textMessageClicks().map { JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(it, JobsDetailsContract.ContactType.Sms) },
      adapter.emailClicks().map { JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(it, JobsDetailsContract.ContactType.Email) },
      adapter.itemClicks().map { JobsDetailsContract.JobDetailsCommand.ContactCommand.EditContact(it.item) }
    )

  /**
   * Covers the attach menu's own views and the file and document rows of the adapter. A menu entry
   * click whose tag is not a FilesUseCase.MenuSelection produces no command. A document delete
   * arrives as a pair and is split into the document and its type.
   */
  private fun filesCommandStream(adapter: FilesItemsInteraction): Observable<JobsDetailsContract.JobDetailsCommand> =
    Observable.mergeArray(
      binding.dimOverlay.clicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.DismissAttachMenu },
      binding.attachImage.clicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.AttachImages },
      // the menu entries carry their current selection in the view tag
      binding.firstSelection.clicks()
        .mapNotNull { binding.firstSelection.tag as? FilesUseCase.MenuSelection }
        .map { JobsDetailsContract.JobDetailsCommand.FilesCommand.FirstMenuClick(it) },
      binding.secondSelection.clicks()
        .mapNotNull { binding.secondSelection.tag as? FilesUseCase.MenuSelection }
        .map { JobsDetailsContract.JobDetailsCommand.FilesCommand.SecondMenuClick(it) },
      binding.attachPdf.clicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.FabCommands.AttachPDF },
      adapter.fileClicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.FileClicked(it) },
      adapter.documentClicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.DocumentClicked(it) },
      adapter.deleteFileClicks().map { JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteFile(it) },
      adapter.deleteDocumentClicks().map { (document, documentType) ->
        JobsDetailsContract.JobDetailsCommand.FilesCommand.DeleteDocument(document, documentType)
      }
    )

  /**
   * Only focus gains pass filterTrue. They are then handed to filterOneOfPermissionsAllowed from
   * the permission delegate, together with the fine and coarse location permissions and the
   * job_location_error_permission string. The other streams map adapter events one to one. The
   * date picker clicks are split by DateType into StartDatePicked and EndDatePicked.
   */
  private fun jobDetailsCommandStream(adapter: DetailsItemsInteraction): Observable<JobsDetailsContract.JobDetailsCommand.DetailsCommand> =
    Observable.mergeArray(
      filterOneOfPermissionsAllowed(
        adapter.locationFocusChanges().filterTrue()
          .map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.LocationFocussed },
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        StringInfo(R.string.job_location_error_permission)
      ),
      adapter.addLocationClick().map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.AddLocation(it) },
      adapter.clearLocationClick().map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteLocation(it) },
      adapter.datePickerClicks(DetailsFormItem.DateType.Start).map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.StartDatePicked(it) },
      adapter.datePickerClicks(DetailsFormItem.DateType.End).map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.EndDatePicked(it) },
      adapter.deleteDate().map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteDate(it) },
      adapter.nameChanges().map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.NameChanges(it) },
      adapter.descriptionChanges().map { JobsDetailsContract.JobDetailsCommand.DetailsCommand.DescriptionChanges(it) }
    )

  /**
   * Each notes change becomes a NotesUpdated command carrying the new value.
   */
  private fun notesCommandsStream(adapter: NotesItemsInteraction): Observable<JobsDetailsContract.JobDetailsCommand.NotesCommand> =
    adapter.notesChanges().map { JobsDetailsContract.JobDetailsCommand.NotesCommand.NotesUpdated(it) }

  /**
   * The when is used as an expression through exhaustive, so every JobDetailsViewEffect subtype
   * needs a branch here. File and details effects go to their own handlers below. ContinueExit
   * uses the ConfirmExitViewModel2 delegate to let the page close.
   */
  private fun renderViewEffect(
    router: DocumentPickerRouter,
    controller: JobsDetailsController
  ): Consumer<JobsDetailsContract.JobDetailsViewEffect> = RxUi.ui { viewEffect ->
    when (viewEffect) {
      is AdapterData -> renderViewHolder.apply(Observable.just(viewEffect.data))
      is HideKeyboard -> hideKeyboard()
      is DeleteDialog -> confirmationDialog.showDialog(viewEffect.data)
      is ContactViewEffect.OpenCreateContact -> {
        // Creating a contact passes only the job id to openContactDetail, while the edit branch
        // below also passes the contact's _id.
        Bus.Navigation.send(
          Bus.Navigation.Event.GoTo(router.openContactDetail(viewEffect.jobId)))
      }
      is ContactViewEffect.OpenJobEditContact -> {
        Bus.Navigation.send(
          Bus.Navigation.Event.GoTo(router.openContactDetail(viewEffect.jobId, viewEffect.contact._id)))
      }
      is FilesViewEffect -> renderFiles(viewEffect, router, controller)
      is ContinueExit -> continueExiting()
      is DetailsViewEffect -> renderDetails(viewEffect)
      is ExecuteDeeplink -> viewEffect.deeplink.executeAction()
    }.exhaustive
  }

  /**
   * The keyboard is hidden through the list view, which may hold the focused field from the
   * details form.
   */
  private fun hideKeyboard() = binding.list.hideKeyboard()

  /**
   * The when is an expression through exhaustive, so every FilesViewEffect subtype needs a branch.
   * Creating estimates or invoices sends a navigation event that carries the effect's requestCode;
   * page results whose requestCode passes FilesUseCase.forFiles come back in as
   * FilesCommand.Result. Picking invoices or estimates, uploading photos and document actions send
   * GoTo events without a request code.
   */
  private fun renderFiles(
    viewEffect: FilesViewEffect,
    router: DocumentPickerRouter,
    controller: JobsDetailsController
  ) {
    when (viewEffect) {
      is OpenCreateEstimates -> {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(router.createEstimates(viewEffect.clientId),
          viewEffect.requestCode))
      }
      is OpenCreateInvoices -> Bus.Navigation.send(Bus.Navigation.Event.GoTo(
        router.createInvoices(viewEffect.clientId),
        viewEffect.requestCode))
      is AttachPDF -> {
        // Unlike the other file effects, attaching a PDF starts the effect's intent through the
        // controller, with its request code, instead of going through the navigation bus.
        controller.startActivityForResult(viewEffect.intent, viewEffect.requestCode)
      }
      is OpenDrillDown -> {
        // The attach menu stays in its drill-down layout until resetMenu is called.
        setupForDrillDown(viewEffect)
      }
      is AttachInvoices -> Bus
        .Navigation
        .send(Bus.Navigation.Event.GoTo(router.pickInvoice(viewEffect.jobId, viewEffect.clientName)))
      is AttachEstimate -> Bus
        .Navigation
        .send(Bus.Navigation.Event.GoTo(router.pickEstimate(viewEffect.jobId, viewEffect.clientName)))
      is UploadPhotos -> Bus.Navigation.send(Bus.Navigation.Event.GoTo(JobPhotoUploads.Controller.create(viewEffect.jobId, viewEffect.fileLimit)))
      is OpenPDF -> controller.startActivity(viewEffect.intent)
      is OpenDocumentActions -> Bus.Navigation.send(
        Bus.Navigation.Event.GoTo(
          router.showDocumentAction(
            viewEffect.documentId,
            viewEffect.documentType
          )
        )
      )
      is ShowLoading -> toggleLoadingIndicator(viewEffect.loading)
      is ShowSnackBar -> Bus.Notification.send(Bus.Notification.Event.Snackbar(message = viewEffect.message))
    }.exhaustive
  }

  /**
   * Puts the attach menu back to its default layout. The image and PDF options are shown again,
   * and the two entries are set to MenuEstimate first and MenuInvoice second. It undoes what
   * setupForDrillDown changes.
   */
  internal fun resetMenu() {
    binding.attachImage.visibility = View.VISIBLE
    binding.attachPdf.visibility = View.VISIBLE
    val firstMenu = FilesUseCase.MenuSelection.MenuEstimate
    val secondMenu = FilesUseCase.MenuSelection.MenuInvoice
    firstMenu.setTextFor(binding.firstSelection)
    secondMenu.setTextFor(binding.secondSelection)
  }

  /**
   * Hides the image and PDF options and relabels the two entries with the menus from the effect.
   * Clicks on those entries later send whatever MenuSelection their tags hold, through
   * filesCommandStream.
   */
  private fun setupForDrillDown(viewEffect: OpenDrillDown) {
    binding.attachImage.visibility = View.GONE
    binding.attachPdf.visibility = View.GONE
    val firstMenu = viewEffect.firstMenu
    val secondMenu = viewEffect.secondMenu
    firstMenu.setTextFor(binding.firstSelection)
    secondMenu.setTextFor(binding.secondSelection)
  }

  /**
   * ShowDialog uses the same confirmationDialog as DeleteDialog, so its answer returns through
   * dialogResultFromSource as a DialogResult command. CollapseToolbar collapses the app bar with
   * animation, since the second argument is true.
   */
  private fun renderDetails(detailsViewEffect: JobsDetailsContract.JobDetailsViewEffect.DetailsViewEffect) {
    when(detailsViewEffect) {
      is JobsDetailsContract.JobDetailsViewEffect.DetailsViewEffect.ShowDialog -> confirmationDialog.showDialog(detailsViewEffect.data)
      is JobsDetailsContract.JobDetailsViewEffect.DetailsViewEffect.CollapseToolbar -> binding.appbarLayout.setExpanded(false, true)
    }.exhaustive
  }

  /**
   * Turns the boolean from ShowLoading into a show or hide call on the SimpleLoadingViewModel
   * delegate. The listener set in init hides the same dialog when the page's root view leaves the
   * window.
   */
  internal fun toggleLoadingIndicator(show: Boolean) {
    if (show) {
      showLoading()
    } else {
      hideLoading()
    }
  }

  private companion object
}
