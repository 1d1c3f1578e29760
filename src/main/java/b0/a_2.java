/*
 * Turns one regex match into a key-value pair: group 1 is the key, and the value comes from group
 * 2, or else from group 3.
 */
package b0;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

import zm.h_2;

/**
 * The match-to-pair step of the HLS attribute parser: J0 turns one KEY=VALUE match of the
 * attribute regex into (key, value), a quoted value without its quotes.
 */
public final class a_2 implements Function1<MatchResult, h_2<String, String>> {
    public static final a_2 J0 = new a_2();

    private a_2() {
    }

    @Override
    public h_2<String, String> invoke(MatchResult match) {
        MatchGroup quoted = match.getGroups().get(2);
        MatchGroup plain = match.getGroups().get(3);
        // A present group 2 wins over group 3; when neither group took part in the match, the
        // value falls back to the empty string.
        String value = quoted != null ? quoted.getValue() : plain != null ? plain.getValue() : "";
        return new h_2<>(match.getGroupValues().get(1), value);
    }
}
