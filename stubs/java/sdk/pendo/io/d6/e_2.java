/** Stand-in for the guides SDK's renamed consumer interface (its relocated Rx Consumer). */
package sdk.pendo.io.d6;

public interface e_2 {
    void accept(Object obj);
}
