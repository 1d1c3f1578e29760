package app.loader;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image loader's load data fetches a loopback URL; equal URLs share one cached model. */
@RunWith(RobolectricTestRunner.class)
public class HttpGlideUrlLoaderTest {
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
    @Rule
    public final Loopback loopback = new Loopback();

    @Before
    public void start() throws IOException {
        loopback.handler = path -> path.equals("/img.png") ? IMAGE : null;
    }

    private static Object load(g5.s_2 data) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream stream) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    stream.transferTo(out);
                    result.set(out.toByteArray());
                } catch (IOException e) {
                    result.set(e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.set(e);
            }
        });
        data.fetcher.cleanup();
        return result.get();
    }

    @Test
    public void loadsTheUrlAndReusesTheCachedModel() throws Exception {
        HttpGlideUrlLoader loader = new HttpGlideUrlLoader(new kh.c(10));
        g5.k_2 first = new g5.k_2(loopback.base + "/img.png");
        g5.s_2 data = loader.a(first, 10, 10, new a5.k_2());
        assertSame(first, data.sourceKey);
        assertArrayEquals(IMAGE, (byte[]) load(data));

        // an equal URL made later loads through the first, cached model
        g5.k_2 again = new g5.k_2(loopback.base + "/img.png");
        assertNotSame(first, again);
        assertSame(first, loader.a(again, 10, 10, new a5.k_2()).sourceKey);
        assertTrue(loader.handles(again));

        Object missing = load(new HttpGlideUrlLoader(null).a(new g5.k_2(loopback.base + "/none.png"), 1, 1, new a5.k_2()));
        assertEquals(404, ((HttpException) missing).getStatusCode());
        assertEquals(2500, new a5.k_2().b(HttpGlideUrlLoader.TIMEOUT));
    }
}
