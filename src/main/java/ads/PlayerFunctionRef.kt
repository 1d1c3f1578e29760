/*
 * Packs three function references into one class, and the bridge code picks the reported owner,
 * name and signature as well as the branch invoke() runs. Bridge 0 or 1 wraps an error event in a
 * DispatchRunnable and passes it to the b_2 receiver's s.post. Bridge 2 returns d_2's a() applied
 * to a URL list. Bridge 3 computes remaining offline DRM license durations on e_2 while holding
 * that receiver's lock.
 */
package ads

import android.util.Pair
import com.bitmovin.media3.exoplayer.drm.DrmSession
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.exception.DrmSessionException
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.offline.DrmLicenseInformation
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction
import tasks.DispatchRunnable

// One reference class for several members, picked by [bridge].
class PlayerFunctionRef(target: Any?, @JvmField val bridge: Int) : FunctionReferenceImpl(
    1,
    target,
    when (bridge) {
        2 -> com.bitmovin.player.core.j0.d_2::class.java
        3 -> com.bitmovin.player.core.p1.e_2::class.java
        else -> com.bitmovin.player.core.a.b_2::class.java
    },
    when (bridge) {
        2 -> "selectBaseUrl"
        3 -> "getRemainingOfflineLicenseDuration"
        else -> "onError"
    },
    when (bridge) {
        2 -> "selectBaseUrl(Ljava/util/List;)Ljava/lang/String;"
        3 -> "getRemainingOfflineLicenseDuration([B)Lcom/bitmovin/player/api/offline/DrmLicenseInformation;"
        else -> "onError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V"
    },
    0
), EventAction {

    fun onError(event: ErrorEvent) {
        val targetBase = receiver as com.bitmovin.player.core.a.b_2
        // The error is not handled inline but handed, with the receiver, to s.post.
        targetBase.s.post(DispatchRunnable(11, targetBase, event))
    }

    override fun invoke(o: Any?): Any? {
        when (bridge) {
            0, 1 -> {
                onError(o as ErrorEvent)
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val availableBaseUrls = o as List<Nothing>
                val targetBase2 = receiver as com.bitmovin.player.core.j0.d_2
                return targetBase2.a(availableBaseUrls)
            }
            else -> {
                val offlineLicenseKeySetId = o as ByteArray?
                val targetBase3 = receiver as com.bitmovin.player.core.p1.e_2
                // Code synchronized on the same e_2 instance cannot interleave with this branch,
                // and d() runs inside the lock before the config is read.
                return synchronized(targetBase3) {
                    targetBase3.d()
                    try {
                        // Without a DRM config the call fails with UnsupportedDrmException before
                        // the key set id is checked.
                        val drmConfig: DrmConfig = targetBase3.a.f.x0 ?: throw UnsupportedDrmException(null)
                        if (offlineLicenseKeySetId == null) {
                            // A null key set id yields zero for both durations instead of an
                            // error.
                            DrmLicenseInformation(0L, 0L)
                        } else {
                            val durations: Pair<*, *> = com.bitmovin.player.core.w1.a_2.a(offlineLicenseKeySetId, drmConfig.f, targetBase3.h)
                            // The pair's first element becomes the license duration and the second
                            // the playback duration, so (3600000, 7200000) gives those two values
                            // in order.
                            val remainingLicenseDurationMs = (durations.first as Number).toLong()
                            val remainingPlaybackDurationMs = (durations.second as Number).toLong()
                            DrmLicenseInformation(remainingLicenseDurationMs, remainingPlaybackDurationMs)
                        }
                    } catch (exception: DrmSession.DrmSessionException) {
                        // Media3 DRM exceptions are rethrown as the player API's own types, and
                        // only their cause is kept.
                        throw DrmSessionException(exception.cause)
                    } catch (exception2: com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException) {
                        throw UnsupportedDrmException(exception2.cause)
                    }
                }
            }
        }
    }
}
