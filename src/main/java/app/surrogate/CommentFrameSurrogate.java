/*
 * Carries the five strings of a comment frame as a serializable value. It has a public constructor
 * for direct use and a mask constructor for decoding. Equality, hashing and toString each cover
 * all five fields in the same order: language, description, text, id, type.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.CommentFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.CommentFrameSurrogateCompanion;
import app.text.TextHelpers;

@go.i_2
public final class CommentFrameSurrogate {
    public static final CommentFrameSurrogateCompanion Companion = new CommentFrameSurrogateCompanion(0);
    public final String description;
    public final String id;
    public final String language;
    public final String text;
    public final String type;

    /**
     * Arguments come in the same order as the fields are stored and compared.
     */
    public CommentFrameSurrogate(String language, String description, String text, String id, String type) {
        ci.c.r(language, "language");
        ci.c.r(description, "description");
        ci.c.r(text, "text");
        ci.c.r(id, "id");
        ci.c.r(type, "type");
        this.language = language;
        this.description = description;
        this.text = text;
        this.id = id;
        this.type = type;
    }

    public /* synthetic */ CommentFrameSurrogate(int mask, String language, String description, String text, String id, String type) {
        // Mask 31 is binary 11111, one bit per field, so all five must be present. A mask of 15
        // lacks the type bit, 15 & 31 = 15 differs from 31, and construction stops at the throw.
        if (31 != (mask & 31)) {
            CommentFrameSurrogateSerializer.INSTANCE.getClass();
            ci.c.R(mask, 31, CommentFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.language = language;
        this.description = description;
        this.text = text;
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentFrameSurrogate)) {
            return false;
        }
        CommentFrameSurrogate commentFrameSurrogate = (CommentFrameSurrogate) obj;
        return ci.c.g(this.language, commentFrameSurrogate.language) && ci.c.g(this.description, commentFrameSurrogate.description) && ci.c.g(this.text, commentFrameSurrogate.text) && ci.c.g(this.id, commentFrameSurrogate.id) && ci.c.g(this.type, commentFrameSurrogate.type);
    }

    @Override
    public final int hashCode() {
        // Folds from language outward: language's hash times 31 is passed with description and 31
        // to g_2.c, that result is passed on with text, then with id, and type's hash is added
        // last without a further factor.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, androidx.core.app.g_2.c(this.text, androidx.core.app.g_2.c(this.description, this.language.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommentFrameSurrogate(language=");
        sb.append(this.language);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        // Lists every field, e.g. CommentFrameSurrogate(language=en, description=d, text=t, id=i,
        // type=x).
        return TextHelpers.appendStringAndChar(sb, this.type, ')');
    }
}
