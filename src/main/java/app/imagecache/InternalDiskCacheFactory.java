/*
 * Disk cache factory whose config is built from the given context and the name
 * image_manager_disk_cache; directory creation and the size cap come from the base class.
 */
package app.imagecache;

import android.content.Context;

import com.google.android.gms.internal.measurement.x4_2;

public final class InternalDiskCacheFactory extends BaseDiskCacheFactory{
    public InternalDiskCacheFactory(Context context){
        super(new x4_2(context, "image_manager_disk_cache", 7));
    }
}
