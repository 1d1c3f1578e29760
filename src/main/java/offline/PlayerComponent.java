/*
 * Tests whether a saved entry's request appears in a list. The list holds either requests (kind 0)
 * or entries whose requests are taken (kind 1). An empty list matches nothing.
 */
package offline;

import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.q1.h_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The predicate by which OfflineDownloadTask removes saved track entries: true for an entry whose request is
 * one of the given ones (kind 0: the requests themselves; kind 1: the requests of the given track
 * entries). Requests match when they are of one type and compare equal.
 */
public final class PlayerComponent implements Function1<h_2, Boolean> {
    public final List<?> list;
    public final int kind;

    public PlayerComponent(List<?> list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Boolean invoke(h_2 entry) {
        for (Object item : list) {
            // Any kind other than 1 treats the list items as requests themselves.
            e_2 request = kind == 1 ? ((h_2) item).a : (e_2) item;
            // The class check comes first, so compareTo is only called between requests of the
            // same class. A DashStreamKey and an HlsStreamKey never match and never get compared.
            if (request.getClass() == entry.a.getClass() && ((Comparable<Object>) request).compareTo(entry.a) == 0) {
                return true;
            }
        }
        return false;
    }
}
