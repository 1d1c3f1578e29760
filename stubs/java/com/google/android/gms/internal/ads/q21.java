package com.google.android.gms.internal.ads;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Stand-in for Dagger's InstanceFactory under the renamed name that the player's dependency graphs
 * use: a Factory that always returns one given instance; hands on to dagger.internal.InstanceFactory.
 */
public final class q21<T> implements Factory<T> {
    private final Factory<T> instance;

    private q21(Factory<T> instance) {
        this.instance = instance;
    }

    /** InstanceFactory.create: the instance must not be null. */
    public static <T> q21<T> a(T instance) {
        return new q21<>(InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return instance.get();
    }
}
