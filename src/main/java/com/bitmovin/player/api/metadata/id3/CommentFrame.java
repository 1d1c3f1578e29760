/*
 * ID3 comment frame whose id is always COMM; it holds a language, a short description and the
 * text, all compared null-safely.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Objects;

/** A comment (COMM) frame: its language, short description and text. */
public final class CommentFrame extends Id3Frame {
    public static final String ID = "COMM";

    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super(ID);
        this.language = language;
        this.description = description;
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentFrame)) {
            return false;
        }
        CommentFrame frame = (CommentFrame) other;
        // The constructor always passes ID, so the id check holds for any two comment frames and
        // the result rests on language, description and text.
        return Objects.equals(id, frame.id)
                && Objects.equals(language, frame.language)
                && Objects.equals(description, frame.description)
                && Objects.equals(text, frame.text);
    }

    @Override
    public int hashCode() {
        // 527 is 17·31, so this is a 17-seeded hash that folds in the id and then the three
        // strings with factor 31; null fields add 0.
        int result = 527 + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(language);
        result = 31 * result + Objects.hashCode(description);
        result = 31 * result + Objects.hashCode(text);
        return result;
    }

    @Override
    public String toString() {
        return id + ": language=" + language + ", description=" + description + ", text=" + text;
    }
}
