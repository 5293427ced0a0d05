/*
 * Builds a template editor screen: a Conductor controller that hosts a renderer in one child
 * router and editor subpages in another, plus a presenter that drives it. When the presenter is
 * created, it sends a navigation event for the root subpage. When bound to the controller's view
 * model, it tracks screen, tooltip and exit events, checks whether the current template style can
 * be rendered, and shows a first-run tooltip once. The controller routes child transactions by the
 * two tagging interfaces, keeps the toolbar title in step with the subpage router, and lets the
 * full-screen toggler take back presses first.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.OnRebindCallback
import androidx.transition.TransitionManager
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageTemplateEditorBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.controller.getTopController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.DependencyInjector
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarClose
import com.evmemex.preference.I2GPreference
import com.evmemex.renderer.FullScreenToggler
import com.evmemex.renderer.Renderer
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.settings.templateeditor.TemplateEditorNav.Type.DESIGN
import com.evmemex.settings.templateeditor.TemplateEditorNav.Type.FTU_DESIGN
import com.evmemex.settings.templateeditor.TemplateEditorNav.Type.OPTIONS
import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlert
import com.evmemex.settings.templateeditor.carousel.TemplateRepository
import com.evmemex.tooltip.KnownTooltips
import com.evmemex.tooltip.TooltipController
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

object TemplateEditor {

    /**
     * Serializable so it can travel in the controller's Bundle under "subpage"; type picks the
     * toolbar icon, the tracker context and the root nav page, and showNextMenu is handed to
     * TemplateEditorNav.Controller.create.
     */
    data class SubPageInfo(val type: TemplateEditorNav.Type, val showNextMenu: Boolean): Serializable

    /**
     * templateRenderingError is true when the repository reports that the saved template style
     * cannot be rendered; the view then shows the alert.
     */
    data class ViewState(val templateRenderingError: Boolean)

    /**
     * Besides these streams, the presenter uses pageExitEvents and continueExiting from
     * ConfirmExitViewModel to finish an exit.
     */
    interface ViewModel: com.evmemex.ViewModel, ConfirmExitViewModel {
        val templateRenderingErrorClicks: Observable<Unit>
        val render: Consumer<ViewState>
        val tooltipActions: Observable<TooltipController.ActionEvent>
    }

    // Tagging interface for subpages that are pushed onto the subpage router
    interface OuterSubpage

    // Tagging interface for subpages whose transactions are handed to the top controller
    // of the subpage router.
    interface InnerSubpage

    class Controller(
            bundle: Bundle? = null
    ) : BaseDataBindingController<ViewModel, PageTemplateEditorBinding>(bundle) {

        companion object {
            fun create(subpage: SubPageInfo): Controller = Controller(bundleOf("subpage" to subpage))
        }

        override val layoutId: Int get() = R.layout.page_template_editor
        override val toolbarTitle: String = ""

        /**
         * Null when the controller was built without a bundle; the presenter then opens
         * CustomizeInvoice and the toolbar shows a back arrow. This must stay declared above
         * presenter, because properties initialise in declaration order and presenter reads it.
         */
        private val subPageInfo: SubPageInfo? = args.getSerializable("subpage") as? SubPageInfo

        override val presenter: Presenter = Presenter(subPageInfo)

        /**
         * Assigned in onPostCreateView; any read before that, such as routing an OuterSubpage
         * transaction, throws IllegalStateException.
         */
        protected var subPageRouter: Router by Delegates.notNull()

        private val fullScreenToggler = FullScreenToggler()

        /**
         * Filled in onPostCreateView, either freshly created or recovered from the child router.
         */
        private var rendererController: Renderer.Controller? = null

        override fun onAttach(view: View) {
            super.onAttach(view)

            // Tooltip show requests are handled only until detach and are moved to the main thread
            // before tooltipController touches views.
            Bus.Tooltips.asObservable()
                    .bindToController(ControllerEvent.DETACH)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        when (event) {
                            is Bus.Tooltips.Event.Show -> tooltipController.show(event.tooltips)
                        }
                    }
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The renderer router keeps its root when the view is recreated, so the existing top
            // controller is reused rather than a second renderer being pushed; that path assumes
            // the top controller is a Renderer.Controller.
            val childRouter = getChildRouter(dataBinding.rendererContainer)
            if (!childRouter.hasRootController()) {
                rendererController = Renderer.Controller.create()
                childRouter.setRoot(RouterTransaction.with(rendererController!!))
            } else {
                rendererController = childRouter.getTopController() as Renderer.Controller
            }
            // Runs in both branches, so a reused renderer is set up again as well.
            rendererController!!.fromSettings()

            dataBinding.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                // Ensures the rebind callback is registered once, however often the property
                // changes.
                private var shouldAddAnimationCallback: Boolean = true
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    when(propertyId) {
                        // generated data binding property id
                        186 -> {
                            // When this generated property first changes, the rebind callback is
                            // attached so later rebinds start a delayed transition.
                            if (shouldAddAnimationCallback) {
                                dataBinding.addOnRebindCallback(rebindAnimationCallback)
                                shouldAddAnimationCallback = false
                            }
                        }
                        else -> {
                        }
                    }
                }
            })

            subPageRouter = getChildRouter(dataBinding.subpageContainer)

            rendererController?.let {
                fullScreenToggler.init(this, it)
            }

            // Removing first keeps a recreated view from registering the same listener twice.
            subPageRouter.removeChangeListener(subPageChangeListener)
            subPageRouter.addChangeListener(subPageChangeListener)
        }

        private val subPageChangeListener = object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(to: com.bluelinelabs.conductor.Controller?, from: com.bluelinelabs.conductor.Controller?, isPush: Boolean, container: ViewGroup, changeHandler: ControllerChangeHandler) {
                // Set when the change starts, so the title switches with the animation; an
                // incoming controller that is not a BaseController clears the title to null.
                toolbar?.title = (to as? BaseController<*>)?.toolbarTitle
            }

            override fun onChangeCompleted(to: com.bluelinelabs.conductor.Controller?, from: com.bluelinelabs.conductor.Controller?, isPush: Boolean, container: ViewGroup, changeHandler: ControllerChangeHandler) {
            }
        }

        private val rebindAnimationCallback = object : OnRebindCallback<PageTemplateEditorBinding>() {
            override fun onPreBind(binding: PageTemplateEditorBinding): Boolean {
                // The transition is scoped to the renderer container's parent, so layout changes
                // applied by the rebind animate within it.
                val root = dataBinding.rendererContainer.parent as ViewGroup
                TransitionManager.beginDelayedTransition(root)
                return super.onPreBind(binding)
            }
        }

        override fun onOptionsMenuPrepared(menu: Menu) {
            super.onOptionsMenuPrepared(menu)
            fullScreenToggler.onPrepareOptionsMenu(menu)
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            // A missing subpage, DESIGN and OPTIONS get a back arrow, and FTU_DESIGN gets a close
            // icon; any other type leaves the toolbar unchanged.
            when(subPageInfo?.type) {
                null -> enableToolbarBack(toolbar)
                FTU_DESIGN -> enableToolbarClose(toolbar)
                DESIGN, OPTIONS -> enableToolbarBack(toolbar)
                else -> {}
            }
        }

        override fun handleBack(): Boolean {
            // The full-screen toggler consumes back first. When it does, the FTU_DESIGN close icon
            // is applied again and the page stays open.
            val handled = fullScreenToggler.handleBack()
            return if (handled) {
                subPageInfo?.type
                        ?.takeIf { it == FTU_DESIGN }
                        ?.run { this@Controller.enableToolbarClose(toolbar) }
                true
            } else {
                super.handleBack()
            }
        }

        override fun handleChildControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Boolean {
            // OuterSubpage controllers are pushed onto the subpage router, and InnerSubpage
            // controllers are offered to its current top controller. The superclass handles a
            // transaction only when that router has no top controller, or when the controller is
            // neither tagged type nor a BaseController.
            return when (routerTransaction.controller as? BaseController<*>) {
                is OuterSubpage -> {
                    subPageRouter.pushController(routerTransaction)
                    true
                }
                is InnerSubpage -> {
                    val handled = subPageRouter.getTopController()?.handleChildControllerTransaction(routerTransaction)
                    handled ?: super.handleChildControllerTransaction(routerTransaction, traverseChildren)
                }
                else -> super.handleChildControllerTransaction(routerTransaction, traverseChildren)
            }
        }

        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean {
            // Only a result with this request code and a SUCCESS outcome is skipped; every other
            // combination passes through.
            return result.requestCode == 4291 &&
                    result.result == BaseController.PageResult.Result.SUCCESS
        }

        override fun viewModel(): ViewModel {
            // Exit confirmation is delegated wholesale to a SimpleConfirmExitViewModel, while the
            // members below add the editor-specific streams.
            val delegateViewModel = SimpleConfirmExitViewModel()
            return object :
                    ViewModel,
                    ConfirmExitViewModel by delegateViewModel {

                // Resolved once for each viewModel() call and shared by the click stream and the
                // renderer.
                val templateRenderingErrorAlert = getDI().instance<TemplateRenderingErrorAlert>()

                // The activity starts inside map, so a click has no effect until something
                // subscribes; each click then emits Unit for the presenter to track.
                override val templateRenderingErrorClicks: Observable<Unit> = dataBinding.run {
                    templateRenderingAlert.cta1Clicks()
                            .map { startActivity(templateRenderingErrorAlert.playStoreIntent) }
                }

                override val render: Consumer<ViewState> = RxUi.ui { state: ViewState ->
                    state.renderTemplateError()
                }

                override val tooltipActions: Observable<TooltipController.ActionEvent> = tooltipController.actions()

                // Visible with the alert's data when there is an error, GONE otherwise, so a later
                // successful check hides a previously shown alert.
                private fun ViewState.renderTemplateError() {
                    if (templateRenderingError) {
                        dataBinding.templateRenderingAlert.visibility = View.VISIBLE
                        dataBinding.templateRenderingAlert.run {
                            onData(templateRenderingErrorAlert.templateAlert)
                        }
                    } else {
                        dataBinding.templateRenderingAlert.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Dependencies default to DI lookups or fresh instances, and the tracker is tied to the
     * subpage type, which may be null.
     */
    class Presenter(
            private val subpage: SubPageInfo? = null,
            private val settingsDao: SettingsDao = getDI().instance(),
            private val preferenceDao: PreferenceDao = getDI().instance(),
            private val templateRepository: TemplateRepository = TemplateRepository(),
            private val templateEditorTracker: TemplateEditorTracker = TemplateEditorTracker(subpage?.type)
    ) : com.evmemex.Presenter<ViewModel> {


        override fun onCreate() {
            super.onCreate()
            // With a subpage, the root is TemplateEditorNav for that type and showNextMenu;
            // without one, it is CustomizeInvoice. Either way it is sent as a GoTo with a vertical
            // change handler.
            val rootController = subpage?.let { TemplateEditorNav.Controller.create(subpage.type, subpage.showNextMenu) } ?: CustomizeInvoice.Controller()
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(rootController, I2GVerticalChangeHandler()))

            templateEditorTracker.trackPresented()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            templateEditorTracker.trackScreenView()
            // Subscribing here is what makes CTA clicks launch the intent at all, and each click
            // also records a render-error event.
            subs += viewModel.templateRenderingErrorClicks.doOnNext { templateEditorTracker.trackRenderError() }.subscribe()

            // switchMap drops a pending check when settings change, so only the latest style
            // counts. For example, canRenderTemplate emitting false yields ViewState(true) and the
            // alert appears.
            subs += settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .switchMap {
                        val style = it.content.documentPresetSettings.rendering.template.styleV2
                        templateRepository.canRenderTemplate(style)
                    }
                    .map {ViewState(templateRenderingError = !it)}
                    .bind(viewModel.render)

            // For any type other than FTU_DESIGN, just(false) is filtered out and nothing happens.
            // For FTU_DESIGN, the seen-tooltip preference is read after 500 ms.
            subs += Observable.just(subpage?.type == FTU_DESIGN)
                    .filterTrue()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .switchMap { preferenceDao.getFirst(I2GPreference.SEEN_TOOLTIP).async().takeResults() }
                    .filter { !it.isSeen(KnownTooltips.FTU_CUSTOMIZE_INVOICE) }
                    .subscribe({
                        Bus.Tooltips.send(Bus.Tooltips.Event.Show(listOf(KnownTooltips.FTU_CUSTOMIZE_INVOICE)))
                        // Writing the preference with the tooltip marked seen makes the filter
                        // drop it on later binds. The empty error handler swallows failures
                        // instead of letting them propagate.
                        preferenceDao.put(
                                preferenceKey = I2GPreference.SEEN_TOOLTIP,
                                value = it.markSeen(KnownTooltips.FTU_CUSTOMIZE_INVOICE)
                        ).asyncSubscribe()
                    }, { })

            // Each tooltip lifecycle event maps to a guided-tour tracking action: presented as
            // started, dismissed as a DISMISS tap, CTA as a DONE tap.
            subs += viewModel.tooltipActions.subscribe {
                when (it) {
                    is TooltipController.ActionEvent.Presented -> templateEditorTracker.trackGuidedTourAction(TrackingAction.GuidedTourStarted())
                    is TooltipController.ActionEvent.Dismissed -> templateEditorTracker.trackGuidedTourAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                    is TooltipController.ActionEvent.CtaClicked -> templateEditorTracker.trackGuidedTourAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DONE))
                }
            }

            // The exit is tracked before it is forwarded to continueExiting, so the exit event is
            // recorded on every confirmed leave.
            subs += viewModel.pageExitEvents
                    .doOnNext {templateEditorTracker.trackExit()}
                    .bind( viewModel.continueExiting)
        }

    }
}
