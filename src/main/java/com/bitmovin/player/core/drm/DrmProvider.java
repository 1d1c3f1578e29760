/*
 * Supplies MediaDrm instances for a DRM scheme UUID to the media3 player, applying a Widevine
 * preferred security level when the config carries one. Problems are softened: an unsupported
 * scheme yields a dummy MediaDrm and a rejected security level becomes a warning. In both cases
 * acquisition still returns an object.
 */
package com.bitmovin.player.core.drm;

import androidx.annotation.RequiresApi;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.drm.DummyExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.FrameworkMediaDrm;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.core.callbacks.DeficiencyService;

import java.util.UUID;

import ci.Intrinsics;

@RequiresApi(18)
public final class DrmProvider implements ExoMediaDrm.Provider {
    public final DeficiencyService deficiencyService;
    /**
     * May be null or a non-Widevine config; in either case no property is set.
     */
    public final DrmConfig drmConfig;

    public DrmProvider(DeficiencyService deficiencyService, DrmConfig drmConfig) {

        Intrinsics.checkNotNullParameter(deficiencyService, "deficiencyService");
        this.deficiencyService = deficiencyService;
        this.drmConfig = drmConfig;
    }

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            try {

                FrameworkMediaDrm mediaDrm;
                // newInstance already reports an unsupported scheme or a failing MediaDrm as
                // UnsupportedDrmException.
                mediaDrm = FrameworkMediaDrm.newInstance(uuid);

                DrmConfig config = this.drmConfig;

                if (config instanceof WidevineConfig) {

                    String securityLevel = ((WidevineConfig) config).preferredSecurityLevel;
                    if (securityLevel != null) {

                        try {

                            // The security level is applied right after creation; a failure is
                            // only reported, and the unchanged instance is still returned.
                            mediaDrm.setPropertyString("securityLevel", securityLevel);
                        }
                        catch (Exception e) {
                            deficiencyService.reportWarning(SourceWarningCode.DrmSecurityLevelEnforcementFailed, securityLevel);
                        }
                    }
                }

                return mediaDrm;

            }
            catch (UnsupportedDrmException unused) {

                Log.e("Player", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + '.');
                // The dummy instance lets the caller continue without a working MediaDrm instead
                // of failing.
                return new DummyExoMediaDrm();
            }
        }
        catch (Throwable undeclared) {
            // Any other throwable is rethrown unchanged rather than wrapped; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
