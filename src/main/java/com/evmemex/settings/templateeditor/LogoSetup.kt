/*
 * Drives the template-editor page where a logo or an additional image is added, edited, removed
 * or, for the logo, designed. The Controller turns view clicks and dialogs into the ViewModel
 * streams. The Presenter pairs each click with the latest stored rendering settings, shows a
 * choice dialog and opens the crop page under REQUEST_CODE_LOGO. A non-cancelled result with that
 * code then moves on to the logo position page. Removals change the settings directly, and the
 * logo only after a confirmation dialog.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.bindColor
import com.evmemex.bindString
import com.evmemex.app.databinding.PageTemplateEditorLogoSetupBinding
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Image.Target.LOGO
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.rx.Bus
import com.evmemex.rx.Quad
import com.evmemex.rx.RxClickableSpan
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.settings.templateeditor.PreviewCropImage.Source.DESIGN_LOGO
import com.evmemex.settings.templateeditor.PreviewCropImage.Source.EDIT
import com.evmemex.settings.templateeditor.PreviewCropImage.Source.PHOTOS
import com.evmemex.settings.templateeditor.PreviewCropImage.Source.TAKE_PHOTO
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.showChoiceDialog
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

/**
 * Groups the Presenter, ViewModel and Controller of this page under one name.
 */
object LogoSetup {

    /**
     * Tracks only when trackableScreenName is non-null; the tracking members come from the
     * SimpleTrackingPresenter delegate.
     */
    class Presenter(
            val trackableScreenName: ScreenName? = null
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(trackableScreenName) {

        companion object {
            /**
             * Shown when the chosen target has no file yet; the subscribe step in bind matches
             * these entries by resId.
             */
            private val addOptions = listOf(
                    StringInfo(R.string.template_editor_take_photo),
                    StringInfo(R.string.template_editor_choose_from_photos)
            )

            /**
             * The two edit lists differ only in the remove entry, and its resId decides whether
             * removal is confirmed first (logo) or done at once (image).
             */
            private val editOptionsLogo = listOf(
                    StringInfo(R.string.template_editor_edit_photo),
                    StringInfo(R.string.template_editor_remove_logo)
            )

            private val editOptionsImage = listOf(
                    StringInfo(R.string.template_editor_edit_photo),
                    StringInfo(R.string.template_editor_remove_image)
            )
        }

        /**
         * Resolved lazily on first use in bind, not when the presenter is built.
         */
        private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Shared so that the click streams and the render binding use one settings
            // subscription instead of one each.
            val renderings = settingsDao.getSettings().async().takeResults().map { it.content.documentPresetSettings.rendering }.share()

            // The Boolean marks the design path: true for the span click, false for the row click;
            // withLatestFrom drops clicks made before any settings have arrived.
            val clicksLogo = Observable.merge(
                    viewModel.logoClicks.map { false },
                    viewModel.designLogo.map { true }
                ).withLatestFrom(renderings) { forDesign, rendering ->
                    Triple(
                            DocumentPresetSettings.Rendering.Image.Target.LOGO,
                            rendering.logo?.file,
                            forDesign
                    )
            }.doOnNext { (_, file, _) ->
                trackableScreenName?.let { screenName ->
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_ADD_LOGO)) {
                        // Records whether a logo file already existed when the row or span was
                        // tapped.
                        put(InputIdentifier.ExtraData.ONBOARDING_LOGO_OR_IMAGE_EXISTS.trackingValue, file != null)
                    }
                }
            }

            // Always false for forDesign, because only the logo has a design path.
            val clicksImage = viewModel.additionalImageClicks.withLatestFrom(renderings) { _, rendering ->
                Triple(
                        DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE,
                        rendering.additionalImage?.file,
                        false
                )
            }

            // Designing a new logo skips the options dialog and goes straight to the cropper
            val startedImageProcess = Observable.merge(clicksLogo, clicksImage).switchMap { (target, file, forDesign) ->
                if (forDesign && file == null) {
                    // The null fourth value stands for "no dialog choice" and leads to the else
                    // branch below.
                    Observable.just(Quad(target, file, forDesign, null))
                } else {
                    // With a file present, the edit list for the target is used; for example, an
                    // image click with an existing image offers edit photo or remove image.
                    // switchMap drops a pending dialog if a new click comes in.
                    val options = if (file == null) addOptions else when (target) {
                        DocumentPresetSettings.Rendering.Image.Target.LOGO -> editOptionsLogo
                        DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> editOptionsImage
                    }
                    viewModel.showOptions(options).map { Quad(target, file, forDesign, it) }
                }
            }.share()

            // Two subscribers split the shared stream: this one takes every choice except logo
            // removal, including the null design choice.
            subs += startedImageProcess.filter {
                it.forth?.resId != R.string.template_editor_remove_logo
            }.subscribe { (target, file, forDesign, option) ->
                var button: InputIdentifier.Button? = null
                // Only the two add choices and the design path set a tracking button, so edits and
                // image removal are never tracked below.
                when (option?.resId) {
                    R.string.template_editor_take_photo -> {
                        button = InputIdentifier.Button.ONBOARDING_TAKE_PHOTO
                        openCropper(target, TAKE_PHOTO)
                    }
                    R.string.template_editor_choose_from_photos -> {
                        button = InputIdentifier.Button.ONBOARDING_PHOTO_ALBUM
                        openCropper(target, PHOTOS)
                    }
                    // Only editing passes the existing file id to the cropper.
                    R.string.template_editor_edit_photo -> openCropper(target, EDIT, file?._id)
                    // Removing the additional image needs no confirmation, unlike the logo.
                    R.string.template_editor_remove_image -> settingsDao.mutate {
                        content.documentPresetSettings.rendering.additionalImage = null
                    }.asyncSubscribe()

                    else -> {
                        // Reached with a null option, which the upstream only produces for a logo
                        // design click with no file.
                        if (forDesign && target == LOGO) {
                            button = InputIdentifier.Button.ONBOARDING_DESIGN_LOGO
                            openCropper(target, DESIGN_LOGO)
                        } else {
                            throw RuntimeException("Unknown choice - target: $target, file: $file, forDesign: $forDesign, option: $option")
                        }
                    }
                }

                // Tracking needs three things: a screen name, a chosen button and the logo as
                // target.
                trackableScreenName?.let { screenName ->
                    if (button != null && target == LOGO) {
                        trackAction(TrackingAction.ButtonTapped(button)) {
                            put(InputIdentifier.ExtraData.ONBOARDING_LOGO_OR_IMAGE_EXISTS.trackingValue, file != null)
                        }
                    }
                }
            }

            // Removing the logo is handled on its own so that a confirmation dialog can come
            // first.
            subs += startedImageProcess.filter {
                it.forth?.resId == R.string.template_editor_remove_logo
            }.switchMap {
                // switchMap drops a pending confirmation if another remove choice arrives, and
                // filterTrue lets only a confirmed dialog clear the logo.
                viewModel.showRemoveLogoConfirmation()
            }.filterTrue().subscribe {
                settingsDao.mutate {
                    content.documentPresetSettings.rendering.logo = null
                }.asyncSubscribe()
            }

            // Every settings emission, including the ones caused by the mutations above, refreshes
            // the logo and image shown.
            subs += bind(renderings, viewModel.render)

            // Handles the cropper's return: cancelled results and other request codes are ignored.
            subs += viewModel.pageResults.filter {
                it.result != BaseController.PageResult.Result.CANCEL
            }.filter {
                it.requestCode == Controller.REQUEST_CODE_LOGO
            }.map {
                // The cropper is taken to return the target together with a file id string,
                // matching the ViewModel's page result type.
                @Suppress("UNCHECKED_CAST")
                it.data as Pair<DocumentPresetSettings.Rendering.Image.Target, String>
            }.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(LogoPosition.Controller.create(it.first, it.second, trackableScreenName)))
            }

            // The trackable object depends on the screen name: the plain onboarding logo screen
            // gets a fixed value, and the existing-template screen builds one from the account's
            // migration data.
            if (screenName == ScreenName.ONBOARDING_LOGO) {
                provideTrackable(TrackingObject.Onboarding(true, null, true))
            } else if (screenName == ScreenName.ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE) {
                // Subscribed on the IO scheduler; an empty optional gives null migration data to
                // the two extension calls.
                subs += Session.currentAccount.v1MigrationData.subscribeOn(Schedulers.io()).subscribe { optional ->
                    val migrationData = optional.toNullable()
                    provideTrackable(TrackingObject.Onboarding(
                            false,
                            migrationData.trackingTemplateType(),
                            !migrationData.isLimitedAccess()
                    ))
                }
            }

            // Added to subs so it is disposed together with the other subscriptions.
            subs += viewModel.connectResults()
        }

        /**
         * Sends the crop page with REQUEST_CODE_LOGO so that its result passes the pageResults
         * filter in bind.
         */
        private fun openCropper(target: DocumentPresetSettings.Rendering.Image.Target, source: PreviewCropImage.Source, fileId: String? = null) {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                    PreviewCropImage.Controller.create(target, source, fileId),
                    Controller.REQUEST_CODE_LOGO
            ))
        }
    }

    /**
     * The view side of this page: it supplies the click streams and dialogs and takes the settings
     * to render. Its page results carry the target and file id returned by the cropper.
     */
    interface ViewModel : PageResultViewModel<Pair<DocumentPresetSettings.Rendering.Image.Target, String>>, com.evmemex.ViewModel {
        val logoClicks: Observable<Unit>
        val designLogo: Observable<Unit>
        val additionalImageClicks: Observable<Unit>

        /**
         * Receives each shared rendering emission from bind.
         */
        val render: Consumer<DocumentPresetSettings.Rendering>

        /**
         * Emits the StringInfo the user picked from the given list.
         */
        fun showOptions(options: List<StringInfo>): Observable<StringInfo>
        /**
         * Emits the user's answer, and only true leads to the logo being cleared.
         */
        fun showRemoveLogoConfirmation(): Observable<Boolean>
    }

    /**
     * Hosts the page, reading its options from the bundle so that create and framework re-creation
     * give the same state.
     */
    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageTemplateEditorLogoSetupBinding>(bundle), OnboardingExistingTemplateEditor.Member, OnboardingTemplateEditor.Member, TemplateEditor.InnerSubpage {

        companion object {
            private var ARGS_HIDE_ADDITIONAL_IMAGE = "hideAdditionalImage"
            private var ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            /**
             * hideAdditionalImage hides the image row, and a null trackableScreenName turns off
             * all tracking in the Presenter.
             */
            fun create(hideAdditionalImage: Boolean, trackableScreenName: ScreenName?): Controller = Controller(Bundle().apply {
                putBoolean(ARGS_HIDE_ADDITIONAL_IMAGE, hideAdditionalImage)
                putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
            })

            /**
             * Both openCropper and the pageResults filter read this value, so the two must stay in
             * step.
             */
            var REQUEST_CODE_LOGO = 1
                private set
        }

        /**
         * The safe cast gives null when the argument is missing, which turns tracking off.
         */
        private val trackableScreenName = args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName
        override val layoutId: Int get() = R.layout.page_template_editor_logo_setup
        override val presenter = Presenter(trackableScreenName)

        private val designLogoText by bindString(R.string.template_editor_add_logo_design)
        private val designLogoAllText by bindString(R.string.template_editor_add_logo_design_all)
        private val colorAccentSecondary by bindColor(R.color.colorAccentSecondary)

        /**
         * Internal so the ViewModel's designLogo stream can use the same span that is placed in
         * the text.
         */
        internal val designLogoSpan = RxClickableSpan()

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The phrase is put into the full sentence, and the spans cover its first match; for
            // example, an 11-character phrase at index 6 gets spans from 6 to 17.
            val spannable = SpannableStringBuilder(designLogoAllText.format(designLogoText))
            val start = spannable.indexOf(designLogoText)
            val end = start + designLogoText.length
            spannable.setSpan(designLogoSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(colorAccentSecondary), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
            dataBinding.designLogoView.movementMethod = LinkMovementMethod.getInstance()
            dataBinding.designLogoView.text = spannable
            dataBinding.setHideAdditionalImage(args.getBoolean(ARGS_HIDE_ADDITIONAL_IMAGE, false))
        }

        /**
         * Page result handling comes from SimplePageResultViewModel, and the rest is built from
         * the bound views.
         */
        override fun viewModel(): ViewModel = object : ViewModel, PageResultViewModel<Pair<DocumentPresetSettings.Rendering.Image.Target, String>> by SimplePageResultViewModel() {
            override val logoClicks: Observable<Unit> = dataBinding.rowAddLogo.clicks()
            override val additionalImageClicks: Observable<Unit> = dataBinding.rowAddImage.clicks()
            override val designLogo: Observable<Unit> = designLogoSpan.clicks().map { Unit }

            override val render: Consumer<DocumentPresetSettings.Rendering> = RxUi.ui {
                // Null files are passed on as null, so the layout gets the empty state.
                dataBinding.setLogo(it.logo?.file)
                dataBinding.setAdditionalImage(it.additionalImage?.file)
            }

            override fun showOptions(options: List<StringInfo>): Observable<StringInfo> {
                // Each option is mapped to itself, so the dialog's choice is the same StringInfo
                // instance that the presenter compares by resId.
                return view!!.context.showChoiceDialog(options.associate { it to it })
            }

            // Built from the host activity, which must be present when the remove-logo choice is
            // made.
            override fun showRemoveLogoConfirmation(): Observable<Boolean> = showConfirmationDialog(activity!!, null,
                    StringInfo(R.string.template_editor_remove_logo_confirmation_dialog_message),
                    StringInfo(R.string.template_editor_remove_logo_confirmation_dialog_yes),
                    StringInfo(R.string.template_editor_remove_logo_confirmation_dialog_no)
            )
        }
    }
}
