/*
 * A subtitle output buffer bound to the owner passed at construction; its h() override calls that
 * owner's a() with this buffer.
 */
package subtitle2;

import androidx.core.view.inputmethod.a_2;
import com.bitmovin.media3.decoder.DecoderOutputBuffer;
import com.bitmovin.media3.extractor.text.SubtitleOutputBuffer;

public final class OwnedSubtitleOutputBuffer extends SubtitleOutputBuffer {

  public final DecoderOutputBuffer.Owner owner;

  public OwnedSubtitleOutputBuffer(a_2 owner) {
    this.owner = owner;
  }

  // Hands this buffer back to its owner on release.
  @Override
  public final void h() {
    owner.a(this);
  }
}
