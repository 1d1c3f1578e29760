/** Stand-in for Glide's ModelLoader.LoadData under its release-build name: the served class. */
package g5;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class s_2 extends ModelLoader.LoadData<InputStream> {
    public s_2(k_2 sourceKey, DataFetcher<InputStream> fetcher) {
        super(sourceKey, fetcher);
    }
}
