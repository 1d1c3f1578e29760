/*
 * Unchecked error naming a missing attribute. Its message is the fixed prefix followed by the
 * name. Equality and hashing rest on the attribute string alone, so two instances for the same
 * name are equal.
 */
package com.bitmovin.player.core.hls;

import app.text.TextHelpers;

public final class MissingAttributeException extends IllegalStateException {
    public final String attribute;

    public MissingAttributeException(String attribute) {
        // String.concat throws NullPointerException for a null attribute, so the name must be
        // non-null.
        super("Missing required attribute ".concat(attribute));
        this.attribute = attribute;
    }

    public String toString() {
        return TextHelpers.appendStringAndChar(new StringBuilder("MissingAttributeException(attribute="), this.attribute, ')');
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingAttributeException)) {
            return false;
        }
        if (!ci.c.g(this.attribute, ((MissingAttributeException) other).attribute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.attribute.hashCode();
    }
}
