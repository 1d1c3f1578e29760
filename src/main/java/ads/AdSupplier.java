package ads;

/**
 * Supplies the ad player's callbacks (the set a ForwardingPlayer holds) to the quartile tracker
 * and the ad reporter, read anew on each call.
 */
public interface AdSupplier extends ln.a_2<Object> {
}
