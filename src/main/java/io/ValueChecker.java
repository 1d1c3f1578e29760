/*
 * Callbacks to visit a field value, skip a field, or test a registry.
 */
package io;

import ho.g_2;

import app.serialization.f1_2;

public interface ValueChecker {

    void visit(g_2 descriptor, int index, go.c serializer, Object value);

    void skipField(g_2 descriptor);

    boolean accepts(f1_2 registry);

}
