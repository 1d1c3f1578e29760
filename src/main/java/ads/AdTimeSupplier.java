package ads;

/**
 * Supplies a time of the ad player in seconds (its current time or its duration) to the quartile
 * tracker, read anew on each call.
 */
public interface AdTimeSupplier extends ln.a_2<Object> {
}
