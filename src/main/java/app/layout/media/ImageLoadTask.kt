/*
 * Hands a source string and the target to one of two static helpers, chosen by type; loadImage
 * does nothing unless state is 0 and the target's f flag is false.
 */
package app.layout.media

import android.content.Context
import android.widget.ImageView
import com.urbanairship.android.layout.view.ImageButtonView
import com.urbanairship.android.layout.view.MediaView
import com.urbanairship.android.layout.widget.CropImageView
import java.io.Serializable
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.e0_2

/**
 * loadImage casts payload, host and imageView according to type, so they must match that branch or
 * a ClassCastException is thrown.
 */
class ImageLoadTask(
    val target: a0_2,
    val payload: Serializable,
    val host: Any?,
    val imageView: ImageView,
    val type: Int,
) {

    fun loadImage(state: Int) {
        when (type) {
            0 -> {
                if (state == 0) {
                    if (!target.f) {
                        // For type 0, the string is read from the payload's f field, and host is
                        // used as the Context.
                        val sourceRef = payload as e0_2
                        val context = host as Context
                        ImageButtonView.b(
                            context,
                            imageView as ImageButtonView,
                            target,
                            sourceRef.f as String,
                        )
                    }
                }
            }
            else -> {
                if (state == 0) {
                    if (!target.f) {
                        // Any other type, such as 1, treats the payload itself as the source
                        // string and host as the MediaView.
                        val source = payload as String
                        val mediaView = host as MediaView
                        MediaView.b(
                            mediaView,
                            imageView as CropImageView,
                            target,
                            source,
                        )
                    }
                }
            }
        }
    }
}
