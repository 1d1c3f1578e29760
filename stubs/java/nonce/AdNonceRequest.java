// Stand-in for the PAL SDK's NonceRequest under its release-build name: the request values that GooglePalModule reads.
package nonce;

import app.maps.bridge.MultiCallbackAdapter;

import java.util.Set;

public class AdNonceRequest {
    public final Boolean continuousPlayback;
    public final Boolean iconsSupported;
    public final Integer nonceLengthLimit;
    public final Integer videoHeight;
    public final Integer videoWidth;
    public final Boolean autoPlay;
    public final Boolean muted;
    public final String descriptionUrl;
    public final String omidPartnerName;
    public final String omidPartnerVersion;
    public final String omidVersion;
    public final String playerType;
    public final String playerVersion;
    public final String ppid;
    public final MultiCallbackAdapter signalAdapter;
    public final Boolean skippablesSupported;
    public final Set<?> apiFrameworks;
    public final String sessionId;

    public AdNonceRequest(Boolean continuousPlayback, Boolean iconsSupported, Integer nonceLengthLimit,
            Integer videoHeight, Integer videoWidth, Boolean autoPlay, Boolean muted, String descriptionUrl,
            String omidPartnerName, String omidPartnerVersion, String omidVersion, String playerType,
            String playerVersion, String ppid, MultiCallbackAdapter signalAdapter, Boolean skippablesSupported,
            Set<?> apiFrameworks, String sessionId) {
        this.continuousPlayback = continuousPlayback;
        this.iconsSupported = iconsSupported;
        this.nonceLengthLimit = nonceLengthLimit;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.descriptionUrl = descriptionUrl;
        this.omidPartnerName = omidPartnerName;
        this.omidPartnerVersion = omidPartnerVersion;
        this.omidVersion = omidVersion;
        this.playerType = playerType;
        this.playerVersion = playerVersion;
        this.ppid = ppid;
        this.signalAdapter = signalAdapter;
        this.skippablesSupported = skippablesSupported;
        this.apiFrameworks = apiFrameworks;
        this.sessionId = sessionId;
    }
}
