/*
 * Hosts a Jetpack Compose navigation graph inside a Conductor controller by building a ComposeView
 * whose NavHost registers each route named in the controller's arguments. Conductor lifecycle
 * callbacks are mirrored into an AndroidX LifecycleRegistry, and the controller owns a
 * ViewModelStore, so the Compose tree has a lifecycle owner and a view model store owner. While
 * the controller is at least STARTED, navigator and activity events from DI are collected and
 * applied to the NavHostController or run against this controller. Conductor page results reach
 * ComposeControllerView, and the presenter turns them into a SharedFlow for the screens. Back
 * presses go to the activity's dispatcher when the arguments enable it, otherwise to Conductor.
 */
package com.evmemex.compose.navigator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bluelinelabs.conductor.Controller
import com.evmemex.PageResultViewModel
import com.evmemex.Presenter
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.ViewModel
import com.evmemex.compose.navigation.ComposeActivityStarter
import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.controller.BaseController
import com.evmemex.di.getDI
import com.evmemex.utils.exhaustive
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Serves as its own LifecycleOwner and ViewModelStoreOwner, so the composition's lifetime and its
 * view models follow this controller rather than the activity.
 */
open class ComposeController @JvmOverloads constructor(args: Bundle? = null) :
  BaseController<ComposeController.ComposeControllerView>(args), LifecycleOwner, ViewModelStoreOwner,
  ComposeActivityStarter {

  override val layoutId: Int = 0

  // These are all owned by Conductor
  private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
  /**
   * Cleared in onDestroy, which lets the view models of every screen in this controller be cleared
   * with it.
   */
  private val store: ViewModelStore by lazy { ViewModelStore() }
  override val cacheLayoutInflation = true

  /**
   * Conductor callbacks map to states in order: context available gives CREATED, view created
   * gives STARTED, attach gives RESUMED, and the reverse callbacks step back down one event at a
   * time.
   */
  init {
    // Mirror the Conductor lifecycle callbacks into the AndroidX lifecycle
    addLifecycleListener(object : Controller.LifecycleListener() {

      override fun postContextAvailable(controller: Controller, context: Context) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
      }

      override fun postCreateView(controller: Controller, view: View) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
      }

      override fun postAttach(controller: Controller, view: View) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
      }

      override fun preDetach(controller: Controller, view: View) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
      }

      override fun preDestroyView(controller: Controller, view: View) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
      }

      override fun preDestroy(controller: Controller) {
        // A controller destroyed before its context ever became available is still INITIALIZED, so
        // no ON_DESTROY is sent from that state.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
          lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
      }
    })
  }

  override fun onDestroy() {
    super.onDestroy()
    store.clear()
  }

  override val lifecycle: Lifecycle get() = lifecycleRegistry

  override val viewModelStore: ViewModelStore get() = store

  /**
   * Read once on first use; a missing key or a value of another type falls back to DEFAULT.
   */
  private val composeResultForwardingPolicy: ComposeResultForwardingPolicy by lazy {
    (args?.getSerializable("keyForResultForwardingPolicy") as? ComposeResultForwardingPolicy)
      ?: ComposeResultForwardingPolicy.DEFAULT
  }

  /** Main Presenter */
  override val presenter: Presenter<ComposeControllerView> = ComposePresenterImpl()

  /**
   * testTagsAsResourceId exposes Compose test tags as view resource ids, so UI automation tools
   * can find them.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  @Composable
  internal fun AddNavDestinations(navController: NavHostController, args: ControllerArgs) {
    val graph = getDI().instance<ComposeNavGraph>()
    Box(modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
      NavHost(navController, args.startRoute) {
        args.listOfDestinations.forEach { route ->
          graph.addDestination(this, route) { arguments ->
            // The controller's arguments reach each of its screens as their arguments' defaults.
            val withControllerArguments = arguments + args.composeArguments?.keySet().orEmpty().map { key ->
              navArgument(key) { defaultValue = args.composeArguments?.get(key) }
            }
            // Example: composeArguments holding "id" gives each screen a navArgument "id"
            // defaulting to that value, and a for-result controller with route "profile" also gets
            // "keyRoute" = "profile".
            if (args.controllerForResult) withControllerArguments.addForResult(route) else withControllerArguments
          }
        }
      }
    }
  }

  override fun inflate(inflater: LayoutInflater, container: ViewGroup): View {
    val composeView = ComposeView(requireNotNull(activity))
    val controllerArgs = ControllerArgs()
    // The id comes from the start route's hash, so it stays the same on every inflation of this
    // controller. Android's view state saving keys on that id.
    composeView.id = controllerArgs.composeViewId
    // The screens' view models look up this controller's results by its start route.
    ComposeBackStack.putResultBridge(Route(controllerArgs.startRoute), presenter as ComposeControllerResultBridge)
    // The view tree lifecycle owner is this controller (set below), so the composition is disposed
    // only at ON_DESTROY. It survives the ON_STOP sent when the view is destroyed.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    // setContent composes only once the view is attached to a window, so the owners set after it
    // are in place by then.
    composeView.setContent {
      RebarTheme {
        val navController = rememberNavController()
        NavHostComposable { event -> navController.handleNavigationEvent(event) }
        AddNavDestinations(navController, controllerArgs)
      }
    }

    // Without these owners, NavHost and viewModel() calls inside the composition could not find a
    // lifecycle or a store.
    composeView.setViewTreeLifecycleOwner(this)
    composeView.setViewTreeViewModelStoreOwner(this)

    return composeView
  }

  @Composable
  internal fun NavHostComposable(
    onNavigationEvent: (NavigatorEvent) -> Unit
  ) {
    // Keyed on Unit, so the effect starts once per composition.
    LaunchedEffect(Unit) {
      val injector = getDI()
      val navigator = injector.instance<ComposeNavigatorImpl>()
      val activityNavigator = getDI().instance<ComposeActivityNavigatorImpl>()
      // Uses the controller's lifecycle: collection starts at ON_START (view created) and is
      // cancelled at ON_STOP (view destroyed). Detaching only pauses, which leaves the state at
      // STARTED, so collection continues while detached.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collector is launched in its own child coroutine, so a collect that does not return
        // does not hold up the other.
        collectNavigatorEvents(navigator, onNavigationEvent)
        collectActivityEvents(activityNavigator)
      }
    }
  }

  internal fun CoroutineScope.collectNavigatorEvents(
    navigator: ComposeNavigatorImpl,
    onNavigationEvent: (NavigatorEvent) -> Unit
  ): Job {
    return launch {
      navigator.destinations.collect { onNavigationEvent(it) }
    }
  }

  internal fun CoroutineScope.collectActivityEvents(activityNavigator: ComposeActivityNavigatorImpl): Job {
    return launch {
      // Each activity event is started with this controller as the ComposeActivityStarter.
      activityNavigator.activityEvent.collect { it.start(this@ComposeController) }
    }
  }

  /** Routes the navigator event to the matching navigation command. */
  internal fun NavHostController.handleNavigationEvent(event: NavigatorEvent) {
    // Directions navigate with the event's builder, and NavigateUp pops within this controller's
    // NavHost only.
    when (event) {
      is NavigatorEvent.Directions -> navigate(event.destination, event.builder)
      NavigatorEvent.NavigateUp -> navigateUp()
    }.exhaustive
  }

  /**
   * A null other is ignored, and a null receiver makes the call do nothing. Keys already in the
   * receiver are overwritten by those in other.
   */
  operator fun Bundle?.plusAssign(other: Bundle?) {
    if (other == null) return
    this?.putAll(other)
  }

  /** Adds the "keyRoute" argument carrying the given route. */
  private fun List<NamedNavArgument>.addForResult(route: String): List<NamedNavArgument> =
    toMutableList().apply {
      // Lets a for-result screen read which route it was opened on.
      add(navArgument("keyRoute") {
        type = NavType.StringType
        defaultValue = route
      })
    }

  /** Whether back presses are forwarded to Compose, read from the controller arguments. NOTE: For any use cases
   * where the Compose graph does NOT own the back handler, set this as false. */
  val composeBackHandlerEnabled: Boolean
    get() = args.getBoolean("keyUseComposeBackHandler")

  /**
   * Null when the controller is not attached to an activity, or when that activity is not a
   * ComponentActivity.
   */
  val onBackPressedDispatcher: OnBackPressedDispatcher?
    get() = (activity as? ComponentActivity)?.onBackPressedDispatcher

  /** Pass off handling the back click to Compose when it owns back handling and has enabled callbacks. */
  override fun handleBack(): Boolean {
    // Example: with the flag on and a Compose BackHandler enabled, the dispatcher handles the
    // press and true is returned. With the flag off, no dispatcher, or no enabled callback,
    // Conductor's handleBack decides.
    val backPressedEnabled = composeBackHandlerEnabled
    return if (backPressedEnabled) {
      onBackPressedDispatcher?.takeIf { it.hasEnabledCallbacks() }?.let {
        it.onBackPressed()
        // Returns from handleBack itself, not just from the let.
        return true
      } ?: super.handleBack()
    } else super.handleBack()
  }

  /**
   * Each call builds a fresh view model, whose result mapping is taken from this controller's
   * forwarding policy.
   */
  override fun viewModel(): ComposeControllerView {
    return ComposeControllerView()
  }

  /**
   * Default values read the controller bundle when an instance is built, so a bundle lacking a
   * start route or destinations throws here during inflate. Missing booleans read as false.
   */
  inner class ControllerArgs(
    val startRoute: String = getArgs().getString("keyStartRoute")
      ?: throw Exception("start destination not defined"),
    val listOfDestinations: Array<String> = getArgs().getStringArray("keyDestinations")
      ?: throw Exception("destinations not defined"),
    val controllerForResult: Boolean = getArgs().getBoolean("keyForResultController"),
    val composeArguments: Bundle? = getArgs().getBundle("keyArguments")
  ) {
    val composeViewId: Int = startRoute.hashCode()
  }

  companion object {

    /**
     * The keys written here are the ones read by ControllerArgs, composeBackHandlerEnabled and
     * composeResultForwardingPolicy, so a rename must change both sides.
     */
    fun createBundle(
      startRoute: String,
      listOfDestinations: List<String>,
      arguments: Bundle? = null,
      composeBackHandlerEnabled: Boolean = false,
      isForResult: Boolean,
      resultForwardingPolicy: ComposeResultForwardingPolicy = ComposeResultForwardingPolicy.DEFAULT
    ) = bundleOf(
      "keyStartRoute" to startRoute,
      "keyDestinations" to listOfDestinations.toTypedArray(),
      "keyArguments" to arguments,
      "keyUseComposeBackHandler" to composeBackHandlerEnabled,
      "keyForResultController" to isForResult,
      "keyForResultForwardingPolicy" to resultForwardingPolicy
    )

    /**
     * Builds a controller that is not for result, using the DEFAULT forwarding policy.
     */
    fun create(
      startRoute: String,
      listOfDestinations: List<String>,
      arguments: Bundle? = null,
      composeBackHandlerEnabled: Boolean = false
    ) =
      createController(
        createBundle(startRoute, listOfDestinations, arguments, composeBackHandlerEnabled, false)
      )

    /**
     * Create compose screen with result, this can be thought of as a controller we can get results from via
     * Conductor's view model.
     * */
    fun createForResult(
      startRoute: String,
      listOfDestinations: List<String>,
      arguments: Bundle? = null,
      composeBackHandlerEnabled: Boolean = false,
      resultForwardingPolicy: ComposeResultForwardingPolicy = ComposeResultForwardingPolicy.DEFAULT
    ) =
      createController(
        createBundle(startRoute, listOfDestinations, arguments, composeBackHandlerEnabled, true, resultForwardingPolicy)
      )

    private fun createController(bundle: Bundle) = ComposeController(bundle)

    /** The same, for the routes of NavInterface destinations. */
    fun createBundle(
      startRoute: Route,
      listOfDestinations: List<Route>,
      arguments: Bundle? = null,
      composeBackHandlerEnabled: Boolean = false,
      isForResult: Boolean,
      resultForwardingPolicy: ComposeResultForwardingPolicy = ComposeResultForwardingPolicy.DEFAULT
    ) = createBundle(startRoute.value, listOfDestinations.map { it.value }, arguments, composeBackHandlerEnabled, isForResult, resultForwardingPolicy)

    /**
     * Route overloads unwrap each Route to its string value and delegate to the string versions.
     */
    fun create(startRoute: Route, listOfDestinations: List<Route>, arguments: Bundle? = null, composeBackHandlerEnabled: Boolean = false) =
      create(startRoute.value, listOfDestinations.map { it.value }, arguments, composeBackHandlerEnabled)

    fun createForResult(
      startRoute: Route,
      listOfDestinations: List<Route>,
      arguments: Bundle? = null,
      composeBackHandlerEnabled: Boolean = false,
      resultForwardingPolicy: ComposeResultForwardingPolicy = ComposeResultForwardingPolicy.DEFAULT
    ) = createForResult(startRoute.value, listOfDestinations.map { it.value }, arguments, composeBackHandlerEnabled, resultForwardingPolicy)
  }

  /**
   * Result handling is delegated to ResultHandler. The bridge side exposes the flow that inflate
   * registers under the start route.
   */
  private class ComposePresenterImpl : Presenter<ComposeControllerView>, ComposeControllerResultBridge,
    PresenterResult<Any> by ResultHandler<Any>() {

    /** Bridges the Conductor page results into a flow. */
    private val sharedResultFlow = MutableSharedFlow<ComposePageResult>(
      replay = 0,
      extraBufferCapacity = 1,
      BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so only bind can emit.
     */
    override fun onResult(): SharedFlow<ComposePageResult> {
      return sharedResultFlow.asSharedFlow()
    }

    /**
     * Each Conductor page result becomes a ComposePageResult, with SUCCESS mapped to Success and
     * CANCEL to Cancelled.
     */
    override fun bind(viewModel: ComposeControllerView, subs: CompositeDisposable) {
      subs += viewModel.pageResults
        .map {
          // tryEmit does not suspend. With replay 0, a result emitted while no one collects is
          // lost, and a slow collector keeps only the newest one pending because the single extra
          // slot drops the oldest.
          sharedResultFlow.tryEmit(
            ComposePageResult(
              requestCode = it.requestCode,
              result = when (it.result) {
                BaseController.PageResult.Result.SUCCESS -> ComposePageResult.ResultType.Success
                BaseController.PageResult.Result.CANCEL -> ComposePageResult.ResultType.Cancelled
              },
              data = it.data
            )
          )
        }
        .subscribe()

      subs += viewModel.connectResults()
    }
  }

  /**
   * Being an inner class, it reads the controller's forwarding policy and uses its mapping
   * function to turn request code, result code and Intent into the forwarded result.
   */
  inner class ComposeControllerView : ViewModel,
    PageResultViewModel<Any> by SimplePageResultViewModel<Any>(composeResultForwardingPolicy.mappingFunction as (Int, Int, android.content.Intent?) -> Any)
}
