/**
 * Stand-in for the push SDK's JSON object under another of its renamed names: a thin alias of
 * jsondata.JsonMap (app.config.ParseErrorMessage prints it in its message).
 */
package json;

import java.util.Map;

public class JsonMap extends jsondata.JsonMap {
    public JsonMap(Map<String, ?> values) {
        super(values);
    }
}
