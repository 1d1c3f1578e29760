/*
 * Carries an HTTP response's status code, body stream and a header map whose values are lists of
 * strings, and reports whether the response is declared as JSON. isJsonContent copies the headers
 * with lower-cased names before looking up content-type, so a header sent as Content-Type still
 * matches. equals, hashCode and toString all use all three fields.
 */
package http.model;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import ci.c;

import un.m_2;

import coroutines.c0;

public final class ServerResponse {

    public final int statusCode;
    public final InputStream body;
    public final Map headers;

    public ServerResponse(int statusCode, InputStream body, TreeMap headers) {
        c.r(body, "body");
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    public final boolean isJsonContent() {
        Map headers = this.headers;
        // Header names are compared case-insensitively
        LinkedHashMap lowerCaseHeaders = new LinkedHashMap<>(c0.M(headers.size()));
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            Locale locale = Locale.getDefault();
            String lowerKey = key.toLowerCase(locale);
            // If two names collapse to the same lower-case key, such as Content-Type and
            // content-type, the one iterated last overwrites the other.
            lowerCaseHeaders.put(lowerKey, entry.getValue());
        }
        // With no content-type header the method returns false; otherwise it returns true at the
        // first value that passes the check against application/json.
        List contentTypes = (List) lowerCaseHeaders.get("content-type");
        if (contentTypes != null) {
            for (String str : (List<String>) contentTypes) {
                if (m_2.H(str, "application/json", true)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerResponse)) {
            return false;
        }
        ServerResponse serverResponse = (ServerResponse) obj;
        return this.statusCode == serverResponse.statusCode && c.g(this.body, serverResponse.body)
               && c.g(this.headers, serverResponse.headers);
    }

    @Override
    public final int hashCode() {
        // Computes (statusCode * 31 + body hash) * 31 + headers hash; for status 200 the first
        // term alone is 6200 before the body hash is added.
        return this.headers.hashCode() + ((this.body.hashCode() + (this.statusCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ServerResponse(statusCode=" + this.statusCode + ", body=" + this.body + ", headers=" + this.headers
               + ")";
    }
}
