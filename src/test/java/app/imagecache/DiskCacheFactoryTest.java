/*
 * Checks that InternalDiskCacheFactory creates an image_manager_disk_cache directory under the app
 * cache directory and returns a cache that stores entries there. It also checks that the factory
 * returns null when a plain file holds that path, and that MemorySizeCalculator's multiplier drops
 * to zero on a low-RAM device.
 */
package app.imagecache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import com.bumptech.glide.signature.ObjectKey;
import diskcache.DiskCacheWrapper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The disk cache factory makes its directory and caches there; the memory multiplier. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheFactoryTest {

    @Test
    public void internalFactoryMakesItsDirectoryAndTheCacheStoresFilesThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        // The directory must not exist yet, so the next check proves the factory made it.
        assertTrue(!dir.exists());
        DiskCacheWrapper cache = new InternalDiskCacheFactory(context).createDiskCache();
        assertTrue(dir.isDirectory());

        ObjectKey key = new ObjectKey("poster.jpg");
        byte[] bytes = "image bytes".getBytes(StandardCharsets.UTF_8);
        // The writer receives the target file and reports success by returning true, or false if
        // writing throws.
        cache.put(key, file -> {
            try { Files.write(file.toPath(), bytes); return true; } catch (Exception e) { return false; }
        });
        File cached = cache.get(key);
        // The cached file sits directly in the factory's directory and holds exactly the written
        // bytes, while an unknown key gives null.
        assertEquals(dir, cached.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(cached.toPath()));
        assertNull(cache.get(new ObjectKey("other.jpg")));
    }

    @Test
    public void noDiskCacheWhenTheDirectoryCannotBeMade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a plain file where the directory should be
        Files.write(new File(context.getCacheDir(), "image_manager_disk_cache").toPath(), new byte[1]);
        assertNull(new InternalDiskCacheFactory(context).createDiskCache());
    }

    @Test
    public void memoryMultiplierIsOneFromApi26AndZeroOnLowRamDevices() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1.0f, new MemorySizeCalculator(context).memoryMultiplier, 0f);
        // The Robolectric shadow sets the low-RAM flag that a newly built calculator reads,
        // turning the multiplier from 1 to 0.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0.0f, new MemorySizeCalculator(context).memoryMultiplier, 0f);
    }
}
