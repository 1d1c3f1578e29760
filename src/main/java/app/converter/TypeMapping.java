/*
 * Links a source class to a target class through an m_2 converter, all three fixed at
 * construction.
 */
package app.converter;

import a5.m_2;

public final class TypeMapping {
    public final m_2 converter;
    public final Class sourceClass;
    public final Class targetClass;

    public TypeMapping(Class cls, Class cls2, m_2 converter) {
        this.sourceClass = cls;
        this.targetClass = cls2;
        this.converter = converter;
    }
}
