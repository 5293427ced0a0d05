/*
 * Base class for Conductor screens that ties a layout, a view model built from that layout, and a
 * presenter to the controller lifecycle. It inflates the view, optionally reusing a cached view
 * across view destructions, and creates the view model on attach. It binds the presenter into one
 * CompositeDisposable, and a non-empty container counts as bound. Enter changes, attach and
 * activity resume bind the presenter; exit changes, detach and activity pause clear that
 * container. Back presses go first to attached child controllers in transaction order, then
 * forward a page result along the target-controller chain, then pop this controller. Page and
 * activity results are kept in one-shot holders that SimplePageResultViewModel reads once per
 * connection.
 */
package com.evmemex.controller

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.Presenter
import com.evmemex.PresenterResult
import com.evmemex.SafeObjectWatcher
import com.evmemex.ViewFinder
import com.evmemex.ViewModel
import com.evmemex.activity.BaseActivity
import com.evmemex.bindColor
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.common.R
import com.evmemex.controller.menu.MenuHelper
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.logging.datadog.DatadogRUMTracker
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toOptional
import com.evmemex.tooltip.TooltipController
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.executeWithNanoTime
import com.evmemex.utils.nanoTimeToMsString
import com.evmemex.widget.hideKeyboard
import com.evmemex.widget.rx.itemClicks
import com.evmemex.widget.showKeyboard

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.MaybeSubject
import io.reactivex.subjects.PublishSubject

import java.lang.reflect.Field

import timber.log.Timber

abstract class BaseController<VM : ViewModel> @JvmOverloads constructor(args: Bundle? = null) : RxController(args), ViewFinder {

    companion object {
        const val NO_REQUEST_CODE = -1

        /**
         * Resolved lazily through DI; it gates debug bind timing and FLAG_SECURE handling in the
         * PROD environment.
         */
        val ENV: I2GEnvironment by getDI().providerDelegate()
        /**
         * Looked up once when the companion is initialised and shared by all controllers; the cast
         * throws if DI returns anything else.
         */
        private val dataDogRUMTracker: DatadogRUMTracker =
            getDI().instanceFromType(DatadogRUMTracker::class, null) as DatadogRUMTracker
        /**
         * Shared empty sentinel; pageResults puts this back after every read so that each stored
         * result is handed out once.
         */
        private val EMPTY_PAGE_RESULT_OBSERVABLE: Observable<PageResult<*>> = Observable.empty()

        /**
         * Reflection on Conductor's declared transactionIndex field, resolved once on first use;
         * getDeclaredField throws NoSuchFieldException if the field is absent.
         */
        private val routerTransactionIndexField: Field by lazy {
            RouterTransaction::class.java.getDeclaredField("transactionIndex")
                .apply {
                    isAccessible = true
                }
        }
    }

    /**
     * Derived from the container rather than a flag, so a bind that adds no disposable leaves this
     * false and a later bindPresenterIfNeeded binds again.
     */
    private val presenterBinded: Boolean get() = subscriptions.size() > 0

    /**
     * When null, or while the presenter is not bound, no options menu is inflated or prepared.
     */
    protected open val menuResId: Int? = null
    @get:LayoutRes abstract val layoutId: Int
    abstract val presenter: Presenter<VM>
    abstract fun viewModel(): VM

    /**
     * Applied at every step of the target chain in processBackWithResult, including targets that
     * skip the result.
     */
    open fun mapPageResults(pageResult: PageResult<*>): PageResult<*> = pageResult
    open val toolbarLogo: Int? get() = null
    open val mainNavId: Int? = null

    /**
     * A page with its own theme inflates its layout in that theme.
     */
    open val themeId: Int? = null


    /**
     * Guarantees presenter.onCreate runs at most once per controller instance, on the first enter
     * change.
     */
    private var presenterCreated = false
    /**
     * Marks a bind request that could not run yet because no view model existed, or a detach after
     * which binding should resume; onAttach acts on it.
     */
    private var shouldBindPresenterOnAttach = false
    /**
     * Built in onAttach from viewModel() and cleared whenever the view is rebuilt; its type also
     * decides whether back asks for exit confirmation.
     */
    private var viewModelCache: VM? = null
    /**
     * Set only when cacheLayoutInflation is true, and dropped when the view's context is no longer
     * the current activity.
     */
    private var layoutCache: View? = null
    /**
     * Non-null only while onPostCreateView runs, so findViewById works before Conductor has
     * assigned view.
     */
    private var tempBaseView: View? = null

    open val toolbarTitle: String by bindString(R.string.app_name)

    val toolbar: Toolbar? by bindView(R.id.toolbar)
    /**
     * Makes the toolbar the activity's action bar, then applies the optional logo and the title;
     * it runs from onAttach only when a bind is pending.
     */
    override fun onSetupToolbar(toolbar: Toolbar?) {
        if (toolbar != null) {
            baseActivity?.setSupportActionBar(toolbar)
            toolbarLogo?.also {
                toolbar.setLogo(it)
            }
            toolbar.title = toolbarTitle
        }
    }

    /**
     * NO_REQUEST_CODE means processBackWithResult sends no page result when this controller
     * leaves.
     */
    var requestCode: Int = NO_REQUEST_CODE

    /**
     * When true, the view and view model survive onDestroyView and resetStream never emits.
     */
    protected open val cacheLayoutInflation: Boolean = false

    /**
     * FLAG_SECURE is added when an enter change ends and cleared when an exit change starts, but
     * only in the PROD environment.
     */
    protected open val enableFlagSecure: Boolean = false

    /**
     * When true, the controller removes itself from the back stack once its exit change has ended.
     */
    open var shouldSkipBackstack: Boolean = false

    open var screenOrientation: Int? = null

    open val statusBarMode: StatusBarMode = StatusBarMode.TRANSPARENT_DARK_ICON
    private val translucentStatusBarColor by bindColor(R.color.system_bar_bg)

    /**
     * clear() disposes every presenter subscription but keeps the container usable for the next
     * bind.
     */
    private var subscriptions = CompositeDisposable()

    private val changeStartSubject = PublishSubject.create<ControllerChangeType>()
    private val changeEndSubject = PublishSubject.create<ControllerChangeType>()

    /**
     * Emits on every attach and detach; exposed through resetStream unless layouts are cached.
     */
    private val resetResbinderSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * A back press emits here instead of popping when the view model is a confirm-exit type.
     */
    private val confirmExitSubject = PublishSubject.create<Unit>()
    /**
     * Shared toolbar click stream, rebuilt on attach only after the view model cache was cleared,
     * so it matches the current toolbar.
     */
    private var toolbarItemClicks: Observable<MenuItem> = Observable.empty()

    /**
     * Succeeds on the first bind; a MaybeSubject ignores later signals, and onDestroy completes
     * it, so a never-bound controller completes with no value.
     */
    private val presenterBindedSubject: MaybeSubject<Unit> = MaybeSubject.create()

    /**
     * Stored by the insets listener so that child controllers can replay the parent's insets on
     * attach.
     */
    private var latestInsets: WindowInsetsCompat? = null

    val baseActivity: BaseActivity? get() = activity as BaseActivity?

    val menuHelper: MenuHelper by lazy { MenuHelper(this) }
    /**
     * Set when a change ends; if it is true at onDestroy, the controller is handed to the leak
     * watcher.
     */
    private var hasExited: Boolean = false

    /**
     * One-shot holder filled by sendResult and emptied by pageResults.
     */
    private var resultObservable: Observable<PageResult<*>> = EMPTY_PAGE_RESULT_OBSERVABLE


    val tooltipController: TooltipController by LazyInjector.instance()

    /**
     * Runs during construction, before any view exists; the tooltip controller is resolved lazily
     * on this first access.
     */
    init {
        setHasOptionsMenu(true)
        tooltipController.setBaseController(this)
    }

    /**
     * Reuses the cached view when it belongs to the current activity; otherwise it inflates anew,
     * then runs the subclass hook and installs the insets listener on either view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        activity?.also { activity ->
            val className = this@BaseController::class.qualifiedName
            // Strips every "com.evmemex." and ".Controller". Example:
            // com.evmemex.settings.Controller becomes "settings".
            val cleanedUpClassName = className?.replace("com\\.evmemex\\.|\\.Controller".toRegex(), "")
            // Reports the shortened class name as the screen name and the full name as the screen
            // class.
            with(FirebaseAnalytics.getInstance(activity)) {
                setCurrentScreen(activity, cleanedUpClassName, className)
            }
        }

        // Must run before layoutCache is read, so that a view from a previous activity is never
        // reused.
        validateLayoutCache()

        var resultView = layoutCache
        if (resultView == null) {

            // Destroy viewmodel cache if layout cache is destroyed
            destroyViewModelCache()

            // With themeId set, the inflater is cloned over a ContextThemeWrapper so the whole
            // layout picks up that theme.
            resultView = inflate(themeId?.let { inflater.cloneInContext(ContextThemeWrapper(inflater.context, it)) } ?: inflater, container)
            // Tags the view with its owning controller; onDestroyView removes the tag.
            resultView.setTag(R.id.owner_controller, this)
            if (cacheLayoutInflation) {
                layoutCache = resultView
            }
        }

        // Allow subclass to set up the view
        tempBaseView = resultView
        // tempBaseView makes findViewById resolve against the new view while the subclass sets it
        // up.
        onPostCreateView(resultView)
        tempBaseView = null

        // Keep track of latest insets
        ViewCompat.setOnApplyWindowInsetsListener(resultView) { _, insets ->
            latestInsets = insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                // the bottom inset is always forced to zero
                0)
            // Returns the same zero-bottom copy it stores; for example, insets of 0, 24, 0, 48
            // become 0, 24, 0, 0 for both the view and later children.
            latestInsets!!
        }

        return resultView
    }

    /**
     * True only if this controller is the top of its router and so is every BaseController
     * ancestor. With no parent, or a parent of another type, the safe call yields null and null !=
     * false is true.
     */
    private fun isPresenterBeingUsed(): Boolean {
        val topController = router.getTopController()
        return topController === this && (parentController as? BaseController<*>)?.isPresenterBeingUsed() != false
    }

    /**
     * Called for every resume of the hosting activity, so the top-controller check stops hidden
     * controllers from binding as well.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Only bind the presenter if this controller (and its parents) are the ones currently in use,
        // to avoid duplicated presenter binding
        if (isPresenterBeingUsed()) {
            bindPresenterIfNeeded()
        } else {
            Timber.d("[${javaClass.canonicalName}] Not binding presenter since we are not being used")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (isPresenterBeingUsed()) {
            unbindPresenter()
        } else {
            Timber.d("[${javaClass.canonicalName}] Not unbinding presenter since we are not being used")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The presenter saves and restores into the same Bundle as the controller, so its keys
        // share that namespace.
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    /**
     * Drops the view model with the view unless caching is on, in which case both are reused by
     * the next onCreateView.
     */
    override fun onDestroyView(view: View) {
        view.setTag(R.id.owner_controller, null)

        if (!cacheLayoutInflation) {
            destroyViewModelCache()
        }

        super.onDestroyView(view)
    }

    /**
     * Completes presenterBindedSubject before super.onDestroy, so subscribers waiting for a bind
     * finish.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        presenterBindedSubject.onComplete()
        super.onDestroy()

        // Watch for memory leaks if this controller has exited
        if (hasExited) {
            watchDestroy()
        }
    }

    private fun watchDestroy() {
        SafeObjectWatcher.watch(this)
    }

    private fun destroyLayoutCache() {
        layoutCache = null
    }

    private fun destroyViewModelCache() {
        viewModelCache = null
        toolbarItemClicks = Observable.empty()
    }

    @CallSuper
    protected open fun onOptionsMenuCreated(menu: Menu) {
    }

    @CallSuper
    protected open fun onOptionsMenuPrepared(menu: Menu) {
    }

    @CallSuper
    protected open fun inflate(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(layoutId, container, false)
    }

    @CallSuper
    protected open fun onPostCreateView(view: View) {
    }

    /**
     * Compares by identity; with no cache, null !== activity is true, so the view model cache is
     * also cleared.
     */
    private fun validateLayoutCache() {
        if (layoutCache?.context !== activity) {
            // We are on a new activity -> destroy layout cache
            destroyLayoutCache()
            // Also destroy viewModel cache
            destroyViewModelCache()
        }
    }

    /**
     * Falls back to the attached view once tempBaseView is cleared; it returns null when neither
     * exists.
     */
    override fun <T : View> findViewById(id: Int): T? = (tempBaseView ?: view)?.findViewById(id)

    override fun provideContext(): Context? = activity

    /**
     * With caching on, consumers never see a reset, because the same views are reused.
     */
    override fun resetStream(): Observable<*> {
        return if (cacheLayoutInflation) {
            return Observable.empty<Unit>()
        } else {
            resetResbinderSubject.hide()
        }
    }

    @CallSuper
    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)

        // Clears FLAG_SECURE at the start of an exit, so that the next screen's transition is not
        // forced secure.
        if (enableFlagSecure && !changeType.isEnter && ENV.type == I2GEnvironment.Type.PROD) {
            activity?.window?.also {
                it.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        changeStartSubject.onNext(changeType)

        // On enter, onCreate runs once and the presenter binds right away if a view model is
        // cached; otherwise binding waits for onAttach.
        if (changeType.isEnter) {
            callPresenterOnCreateIfNeeded()
            // Bind now if the view model is already available, otherwise binding waits for attach
            bindPresenterIfNeeded()
            applyStatusBarMode(statusBarMode)
        } else {
            // On exit, the presenter is unbound before the animation and the keyboard is hidden.
            unbindPresenter()
            view?.also { v ->
                v.hideKeyboard()
            }
        }
    }

    @CallSuper
    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)

        if (enableFlagSecure && changeType.isEnter && ENV.type == I2GEnvironment.Type.PROD) {
            activity?.window?.also {
                it.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        changeEndSubject.onNext(changeType)

        // Records the direction of the last completed change; the leak watch and back-stack
        // removal below depend on it.
        hasExited = !changeType.isEnter

        if (!hasExited) {
            view?.also { ensureKeyboardForFocusedEditText(it) }
        }

        // A controller already destroyed when its exit change ends is watched here.
        if (isDestroyed) {
            watchDestroy()
        } else if (hasExited && shouldSkipBackstack) {
            // Only after an exit ends, so the controller leaves the back stack and a later pop
            // skips it.
            router.removeControllerFromBackStack(this, changeHandler)
        }
    }

    /**
     * With the cursor at position 0 and no selection, it moves to the end; for text "abc", a
     * selection of 0..0 becomes 3. The keyboard is then shown for any focused EditText.
     */
    private fun ensureKeyboardForFocusedEditText(root: View?) {
        root
            ?.findFocus()
            ?.also {
                if (it is EditText) {
                    if (it.selectionStart == 0 && it.selectionEnd == 0) {
                        // move cursor to end
                        it.setSelection(it.text.length)
                    }
                    it.showKeyboard()
                }
            }
    }

    private fun callPresenterOnCreateIfNeeded() {
        if (!presenterCreated) {
            presenter.onCreate()
            presenterCreated = true
        }
    }

    /**
     * Sets the pending flag first and resets it only if a view model exists. With no view model,
     * onAttach does the bind later; with one, the presenter binds now and the bind event fires.
     */
    private fun bindPresenterIfNeeded() {
        if (!presenterBinded) {
            // Bind on attach unless we can bind right away
            shouldBindPresenterOnAttach = true

            viewModelCache?.also { viewModel ->
                // Binding now, so no need to bind on attach
                shouldBindPresenterOnAttach = false

                // In debug builds the bind is timed and logged in milliseconds; otherwise the same
                // bind runs untimed.
                if (ENV.debug.globalEnabled) {
                    val timeInNano = executeWithNanoTime {
                        presenter.bind(viewModel, subscriptions)
                    }.second
                    Timber.v("Bind time for Presenter [${presenter.javaClass.name}]: ${timeInNano.nanoTimeToMsString}")
                } else {
                    presenter.bind(viewModel, subscriptions)
                }

                (presenter as? TrackingPresenter<*>)?.trackScreen()
                onPresenterBinded()
            }
        }
    }

    private fun unbindPresenter() = subscriptions.clear()

    /**
     * Overrides that skip super leave presenterBindedEvent without a value.
     */
    protected open fun onPresenterBinded() {
        presenterBindedSubject.onSuccess(Unit)
    }

    fun presenterBindedEvent(): Maybe<Unit> {
        return presenterBindedSubject.hide()
    }

    /**
     * Order matters here: insets, reset, click stream, view model, then the pending bind. A
     * viewModel() that calls menuItemClicks therefore gets the new toolbar stream.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        dataDogRUMTracker.attach(this)

        (parentController as? BaseController<*>)
            ?.latestInsets
            ?.also {
                // Replays the parent's last insets, including the zeroed bottom, so that the child
                // lays out the same way.
                ViewCompat.dispatchApplyWindowInsets(view, it)
            }

        resetResbinderSubject.onNext(Unit)

        if (viewModelCache == null) {
            // share() lets many menuItemClicks filters use one listener; without a toolbar of its
            // own, the controller reuses the parent's stream, or an empty one.
            toolbarItemClicks = toolbar?.itemClicks()?.share()
                    // Use of parent maybe
                    ?: ((parentController as? BaseController<*>)?.toolbarItemClicks ?: Observable.empty())
        }

        viewModelCache = viewModelCache ?: viewModel()

        // A pending bind from an earlier enter, detach or resume is done here, once the view model
        // exists.
        if (shouldBindPresenterOnAttach) {
            setupToolbar(toolbar)
            bindPresenterIfNeeded()
        }
    }

    /**
     * Emits a reset and unbinds, then arms binding for the next attach.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        dataDogRUMTracker.detach(this)

        resetResbinderSubject.onNext(Unit)
        unbindPresenter()

        // After onDetach but before next attach, if someone calls onActivityResumed, we don't
        // yet know if this controller will be detached for good or be a part of a sequence of
        // controller transitions (and attach again).
        // So assume that controller will attach again and bind the presenter then.
        shouldBindPresenterOnAttach = true
    }

    /**
     * Final, so subclasses use onOptionsMenuCreated; nothing is inflated unless a menu id exists
     * and the presenter is bound.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menuResId
            ?.takeIf {
                presenterBinded
            }
            ?.apply {
                inflater.inflate(this, menu)
                menuHelper.onCreateOptionsMenu(menu)
                onOptionsMenuCreated(menu)
            }
    }

    final override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menuResId
            ?.takeIf {
                presenterBinded
            }
            ?.also {
                menuHelper.onPrepareOptionsMenu(menu)
                onOptionsMenuPrepared(menu)
            }
    }

    /**
     * Returns a callback, so presenters can toggle visibility from a Boolean stream without
     * holding the menu.
     */
    fun toggleMenuItemVisibility(menuItemId: Int): (Boolean) -> Unit = { visible ->
        menuHelper.setVisible(menuItemId, visible)
    }

    /**
     * A confirm-exit view model only emits confirmExitSubject and consumes the press; exiting
     * continues when the view model calls back into handleBackInternal.
     */
    override fun handleBack(): Boolean {
        return if (viewModelCache is ConfirmExitViewModel || viewModelCache is ConfirmExitViewModel2) {
            confirmExitSubject.onNext(Unit)
            true
        } else {
            handleBackInternal()
        }
    }

    /**
     * Child controllers get the press first; only when none of them handles it does this
     * controller send its result and pop.
     */
    private fun handleBackInternal(fromConfirmExit: Boolean = false): Boolean {
        return processChildBackWithResult() || processBackWithResult(fromConfirmExit)
    }

    /**
     * Walks targetController links until one accepts. For example, with requestCode 5, target B
     * skips and has requestCode 7, and B's target C accepts. B is removed from the back stack and
     * C receives the result with requestCode 7 after C.mapPageResults. If no target accepts,
     * nothing is sent.
     */
    private fun processBackWithResult(fromConfirmExit: Boolean): Boolean {
        var responseCode = requestCode
        if (responseCode != NO_REQUEST_CODE) {
            // Process result and send it to the first target controller that doesn't skip it
            (presenter as? PresenterResult<*>)?.also {
                var result: PageResult<*> = it._pageResult.cloneWithRequestCode(responseCode)

                var sendResult = false
                var baseController: BaseController<*> = this
                while (baseController.targetController != null) {
                    baseController =
                        baseController.targetController as? BaseController<*>
                            ?: throw RuntimeException("Can not cast $baseController to BaseController")
                    if (baseController.shouldSkipPageResults(result)) {
                        responseCode = baseController.requestCode
                        router.removeControllerFromBackStack(baseController)
                    } else {
                        sendResult = true
                    }
                    result = baseController.mapPageResults(result.cloneWithRequestCode(responseCode))
                    if (sendResult) {
                        break
                    }
                }
                if (sendResult) {
                    baseController.sendResult(result)
                }
            }
        }

        val parentController = parentController
        var popped = router.popController(this)

        // After a confirmed exit that empties this router, the parent handles back too, so the
        // exit carries upward.
        if (fromConfirmExit && router.backstack.isEmpty() && parentController != null) {
            popped = parentController.handleBack()
        }

        return popped
    }

    open fun shouldSkipPageResults(result: PageResult<*>): Boolean {
        return false
    }

    /**
     * Reads Conductor's internal transaction counter through the reflected field.
     */
    private fun getTransactionIndex(transaction: RouterTransaction): Int {
        return routerTransactionIndexField.get(transaction) as Int
    }

    /**
     * This returns the controllers of all child routers, ordered from top to bottom
     * (highest transaction index first)
     */
    private fun getOrderedChildControllers(): List<Controller> {
        // Merges the back stacks of all child routers, then sorts by descending transaction index;
        // indices 3, 7 and 5 become 7, 5, 3.
        return childRouters
            .fold(
                mutableListOf<RouterTransaction>(),
                { acc, router ->
                    acc.apply {
                        addAll(router.backstack)
                    }
                })
            .sortedWith(Comparator { a, b ->
                getTransactionIndex(b) - getTransactionIndex(a)
            })
            .map {
                it.controller
            }
    }

    private fun processChildBackWithResult(): Boolean {
        val childControllers =
            getOrderedChildControllers()

        if (childControllers.isNotEmpty()) {
            childControllers.forEach { controller ->
                // Only attached controllers are asked to handle back
                if (controller.isAttached && controller.router.handleBackWithResult()) {
                    return true
                }
            }
        }

        return false
    }

    // if there are no children, it returns self
    fun topChildControllerOrSelf(): BaseController<*> {
        // Descends through the topmost child at each level. The search stops at a top child that
        // is not a BaseController and returns this level instead.
        return getOrderedChildControllers()
            .firstOrNull()
            ?.let {
                (it as? BaseController<*>)?.topChildControllerOrSelf()
            }
            ?: this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Keeps only the latest result; an unread earlier result is replaced.
        activityResultObservable = Observable.just(ActivityResult(requestCode, resultCode, data))
    }

    /**
     * Take-and-reset: the first caller gets the stored result and later callers get the empty
     * sentinel. The cast to PageResult<R> is unchecked.
     */
    private fun <R> pageResults(): Observable<PageResult<R>> {
        return resultObservable
            .apply {
                resultObservable = EMPTY_PAGE_RESULT_OBSERVABLE
            } as Observable<PageResult<R>>
    }

    /**
     * This traverses the Router hierarchy downwards returning the first child controller that handles
     * the controller transaction. If this process fails next the parent controller is queried.
     */
    open fun handleChildControllerTransaction(
        routerTransaction: RouterTransaction,
        traverseChildren: Boolean = true
    ): Boolean {
        // Children are asked depth-first and top-down. The parent is then asked with
        // traverseChildren false, so it skips its own children and only climbs further. The base
        // method returns true only if an override in the chain does, and each child must be a
        // BaseController or the cast throws.
        return (traverseChildren && getOrderedChildControllers().any {
                (it as BaseController<*>)
                    .handleChildControllerTransaction(routerTransaction)
            })
            || (parentController as? BaseController<*>)
                ?.handleChildControllerTransaction(routerTransaction, false) == true
    }

    /**
     * This traverses the Router hierarchy downwards returning the first child router that handles the controller
     * transaction. If this process fails next the parent router is queried.
     */
    open fun provideRouterForControllerTransaction(
        routerTransaction: RouterTransaction,
        traverseChildren: Boolean = true
    ): Router? {
        // Every child is queried, without stopping at the first match, and the first non-null
        // router in top-to-bottom order wins. Otherwise the search climbs to the parent without
        // going back down.
        val foundChildRouter = if (traverseChildren) getOrderedChildControllers()
                .fold(
                    mutableListOf<Router>(),
                    { acc, controller ->
                        acc.apply {
                            (controller as BaseController<*>)
                                .provideRouterForControllerTransaction(
                                    routerTransaction)
                                ?.also {
                                    add(it)
                                }
                        }
                    })
                .firstOrNull()
        else null

        return foundChildRouter
            ?: ((parentController as? BaseController<*>)?.provideRouterForControllerTransaction(
                routerTransaction, false))
    }

    fun changesStart(): Observable<ControllerChangeType> = changeStartSubject.hide()

    fun changesEnd(): Observable<ControllerChangeType> = changeEndSubject.hide()

    /** Uses the same change handler for pushing and popping this page. */
    fun overrideChangeHandler(changeHandler: ControllerChangeHandler) {
        // Both directions then use the same handler instance.
        overridePushHandler(changeHandler)
        overridePopHandler(changeHandler)
    }

    /**
     * Filters the stream held at call time, so a stream rebuilt on a later attach is not seen by
     * earlier callers.
     */
    fun menuItemClicks(
        @IdRes itemId: Int): Observable<MenuItem> = toolbarItemClicks.filter { it.itemId == itemId }

    /**
     * Converts each query to a String while keeping the empty case empty.
     */
    fun filterViewChanges(): Observable<Optional<String>> = menuHelper.searchQueryChanges().map {
        it.toNullable()?.toString().toOptional()
    }

    /**
     * Stores the result for this controller and passes it down to the top controller of every
     * child router, each of which keeps its own one-shot copy.
     */
    private fun sendResult(pageResult: PageResult<*>) {
        resultObservable = Observable.just(pageResult)

        // Also deliver the result to the top controller of each child router
        childRouters
            .forEach {
                it.getTopController()?.sendResult(pageResult)
            }
    }

    private var activityResultObservable: Observable<ActivityResult> = Observable.empty()
    /**
     * The holder is read only at subscription time, and the subscription waits for a Resume event
     * from the activity lifecycle, so a result is delivered once the activity is resumed.
     */
    private fun activityResults(): Observable<ActivityResult> {
        val areWeResumed = ActivityLifecycleHelper.lifecycle(activity)
            .map { it is ActivityLifecycleHelper.ActivityEvent.Resume }
            .filterTrue()
        return Observable
            .defer {
                activityResultObservable
                    .apply {
                        activityResultObservable = Observable.empty()
                    }
            }
            .delaySubscription(areWeResumed)
    }

    /**
     * Despite its name, the stream ends on the DESTROY_VIEW event, the default of
     * bindToController.
     */
    fun <T> bindUntilDestroy(source: Observable<T>): Observable<T> {
        return source.bindToController(ControllerEvent.DESTROY_VIEW)
    }

    protected fun <T> Observable<T>.bindToController(event: ControllerEvent = ControllerEvent.DESTROY_VIEW): Observable<T> {
        return compose(bindUntilEvent(event))
    }

    @JvmName("bindSourceToController")
    fun <T> bindToController(source: Observable<T>, event: ControllerEvent = ControllerEvent.DESTROY_VIEW): Observable<T> =
        source.bindToController(event)

    /**
     * Each item, on the main thread, launches the given intent; the item itself passes through
     * unchanged.
     */
    protected fun <T> Observable<T>.startActivityForResult(
        intent: Intent,
        requestCode: Int): Observable<T> = observeOn(AndroidSchedulers.mainThread())
        .doOnNext { filterActivityResult(intent, requestCode) }

    /**
     * Launches each emitted Intent with the same request code.
     */
    fun Observable<Intent>.startActivityForResult(
        requestCode: Int): Observable<Intent> = observeOn(AndroidSchedulers.mainThread())
        .doOnNext { filterActivityResult(it, requestCode) }

    /**
     * Passes this controller to the overload that launches each PendingIntent.
     */
    protected fun Observable<PendingIntent>.startIntentSenderForResult(
        requestCode: Int): Observable<PendingIntent> = startIntentSenderForResult(
        requestCode,
        this@BaseController
    )

    private fun filterActivityResult(intent: Intent, requestCode: Int) {
        startActivityForResult(
            intent, requestCode
        )
    }

    enum class StatusBarMode {
        TRANSPARENT_DARK_ICON, TRANSPARENT_LIGHT_ICON, TRANSLUCENT, NOT_APPLICABLE
    }

    /**
     * NOT_APPLICABLE, or a missing activity, leaves the window untouched. TRANSPARENT_DARK_ICON
     * sets status bar colour 0 and the 0x2000 visibility bit. TRANSPARENT_LIGHT_ICON sets colour 0
     * and clears that bit. TRANSLUCENT clears the bit and uses the system_bar_bg colour.
     */
    fun applyStatusBarMode(statusBarMode: StatusBarMode) {
        if (statusBarMode == StatusBarMode.NOT_APPLICABLE) {
            return
        }
        val window = activity?.window ?: return
        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility

        if (statusBarMode == StatusBarMode.TRANSPARENT_DARK_ICON) {
            window.statusBarColor = 0
            systemUiVisibility = systemUiVisibility or 0x2000
            decorView.systemUiVisibility = systemUiVisibility
        } else if (statusBarMode == StatusBarMode.TRANSPARENT_LIGHT_ICON) {
            window.statusBarColor = 0

            systemUiVisibility = systemUiVisibility and 0x2000.inv()
            decorView.systemUiVisibility = systemUiVisibility
        } else if (statusBarMode == StatusBarMode.TRANSLUCENT) {
            window.statusBarColor = translucentStatusBarColor

            systemUiVisibility = systemUiVisibility and 0x2000.inv()
            decorView.systemUiVisibility = systemUiVisibility
        }
    }

    inner class SimplePageResultViewModel<T>(
        intentMappingFunc: ((Int, Int, Intent?) -> T)? = null
    ) : PageResultViewModel<T> {

        /**
         * publish() makes one shared stream that stays idle until connectResults. defer reads both
         * one-shot holders at connect time, and a later connect reads them again. An activity
         * result with RESULT_OK maps to SUCCESS, and any other code maps to CANCEL.
         */
        private val resultsStream: ConnectableObservable<PageResult<T>> = Observable
            .defer<PageResult<T>> {
                Observable.merge(
                    pageResults<T>(),
                    activityResults()
                        .map {
                            PageResult<T>(
                                intentMappingFunc?.invoke(it.requestCode, it.resultCode, it.intent) as T,
                                it.requestCode,
                                if (it.resultCode == Activity.RESULT_OK) {
                                    PageResult.Result.SUCCESS
                                } else {
                                    PageResult.Result.CANCEL
                                }
                            )
                        }
                )
            }
            .publish()
        override val pageResults: Observable<out PageResult<T>> = resultsStream

        override fun connectResults(): Disposable = resultsStream.connect()
    }

    inner class SimpleConfirmExitViewModel : ConfirmExitViewModel {

        /**
         * Emits on every back press while this view model is cached.
         */
        override val pageExitEvents: Observable<Unit> = confirmExitSubject.hide()
        override val continueExiting: Consumer<Unit> = RxUi.ui(true) {
            // Goes straight to handleBackInternal, so the confirm-exit check in handleBack is
            // bypassed and the page really leaves.
            handleBackInternal(true)
        }

        /**
         * Needs an attached activity; the !! throws otherwise.
         */
        override fun showConfirmation(
            title: CharSequence?,
            message: CharSequence,
            positiveButton: CharSequence,
            negativeButton: CharSequence?): Observable<Boolean> = showConfirmationDialog(
            activity!!,
            title,
            message,
            positiveButton,
            negativeButton,
            false
        )
    }


    inner class SimpleConfirmExitViewModel2 : ConfirmExitViewModel2 {
        override val pageExitEvents = confirmExitSubject.hide()

        override fun continueExiting() {
            // Same exit path as the first variant, passing fromConfirmExit so the parent can
            // continue back.
            handleBackInternal(true)
        }

        override fun showConfirmation(
            title: CharSequence,
            message: CharSequence,
            positiveButton: CharSequence,
            negativeButton: CharSequence
        ): Observable<Boolean> {
            return showConfirmationDialog(activity!!, title, message, positiveButton, negativeButton, false)
        }
    }


    data class PageResult<out R>(
        val data: R,
        val requestCode: Int = -1,
        val result: Result = Result.SUCCESS
    ) {
        enum class Result { SUCCESS, CANCEL }
        companion object {
            /**
             * Shared cancel result with null data and requestCode -1.
             */
            val CANCEL = PageResult<Nothing?>(null, -1, Result.CANCEL)
        }

        val cancelled get() = result == Result.CANCEL
        /**
         * Keeps data and result and swaps in the new requestCode, as copy(requestCode = …) would.
         */
        fun cloneWithRequestCode(requestCode: Int): PageResult<R> =
            PageResult(
                data,
                requestCode,
                result
            )
    }

    /**
     * Holds the raw onActivityResult values until activityResults hands them out.
     */
    data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val intent: Intent?
    )
}
