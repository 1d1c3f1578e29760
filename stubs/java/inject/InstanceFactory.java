package inject;

/**
 * Stand-in for Dagger's Factory under the renamed name that some factories implement: hands on to
 * dagger.internal.Factory.
 */
public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
