/*
 * Inflates a layout chosen by the subclass and attaches a Conductor router to a container the
 * subclass provides. On first creation only, it sets the router's root once an asynchronous
 * readiness check emits true. Back presses and the toolbar home button go to the router first, and
 * the default activity back behaviour runs only when the router does not handle them.
 */
package com.evmemex.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.I2GEnvironment
import com.evmemex.controller.handleBackWithResult
import com.evmemex.di.getDI

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var router: Router
    private val env: I2GEnvironment = getDI().instance()

    protected abstract val activityLayout: Int
    /**
     * Read right after setContentView, so it must resolve to a view inside activityLayout.
     */
    protected abstract val routerContainer: ViewGroup
    protected open fun initRootControllerStream(): Single<Boolean> = Single.just(true)
    abstract fun provideRootControllerTransaction(): RouterTransaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(activityLayout)
        router = Conductor.attachRouter(this, routerContainer, savedInstanceState)

        // After recreation the router restores its controllers from savedInstanceState, so the
        // root is set only on first launch.
        if (!router.hasRootController()) {
            initRootController()
        }
    }

    override fun onBackPressed() {
        if (!router.handleBackWithResult()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home/up acts exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Results are observed on the main thread before the router is touched. If the stream emits
     * false, no root is set and the container stays empty.
     */
    @SuppressLint("CheckResult")
    protected fun initRootController() {
        initRootControllerStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { initialised ->
                    if (initialised) {
                        router.setRoot(provideRootControllerTransaction())
                    }
                }
    }
}
