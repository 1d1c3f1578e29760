package ioutil;

/** The same supplier concept under the second name that BooleanSupplier and TaggedSupplier use. */
public interface ObjectSupplier extends Supplier {
}
