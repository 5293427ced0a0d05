/*
 * Runs the screen where the user sets the alignment and size of a logo or an additional image on
 * document presets, and whether the company name is hidden. On the first file and settings
 * results, the presenter snapshots the current image and hide flag, then writes the chosen file
 * into settings, placing it centred at medium size if no image was set. After that, the radio
 * groups re-derive the image rect and write it to settings at once. Save uploads the file and
 * syncs settings; discarding or a failed upload restores the snapshot through revertLogo. onCreate
 * must run before bind, because bind subscribes to streams that onCreate assigns.
 */
package com.evmemex.settings.templateeditor

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.App
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.app.databinding.PageLogoPositionBinding
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.getBitmap
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.getDrawableCompat
import com.evmemex.invoice2goplus.R
import com.evmemex.job.JobGroup
import com.evmemex.job.UploadFileJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.js.JS
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.None
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterFirst
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.takeFirst
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.checkedChanges
import com.evmemex.wrapWithLayerInset
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object LogoPosition {

    /**
     * Contract between the Controller's views and the Presenter: three input streams from the
     * radio groups and the switch, two exit signals, and a render consumer that shows the image
     * properties together with the hide-company-name flag.
     */
    interface ViewModel : ErrorViewModel, LoadingViewModel, com.evmemex.ViewModel {
        val alignmentChanges: Observable<JS.Rendering.ImageAlignment>
        val sizeChanges: Observable<JS.Rendering.ImageSize>
        val hideCompanyNameChanges: Observable<Boolean>
        val saveClick: Observable<Unit>
        val discard: Observable<Unit>

        val render: Consumer<Pair<JS.Rendering.ImageProperties, Boolean>>
    }

    /**
     * target picks which rendering image (logo or additional image) is edited, fileId is the file
     * whose bitmap size drives the rect math, and trackableScreenName picks which onboarding
     * trackable bind provides.
     */
    class Presenter(private val target: DocumentPresetSettings.Rendering.Image.Target,
                    private val fileId: String,
                    private val trackableScreenName: ScreenName?)
        : com.evmemex.Presenter<LogoPosition.ViewModel>, TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(trackableScreenName) {

        private val settingsDao by LazyInjector.instance<SettingsDao>()
        private val fileDao by LazyInjector.instance<FileDao>()
        internal val jobManager by LazyInjector.instance<JobManager>()

        /**
         * share() lets the onCreate chain and the three bind chains use one upstream subscription
         * while any of them is subscribed; being lazy, the DAO query is only built on first use.
         */
        private val settingsStream by lazy {
            settingsDao.getSettings()
                    .async(I2GSchedulers.looperComputation)
                    .takeResults()
                    .share()
        }

        // Previous image state, restored when the changes are discarded or the upload fails
        private var imageOldFile: File = File.newInstance()
        /**
         * Only a Logo carries an x/y offset; for a Logo of 120x60 at x=10, y=20 this becomes
         * Rect(10, 20, 130, 80), while other images stay at the origin.
         */
        private var imageOldRect: Rect = Rect()
        /**
         * False means the target had no image before this screen opened, so revertLogo removes the
         * image instead of writing the snapshot back.
         */
        private var imageWasSet = false

        /**
         * Stays null until logoReadyStream sees settings; while null, revertLogo leaves the hide
         * flag alone.
         */
        private var companyNameWasHidden: Boolean? = null

        /**
         * Empty until onCreate assigns it; it emits Unit once the new image has been written to
         * settings.
         */
        private var logoReadyStream: Observable<Unit> = Observable.empty()

        private var imageRectStream: Observable<Rect> = Observable.empty()

        override fun onCreate() {
            super.onCreate()
            // Bounds of the picked file's bitmap, e.g. a 400x200 image gives Rect(0, 0, 400, 200);
            // a failed decode maps to None and so to Rect(0, 0, 0, 0). There is no share() here,
            // so each subscriber runs this chain itself.
            imageRectStream = fileDao.get(fileId)
                    .async()
                    .takeResults()
                    .filterFirst()
                    .flatMap { it.getBitmap(App.INSTANCE).toObservable().onErrorReturn { None } }
                    .map { bitmap ->
                        Rect(0, 0, bitmap.toNullable()?.width ?: 0, bitmap.toNullable()?.height ?: 0)
                    }
            // zip pairs the first rect with the first settings result, so the snapshot below is
            // taken once, before this screen writes anything.
            logoReadyStream = Observable.zip(
                    imageRectStream
                            .observeOn(I2GSchedulers.looperComputation),
                    settingsStream
                            .filterFirst(),
                    toPair()
            )
                    .switchMap { (rect, settings) ->
                        companyNameWasHidden = settings.content.documentPresetSettings.hideCompanyName
                        val image = when (target) {
                            DocumentPresetSettings.Rendering.Image.Target.LOGO -> {
                                settings.content.documentPresetSettings.rendering.logo
                            }
                            DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> {
                                settings.content.documentPresetSettings.rendering.additionalImage
                            }
                        }
                        imageWasSet = image != null
                        if (image != null) {
                            // Keeps a copy of the current file in imageOldFile; revertLogo writes
                            // this snapshot back after setRenderingImage has replaced the file
                            // with fileId.
                            image.file.classInfo.clone(image.file, imageOldFile, true)
                            imageOldRect = Rect(0, 0, image.width, image.height).also {
                                if (image is DocumentPresetSettings.Rendering.Logo) {
                                    it.offset(image.x, image.y)
                                }
                            }
                        }
                        // With no image yet, a default rect is derived from the bitmap size at
                        // CENTER and MEDIUM; an existing image yields None, so the write below
                        // passes a null rect.
                        if (!imageWasSet) {
                            JS.Rendering.getImageRect(target, settings.content.documentPresetSettings,
                                    JS.Rendering.ImageAlignment.CENTER, JS.Rendering.ImageSize.MEDIUM,
                                    rect.width(), rect.height()).subscribeOn(I2GSchedulers.looperComputation)
                                    .toObservable().map { it.toOptional() }
                        } else {
                            Observable.just(None)
                        }
                    }
                    .switchMap {
                        // Writes fileId as the target image, with the default rect or null; the
                        // Unit emitted on completion is what lets render start.
                        settingsDao.setRenderingImage(target, fileId, it.toNullable())
                                .async(I2GSchedulers.looperComputation)
                                .onCompleteEmitUnit()
                    }
        }

        override fun bind(viewModel: LogoPosition.ViewModel, subs: CompositeDisposable) {
            // Onboarding for a new logo provides a fixed trackable; the existing-template case
            // first reads v1 migration data on the io scheduler to fill in the template type and
            // access flag.
            if (trackableScreenName == ScreenName.ONBOARDING_LOGO) {
                provideTrackable(TrackingObject.Onboarding(true, null, true))
            } else if (trackableScreenName == ScreenName.ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE) {
                subs += Observable.just(Unit)
                        .subscribeOn(Schedulers.io())
                        .switchMap { Session.currentAccount.v1MigrationData.toObservable() }
                        .subscribe {
                            val migrationData = it.toNullable()
                            provideTrackable(TrackingObject.Onboarding(false,
                                    migrationData.trackingTemplateType(),
                                    !migrationData.isLimitedAccess()))
                        }
            }

            // Each toggle is tracked and written to settings right away; revertLogo restores the
            // value captured in companyNameWasHidden.
            subs += viewModel.hideCompanyNameChanges
                    .subscribe {
                        trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ONBOARDING_HIDE_COMPANY_NAME, it))
                        settingsDao.mutate {
                            content.documentPresetSettings.hideCompanyName = it
                        }.asyncSubscribe()
                    }

            // takeFirst keeps only the settings, and combineLatest cannot emit before
            // logoReadyStream has, so the radio groups are never rendered from settings that still
            // lack the new image.
            subs += Observable.combineLatest(
                    settingsStream
                            .filterFirst(),
                    logoReadyStream,
                    takeFirst()
            )
                    .switchMap { settings ->
                        JS.Rendering.getImageProperties(target, settings.content.documentPresetSettings)
                                .subscribeOn(I2GSchedulers.looperComputation)
                                .toObservable()
                                .map { it to settings.content.documentPresetSettings.hideCompanyName }
                    }
                    .bind(viewModel.render)

            // Only a logo may be aligned; an additional image always uses CENTER. combineLatest
            // waits until both alignment and size have a value before any rect is computed.
            subs += Observable.combineLatest(
                    when (target) {
                        DocumentPresetSettings.Rendering.Image.Target.LOGO ->
                            viewModel.alignmentChanges
                        DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE ->
                            Observable.just(JS.Rendering.ImageAlignment.CENTER)
                    }
                            .observeOn(I2GSchedulers.looperComputation),
                    viewModel.sizeChanges
                            .observeOn(I2GSchedulers.looperComputation),
                    toPair()
            )
                    .withLatestFrom(
                            settingsStream,
                            imageRectStream,
                            toTriple()
                    )
                    .switchMap { (pair, settings, rect) ->
                        val (alignment, size) = pair
                        // The new rect is scaled from the bitmap's own width and height; switchMap
                        // drops a computation still in flight when the user picks again.
                        JS.Rendering.getImageRect(
                                target, settings.content.documentPresetSettings,
                                alignment, size,
                                rect.width(), rect.height()
                        ).subscribeOn(I2GSchedulers.looperComputation)
                                .toObservable()
                    }
                    .subscribe { rect ->
                        settingsDao.setRenderingImage(target, fileId = null, rect = rect)
                                .asyncSubscribe()
                    }

            // Whichever of save or discard comes first decides the outcome
            subs += Observable.ambArray(
                    viewModel.saveClick.map { true },
                    viewModel.discard.map { false }
            )
                    .subscribe {
                        // True means save: upload the file, then sync settings; false means the
                        // controller was popped without saving.
                        if (it) {
                            // switchMap starts the settings sync only after the upload job has
                            // completed, so the synced settings point to an uploaded file.
                            jobManager.addRxJobInBackground(UploadFileJob(fileId,
                                    JobGroup.Settings))
                                    .onCompleteEmitUnit()
                                    .switchMap {
                                        jobManager.addRxJobInBackground(SyncSettingsJob())
                                                .onCompleteEmitUnit()
                                    }
                                    .onErrorReturn {
                                        Timber.e(it, "Unable to upload logo")
                                        viewModel.errorUi.accept(it)
                                        revertLogo()
                                    }
                                    .doOnSubscribe {
                                        viewModel.showLoading()
                                    }
                                    .doAfterTerminate {
                                        viewModel.hideLoading()
                                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                                    }
                                    .subscribe()
                        } else {
                            // Discarding puts back the state snapshotted in onCreate, so leaving
                            // the screen does not keep the edits.
                            revertLogo()
                        }
                    }
        }

        /**
         * Restores the hide flag only if it was captured, then either removes the target image or
         * writes back the old file and rect. Both callers run it after settings have been changed
         * by this screen.
         */
        internal fun revertLogo() {
            companyNameWasHidden?.let {
                settingsDao.mutate {
                    content.documentPresetSettings.hideCompanyName = it
                }.asyncSubscribe()
            }
            if (!imageWasSet) {
                settingsDao.removeRenderingImage(target).asyncSubscribe()
            } else {
                settingsDao.setRenderingImage(target, imageOldFile, imageOldRect).asyncSubscribe()
            }
        }
    }

    /**
     * Built from the Bundle that create fills; the Presenter is made from the same arguments
     * during construction.
     */
    class Controller(args: Bundle)
        : BaseDataBindingController<ViewModel, PageLogoPositionBinding>(args),
            OnboardingExistingTemplateEditor.Member,
            OnboardingTemplateEditor.Member,
            TemplateEditor.OuterSubpage {

        /**
         * The cast fails if the Bundle lacks the target, so this controller must be made through
         * create.
         */
        private val target: DocumentPresetSettings.Rendering.Image.Target =
                args.getSerializable(ARG_IMAGE_TARGET) as DocumentPresetSettings.Rendering.Image.Target

        override val layoutId: Int = R.layout.page_logo_position

        /**
         * The generic save menu supplies the R.id.menu_save item that saveClick listens to.
         */
        override val menuResId: Int? = R.menu.generic_save

        override val presenter: LogoPosition.Presenter =
                Presenter(target, args.getString(ARG_FILE_ID), args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName)

        override val toolbarTitle by bindString(R.string.template_editor_logo_adjust_title)

        private val defaultMarginHalf by bindDimenPixelSize(R.dimen.default_margin_half)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Tells the layout whether the logo form of the page is shown; only a logo emits
            // alignment changes.
            dataBinding.setIsLogo(target == DocumentPresetSettings.Rendering.Image.Target.LOGO)

            val ctx = view.context
            // The same half-margin inset on every side pads each radio button icon.
            val inset = Rect(defaultMarginHalf, defaultMarginHalf, defaultMarginHalf, defaultMarginHalf)

            val positionLeftDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_positioning_left)
                    .wrapWithLayerInset(inset)
            val positionCentreDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_positioning_centre)
                    .wrapWithLayerInset(inset)
            val positionRightDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_positioning_right)
                    .wrapWithLayerInset(inset)

            val sizeSmallDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_icon_size_small)
                    .wrapWithLayerInset(inset)
            val sizeMediumDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_icon_size_medium)
                    .wrapWithLayerInset(inset)
            val sizeLargeDrawable = ctx.getDrawableCompat(R.drawable.ic_logo_icon_size_large)
                    .wrapWithLayerInset(inset)

            // Set buttons drawables
            dataBinding.radioAlignLeft.setButtonDrawable(positionLeftDrawable)
            dataBinding.radioAlignCentre.setButtonDrawable(positionCentreDrawable)
            dataBinding.radioAlignRight.setButtonDrawable(positionRightDrawable)

            dataBinding.radioSizeSmall.setButtonDrawable(sizeSmallDrawable)
            dataBinding.radioSizeMedium.setButtonDrawable(sizeMediumDrawable)
            dataBinding.radioSizeLarge.setButtonDrawable(sizeLargeDrawable)
        }

        /**
         * Requires the controller to be attached, since the loading view model is built from
         * activity.
         */
        override fun viewModel(): LogoPosition.ViewModel =
            object : LogoPosition.ViewModel,
                    LoadingViewModel by SimpleLoadingViewModel(activity!!),
                    ErrorViewModel by SimpleErrorViewModel.INSTANCE {

                // Maps the checked radio id to an alignment; any other id, such as the cleared
                // state, becomes null and is dropped by mapNotNull.
                override val alignmentChanges = dataBinding.radioAlign
                        .checkedChanges()
                        .distinctUntilChanged()
                        .mapNotNull {
                            when (it) {
                                R.id.radio_align_left -> JS.Rendering.ImageAlignment.LEFT
                                R.id.radio_align_centre -> JS.Rendering.ImageAlignment.CENTER
                                R.id.radio_align_right -> JS.Rendering.ImageAlignment.RIGHT
                                else -> null
                            }
                        }
                // Same mapping for size; distinctUntilChanged stops a repeated id from recomputing
                // and rewriting the rect.
                override val sizeChanges = dataBinding.radioSize
                        .checkedChanges()
                        .distinctUntilChanged()
                        .mapNotNull {
                            when (it) {
                                R.id.radio_size_small -> JS.Rendering.ImageSize.SMALL
                                R.id.radio_size_medium -> JS.Rendering.ImageSize.MEDIUM
                                R.id.radio_size_large -> JS.Rendering.ImageSize.LARGE
                                else -> null
                            }
                        }
                // skipInitialValue keeps the switch's starting state from being tracked or written
                // to settings.
                override val hideCompanyNameChanges =
                        dataBinding.hideCompanyNameSwitch.toggle
                                .checkedChanges()
                                .skipInitialValue()

                override val saveClick = menuItemClicks(R.id.menu_save)
                        .map { Unit }
                // Only a pop exit counts as discard. The BACK event sent after a save also pops
                // the controller, but ambArray has already settled on save, so that exit does not
                // revert.
                override val discard = changesStart()
                        .filter { it == ControllerChangeType.POP_EXIT }
                        .map { Unit }

                // Shows settings in the controls: a null alignment or size clears its radio group
                // instead of checking a button, and the Boolean sets the company-name state in the
                // layout.
                override val render: Consumer<Pair<JS.Rendering.ImageProperties, Boolean>> = RxUi.ui(true) { (properties, hideName) ->
                    properties.alignment.let {
                        if (it == null) {
                            dataBinding.radioAlign.clearCheck()
                        } else {
                            when (it) {
                                JS.Rendering.ImageAlignment.LEFT -> dataBinding.radioAlign.check(R.id.radio_align_left)
                                JS.Rendering.ImageAlignment.CENTER -> dataBinding.radioAlign.check(R.id.radio_align_centre)
                                JS.Rendering.ImageAlignment.RIGHT -> dataBinding.radioAlign.check(R.id.radio_align_right)
                            }
                        }
                    }
                    properties.size.let {
                        if (it == null) {
                            dataBinding.radioSize.clearCheck()
                        } else {
                            when (it) {
                                JS.Rendering.ImageSize.SMALL -> dataBinding.radioSize.check(R.id.radio_size_small)
                                JS.Rendering.ImageSize.MEDIUM -> dataBinding.radioSize.check(R.id.radio_size_medium)
                                JS.Rendering.ImageSize.LARGE -> dataBinding.radioSize.check(R.id.radio_size_large)
                            }
                        }
                    }
                    // Shows the hide-company-name state that arrived with the image properties.
                    dataBinding.setCompanyNameHidden(hideName)
                }
            }

        /**
         * Bundle keys shared by create and the Controller constructor; both must use the same
         * strings.
         */
        companion object {
            private val ARG_FILE_ID = "arg_file_id"
            private val ARG_IMAGE_TARGET = "arg_image_target"
            private val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            /**
             * Packs the target, file id and optional screen name into the Bundle that the
             * Controller reads back when it is built.
             */
            fun create(target: DocumentPresetSettings.Rendering.Image.Target, fileId: String, trackableScreenName: ScreenName?) =
                    LogoPosition.Controller(Bundle().apply {
                        putString(ARG_FILE_ID, fileId)
                        putSerializable(ARG_IMAGE_TARGET, target)
                        putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
                    })
        }
    }
}
