/** Stand-in for Glide's GlideUrl (com.bumptech.glide.load.model.GlideUrl) under its release-build name. */
package g5;

import com.bumptech.glide.load.model.GlideUrl;

public class k_2 extends GlideUrl {
    public k_2(String url) {
        super(url);
    }
}
