/*
 * Holds one decoded ID3 URL link frame as an immutable value: the frame id handed to Id3Frame, a
 * description and a URL. The description and URL are public final fields that also have getters.
 * Equality, hashing and the text form are all built from exactly these three values.
 */
package com.bitmovin.player.api.metadata.id3;

import java.util.Objects;

/** A URL link (W...) frame: its description and URL. */
public final class UrlLinkFrame extends Id3Frame {
    public final String description;
    public final String url;

    public UrlLinkFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this test also rejects every other frame type, and Objects.equals
        // lets any of the three values be null.
        if (!(other instanceof UrlLinkFrame)) {
            return false;
        }
        UrlLinkFrame frame = (UrlLinkFrame) other;
        return Objects.equals(id, frame.id)
                && Objects.equals(description, frame.description)
                && Objects.equals(url, frame.url);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode turns a null value into 0, and the fields are the ones equals compares,
        // so equal frames hash equal.
        int result = 527 + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(description);
        result = 31 * result + Objects.hashCode(url);
        return result;
    }

    @Override
    public String toString() {
        // For example, id WXXX, description d and url u give "WXXX: description=d, url=u".
        return id + ": description=" + description + ", url=" + url;
    }
}
