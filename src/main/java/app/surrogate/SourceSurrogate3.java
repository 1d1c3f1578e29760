/*
 * Keeps a source's URL in one of four slots chosen by its SourceType, plus an options container,
 * and writes them to a serializer output. The public constructor fills at most one URL slot and
 * copies the start offset, the timeline reference and the poster persistence into a fresh
 * container. The static write emits a URL slot only when it is non-null, and the options only when
 * they differ from a default container. The mask constructor reverses this by defaulting whatever
 * was not read.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.SourceOptionsContainerSerializer;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.google.android.gms.internal.measurement.q4_2;
import ci.Intrinsics;
import io.ValueChecker;
import serializers.StringSerializer;

public abstract class SourceSurrogate3 {
    public String smoothUrl;
    public String progressiveUrl;
    public String hlsUrl;
    public String dashUrl;
    public final SourceOptionsContainer options;

    // Writes the URLs that are set and the options when they differ from the defaults.
    public static final void write(SourceSurrogate3 self, ValueChecker output, jo.f1_2 serialDesc) {
        String originalSmoothUrl = self.smoothUrl;
        if (originalSmoothUrl != null) {
            output.visit(serialDesc, 2, StringSerializer.INSTANCE, originalSmoothUrl);
        }
        String originalProgressiveUrl = self.progressiveUrl;
        if (originalProgressiveUrl != null) {
            output.visit(serialDesc, 3, StringSerializer.INSTANCE, originalProgressiveUrl);
        }
        String originalHlsUrl = self.hlsUrl;
        if (originalHlsUrl != null) {
            output.visit(serialDesc, 1, StringSerializer.INSTANCE, originalHlsUrl);
        }
        String originalDashUrl = self.dashUrl;
        if (originalDashUrl != null) {
            output.visit(serialDesc, 0, StringSerializer.INSTANCE, originalDashUrl);
        }
        // A new container is built as the reference default, and the options are written only when
        // they are not equal to it, so an untouched container is left out of the output.
        SourceOptionsContainer defaultSourceOptions = new SourceOptionsContainer();
        SourceOptionsContainer sourceOptions = self.options;
        if (!Intrinsics.areEqual(sourceOptions, defaultSourceOptions)) {
            ((q4_2) output).E(serialDesc, 4, SourceOptionsContainerSerializer.INSTANCE, sourceOptions);
        }
    }

    public SourceSurrogate3(String url, SourceType type, String poster, boolean persistentPoster, SourceOptions options) {
        this.options = new SourceOptionsContainer();

        // A null type, or any type outside these four cases, leaves every URL slot null.
        if (type != null) {
            switch (type) {
                case Smooth: {
                    this.smoothUrl = url;
                    break;
                }
                case Progressive: {
                    this.progressiveUrl = url;
                    break;
                }
                case Hls: {
                    this.hlsUrl = url;
                    break;
                }
                case Dash: {
                    this.dashUrl = url;
                    break;
                }
            }
        }

        // The poster string itself is not stored; whether it is present only decides whether
        // persistentPoster is copied.
        if (poster != null) {
            this.options.persistentPoster = persistentPoster;
        }

        // Only startOffset and timelineReferencePoint are taken from the SourceOptions, and
        // timelineReferencePoint lands in startOffsetTimelineReference.
        if (options != null) {
            this.options.startOffset = options.startOffset;
            this.options.startOffsetTimelineReference = options.timelineReferencePoint;
        }
    }

    // Deserialization constructor: fields whose bit is missing from presenceMask get their defaults.
    public SourceSurrogate3(int presenceMask, String dashUrl, String hlsUrl, String smoothUrl, String progressiveUrl, SourceOptionsContainer options) {
        // Bits 0 to 3 follow the same field indexes used in write, so a URL written at index 1
        // comes back as hlsUrl.
        if ((presenceMask & 4) == 0) this.smoothUrl = null; else this.smoothUrl = smoothUrl;
        if ((presenceMask & 8) == 0) this.progressiveUrl = null; else this.progressiveUrl = progressiveUrl;
        if ((presenceMask & 2) == 0) this.hlsUrl = null; else this.hlsUrl = hlsUrl;
        if ((presenceMask & 1) == 0) this.dashUrl = null; else this.dashUrl = dashUrl;

        // Without bit 4 a fresh default container is used, matching what write leaves out. For
        // example, mask 2 restores only hlsUrl plus a default container.
        if ((presenceMask & 16) == 0) {
            this.options = new SourceOptionsContainer();
        } else {
            this.options = options;
        }
    }
}
