/** Stand-in for Glide's HttpUrlFetcher under its release-build name: the served class. */
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.model.GlideUrl;

public class l_2 extends HttpUrlFetcher {
    public l_2(GlideUrl url, int timeout) {
        super(url, timeout);
    }
}
