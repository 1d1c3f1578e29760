/** Stand-in for Glide's DecodePath (com.bumptech.glide.load.engine.DecodePath) under its release-build name: the served class itself. */
package c5;

import androidx.core.util.Pools;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

public class n_2 extends com.bumptech.glide.load.engine.DecodePath {
    public n_2(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, ResourceTranscoder transcoder,
            Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
