/*
 * Pairs a model class with the n_2 factory stored for it, both fixed at construction.
 */
package app.converter;

import a5.n_2;

public final class ModelLoaderEntry {
    public final Class modelClass;
    public final n_2 loaderFactory;

    public ModelLoaderEntry(Class cls, n_2 modelLoaderFactory) {
        this.modelClass = cls;
        this.loaderFactory = modelLoaderFactory;
    }
}
