/*
 * Registers three Compose navigation routes for the onboarding screens and builds the controller
 * that opens each one. Each route is a lazily built NavInterface wrapping a route lambda. Screens
 * are reached through the factory methods, which read each route's destination. The invoicing
 * controller also passes payment data in its arguments bundle and rewrites the page results it
 * reports back.
 */
package com.evmemex.ftu.pages

import android.os.Bundle

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.controller.BaseController
import com.evmemex.ftu.data.FtuPaymentOptionsHelper

object OnboardingRoutes : ComposeNavGraph {

    /**
     * Lazy only until the object initialises, because registeredNavInterfaces below reads all
     * three routes eagerly.
     */
    val setUpAccount: NavInterface by lazy {
        NavInterface.builder("set_up_account")
            .build(OnboardingRoutesLambdas.setUpAccountRoute)
    }

    private val customizeTemplate: NavInterface by lazy {
        NavInterface.builder("customize_template")
            .build(OnboardingRoutesLambdas.customizeTemplateRoute)
    }

    val getStartedInvoicing: NavInterface by lazy {
        NavInterface.builder("get_started_invoicing")
            .build(OnboardingRoutesLambdas.getStartedInvoicingRoute)
    }

    /**
     * Building this list forces every lazy route, so a failing route builder fails the first
     * access to OnboardingRoutes.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(
        setUpAccount,
        customizeTemplate,
        getStartedInvoicing,
    )

    /**
     * Opened for a result, unlike the template controller, so the caller receives this page's
     * outcome.
     */
    fun getSetUpAccountController(): ComposeController = ComposeController.createForResult(
        setUpAccount.destination,
        listOf(setUpAccount.destination),
        composeBackHandlerEnabled = true
    )

    fun getCustomizeTemplateController(): ComposeController = ComposeController.create(
        customizeTemplate.destination,
        listOf(customizeTemplate.destination),
        composeBackHandlerEnabled = true
    ).apply {
        // Set after creation because create takes no backstack option.
        shouldSkipBackstack = true
    }

    /**
     * putSerializable requires FtuPaymentOptionsData to be Serializable, and the screen reads it
     * back under the "paymentsData" key.
     */
    fun getGetStartedInvoicingController(paymentsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData): GetStartedInvoicingController =
        GetStartedInvoicingController(
            ComposeController.createBundle(
                getStartedInvoicing.destination,
                listOf(getStartedInvoicing.destination),
                Bundle().apply { putSerializable("paymentsData", paymentsData) },
                true,
                true
            )
        )

    class GetStartedInvoicingController(args: Bundle? = null) : ComposeController(args) {

        // Only request code 4292 is flagged here; every other code returns false.
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean =
            result.requestCode == 4292

        // Results for request codes 4291 and 4292 are both reported as a success under 4291.
        override fun mapPageResults(pageResult: BaseController.PageResult<*>): BaseController.PageResult<*> = when (pageResult.requestCode) {
            // A 4292 result carrying any status becomes PageResult(null, 4291, SUCCESS), and its
            // payload is dropped.
            4291, 4292 -> {
                BaseController.PageResult(null, 4291, BaseController.PageResult.Result.SUCCESS)
            }
            else -> super.mapPageResults(pageResult)
        }
    }

}
