package functions;

/**
 * Stand-in for Guava's Function (the mapper type that the media library takes) under the renamed
 * name functions.Mapper: extends the real interface.
 */
public interface Mapper<F, T> extends com.google.common.base.Function<F, T> {
}
