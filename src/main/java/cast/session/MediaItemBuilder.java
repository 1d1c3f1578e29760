/*
 * Mutable holder for one media item's fields, tied to a content id at construction; index starts
 * at -1.
 */
package cast.session;

import java.util.List;

public final class MediaItemBuilder {
    public final String contentId;
    public String url;
    public CommandData details;
    public String name;
    public String subtitle;
    public List tracks;
    public int index = -1;

    public MediaItemBuilder(String contentId) {
        this.contentId = contentId;
    }
}
