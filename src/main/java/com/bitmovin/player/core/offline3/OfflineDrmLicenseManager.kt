/*
 * Requests, renews and releases the offline DRM license of one OfflineContent and reports the
 * outcomes as offline events and listener callbacks. A license update runs as a coroutine job on
 * the IO dispatcher, and each new request cancels the previous job, while releasing the license
 * runs synchronously on the caller's thread. The public methods share the object's monitor and all
 * refuse to run after release(), which cancels the scope, drops the context and detaches the
 * listener. Failures reach callers as exceptions only for a missing connection or use after
 * release; all others become Error or Warning events.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import com.bitmovin.media3.exoplayer.drm.DrmSession
import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.callbacks.ErrorMessages
import com.bitmovin.player.core.helper.DrmLicenseManager
import com.bitmovin.player.core.events.OfflineEventEmitter
import com.bitmovin.player.core.offline.OfflineFilesKt
import com.bitmovin.player.core.offline.UserAgentProvider
import com.bitmovin.player.core.storage.DrmLicenseStore
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OfflineDrmLicenseManager(
    private val content: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    eventEmitter: OfflineEventEmitter,
    context: Context,
    private val connectivityChecker: NetworkConnectivityChecker,
    scopeProvider: DefaultScopeProvider
) : OfflineContentManager2 {

    private val eventEmitter: OfflineEventEmitter = eventEmitter

    /**
     * Kept as a ScopeProvider; besides creating the scope, its dispatcherProvider supplies the IO
     * dispatcher that updateLicense switches to.
     */
    private val scopeProvider: ScopeProvider = scopeProvider

    // We must release the context when the manager is released,
    // but we should give a useful exception message if it is not available.
    private var context: Context? = context.applicationContext

    /**
     * Computed once at construction, so it depends on context being assigned above; declaring this
     * property first would make requireContext throw because context would still be null.
     */
    private val drmDeviceId = UserAgentProvider.`getUserAgent$default`(requireContext())

    /**
     * Set only by release() and never reset, so a released manager stays unusable.
     */
    private var released: Boolean = false

    /**
     * Parent of every update job; cancelling it in release() also cancels any running update.
     */
    private val scope: CoroutineScope = scopeProvider.createScope("OfflineDrmLicenseManager")
    /**
     * Holds only the latest launched update, which is the one a new request cancels.
     */
    private var updateJob: Job? = null

    /** The licence callback's warnings (such as a skipped DRM header) as offline DRM warnings. */
    private val licenseCallback: (String) -> Unit = { message ->
        eventEmitter.dispatch(OfflineEvent.Warning(OfflineWarningCode.DrmGeneral, message))
    }

    /**
     * Passed to updateOfflineLicense as a function rather than a value so that the update reads
     * the current released flag each time it checks, not the flag at launch.
     */
    private val releasedCheck: () -> Boolean = { released }

    /**
     * Also read lazily by the update; after release() it throws IllegalStateException because
     * context is null.
     */
    private val contextProvider: () -> Context = { requireContext() }

    /**
     * Throws IllegalStateException with the usage message once release() has cleared the context.
     */
    fun requireContext(): Context =
        checkNotNull(context) { "You must not use the OfflineContentManager after it has been released." }

    /**
     * The monitor shared with releaseLicense and release keeps the released check, job replacement
     * and teardown from interleaving; the launched update itself runs outside the lock.
     */
    @Synchronized
    @Throws(NoConnectionException::class)
    override fun requestLicenseUpdate(renewExpired: Boolean) {
        checkNotReleased()

        // Checked before the previous job is cancelled, so with no connection a running update
        // continues and the caller gets NoConnectionException.
        if (!connectivityChecker.isConnected) {
            throw NoConnectionException()
        }

        // The cancelled job's withContext ends with a CancellationException, so its result is not
        // passed to the listener.
        updateJob?.cancel()
        updateJob = scope.launch { updateLicense(renewExpired) }
    }

    @Synchronized
    override fun releaseLicense() {
        checkNotReleased()

        try {
            // Loading returns null when no license is stored; then nothing is released, deleted or
            // reported.
            val drmFile = OfflineFilesKt.drmFile(content)
            val drmStore = DrmLicenseStore(drmFile)
            val licenseData = drmStore.load()

            if (licenseData != null) {
                val drmConfig = content.sourceConfig.drmConfig

                // Without a DRM configuration the stored license cannot be released, so an error
                // is dispatched and the file is kept.
                if (drmConfig == null) {
                    val errorCode = OfflineErrorCode.DrmUnsupported
                    val errorMessage = ErrorMessages.getMessage(requireContext(), errorCode)
                    eventEmitter.dispatch(OfflineEvent.Error(errorCode, errorMessage, null))
                    return
                }

                try {
                    DrmLicenseManager.releaseOfflineLicense(
                        licenseData,
                        drmConfig,
                        drmDeviceId,
                        licenseCallback
                    )
                } catch (releaseError: DrmSession.DrmSessionException) {
                    eventEmitter.dispatch(
                        OfflineEvent.Warning(
                            OfflineWarningCode.DrmLicenseReleaseFailed,
                            "${DrmLicenseManager.RELEASE_ERROR_MESSAGE} Reason: ${releaseError.message}"
                        )
                    )

                    OfflineLogger.logError(DrmLicenseManager.RELEASE_ERROR_MESSAGE, releaseError)
                    releaseError.printStackTrace()
                }

                // The DRM file is deleted even when releasing the license failed.
                drmStore.save(null)
                // The listener hears of the change only after the stored license has been cleared,
                // and is not called when no license was stored.
                listener?.onDrmLicenseUpdated(content.sourceConfig)
            }
        } catch (drmError: UnsupportedDrmException) {
            // Here an UnsupportedDrmException is reported as DrmGeneral with its message, while
            // updateLicense reports the same exception as DrmUnsupported.
            val errorCode = OfflineErrorCode.DrmGeneral
            val errorMessage = ErrorMessages.getMessage(requireContext(), errorCode, drmError.message.orEmpty())
            eventEmitter.dispatch(OfflineEvent.Error(errorCode, errorMessage, drmError))
        } catch (fileError: IOException) {
            val errorCode = OfflineErrorCode.FileAccessDenied
            // The reported path is that of the content's named data file, not the DRM file.
            val errorMessage = ErrorMessages.getMessage(requireContext(), errorCode, OfflineFilesKt.namedDataFile(content).path)
            eventEmitter.dispatch(OfflineEvent.Error(errorCode, errorMessage, null))
        }
    }

    @Synchronized
    override fun release() {
        // A second call throws IllegalStateException.
        checkNotReleased()
        // Set before the scope is cancelled so that a running update polling releasedCheck sees
        // the release.
        released = true
        scope.cancel()
        context = null
        listener = null
    }

    /**
     * Runs the blocking update on the IO dispatcher and maps its failures to offline events; a
     * true result means the license changed and is reported to the listener unless the manager was
     * released meanwhile.
     */
    private suspend fun updateLicense(renewExpired: Boolean) {
        try {
            val updateResult = withContext(scopeProvider.dispatcherProvider.ioDispatcher) {
                DrmLicenseManager.updateOfflineLicense(
                    content,
                    drmDeviceId,
                    renewExpired,
                    releasedCheck,
                    contextProvider
                )
            }

            if (updateResult && !released) {
                listener?.onDrmLicenseUpdated(content.sourceConfig)
            }
        } catch (unsupportedDrmError: UnsupportedDrmException) {
            // If the job was cancelled by release() or a newer request, this throws
            // CancellationException and no error is dispatched; after release, requireContext
            // below would otherwise throw because the context is gone.
            coroutineContext.ensureActive()
            val errorCode = OfflineErrorCode.DrmUnsupported
            eventEmitter.dispatch(
                OfflineEvent.Error(
                    errorCode,
                    ErrorMessages.getMessage(requireContext(), errorCode),
                    unsupportedDrmError
                )
            )
        } catch (drmSessionError: DrmSession.DrmSessionException) {
            // Same cancellation check as above, so errors from a superseded or released job are
            // dropped.
            coroutineContext.ensureActive()
            val errorCode = OfflineErrorCode.DrmGeneral
            eventEmitter.dispatch(
                OfflineEvent.Error(
                    errorCode,
                    ErrorMessages.getMessage(requireContext(), errorCode, drmSessionError.message.orEmpty()),
                    drmSessionError
                )
            )
        } catch (fileError: IOException) {
            coroutineContext.ensureActive()
            val errorCode = OfflineErrorCode.FileAccessDenied
            val filePath = OfflineFilesKt.namedDataFile(content).path
            eventEmitter.dispatch(
                OfflineEvent.Error(
                    errorCode,
                    ErrorMessages.getMessage(requireContext(), errorCode, filePath),
                    null
                )
            )
        } catch (cancelledError: InterruptedException) {
            // An interruption is reported as a warning rather than an error, and it is dispatched
            // without the cancellation check.
            eventEmitter.dispatch(
                OfflineEvent.Warning(OfflineWarningCode.DrmGeneral, "DRM license update was canceled.")
            )
            cancelledError.printStackTrace()
        }
    }

    private fun checkNotReleased() {
        check(!released) { "You must not use the OfflineContentManager after it has been released." }
    }
}
