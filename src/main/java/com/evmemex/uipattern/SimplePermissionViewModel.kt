/*
 * Wraps RxPermissions for one activity so streams can request runtime permissions, gate each
 * emitted item on one permission (or any of several), and pass the item with its grant result to a
 * handler. The awaitingPermission flag is shared by both ensure paths. A source item sets it, and
 * it is cleared when a result arrives or when the deferred fallback reports the current grant
 * state. Denials are shown through the injected error delegate, whose action opens this app's
 * settings page.
 */
package com.evmemex.uipattern

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.evmemex.di.getDI
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

class SimplePermissionViewModel(private val activity: FragmentActivity) : PermissionViewModel {
    private val rxPermissions = RxPermissions(activity)
    /**
     * Holds permissions already requested once through request(). Later requests for them only
     * read the current grant state and do not prompt again.
     */
    private val askedForPermissions = mutableMapOf<String, Boolean>()
    private val permissionError: PermissionErrorDelegate = getDI().instanceFromType<PermissionErrorDelegate>()

    /**
     * True from a source item until its permission result arrives. It is shared by every stream
     * built by ensure and ensureOneOfPermissions.
     */
    private var awaitingPermission = false

    fun request(permission: String): Observable<Boolean> {
        // A missing entry counts as not yet asked.
        val byRx = if (askedForPermissions[permission] ?: false) {
            Observable.just(rxPermissions.isGranted(permission))
        } else {
            Observable.just(Unit)
                .doOnNext { askedForPermissions[permission] = true }
                .switchMap { rxPermissions.request(permission) }
        }
        return byRx
    }

    override fun ensure(source: Observable<*>, permission: String): Observable<Boolean> {
        val permissionResult = source
            .doOnNext { awaitingPermission = true }
            .compose(rxPermissions.ensure(permission))
        // The defer body runs when the merged stream is subscribed. If an earlier item left the
        // flag set with no result, it emits the current grant state once and clears the flag;
        // otherwise this branch completes empty.
        return Observable.merge(permissionResult.doOnNext { awaitingPermission = false }, Observable.defer {
            if (awaitingPermission) {
                awaitingPermission = false
                Observable.just(rxPermissions.isGranted(permission))
            } else {
                Observable.empty()
            }
        })
    }

    fun ensureOneOfPermissions(source: Observable<*>, vararg permissions: String): Observable<Boolean> {
        val permissionResult = source
            .doOnNext { awaitingPermission = true }
            .compose(rxPermissions.ensure(*permissions))
        return Observable.merge(permissionResult.doOnNext { awaitingPermission = false }, Observable.defer {
            if (awaitingPermission) {
                awaitingPermission = false
                // True if at least one listed permission is granted; an empty list gives false.
                val permissionsGranted = permissions.any { rxPermissions.isGranted(it) }

                Observable.just(permissionsGranted)
            } else {
                Observable.empty()
            }
        })


    }

    fun isGranted(permission: String): Observable<Boolean> = Observable.just(rxPermissions.isGranted(permission))

    override fun <T> filterPermissionAllowed(source: Observable<T>,
                                             permission: String,
                                             permissionErrorText: CharSequence,
                                             handler: (value: T, granted: Boolean) -> Observable<T>): Observable<T> {
        return source
            .let { source ->
                // Keeps the latest source item so the handler gets it together with the permission result
                var sourceData: T? = null
                source.doOnNext { sourceData = it }
                    .let { ensure(it, permission) }
                    .filter { sourceData != null }
                    .switchMap { handler(sourceData!!, it) }
            }
    }

    override fun <T> filterOneOfPermissionsAllowed(source: Observable<T>,
                                             permissions: Array<String>,
                                             permissionErrorText: CharSequence,
                                             handler: (value: T, granted: Boolean) -> Observable<T>): Observable<T> {
        return source
            .let { source ->
                var sourceData: T? = null
                source.doOnNext { sourceData = it }
                    .let { ensureOneOfPermissions(it, *permissions) }
                    .filter { sourceData != null }
                    .switchMap { handler(sourceData!!, it) }
            }
    }

    override fun showPermissionDeniedError(text: CharSequence) {
        // The delegate gets a callback that opens this app's settings page, where the user can
        // grant the permission by hand.
        permissionError.showPermissionError(text) {
            showApplicationDetailsScreen()
        }
    }

    private fun showApplicationDetailsScreen() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package:<name> URI so the details screen opens for this app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }


}
