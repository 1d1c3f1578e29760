/** Stand-in for Guava's MoreObjects.ToStringHelper.ValueHolder (private in Guava): a list node with name f, value s and next A. */
package oe;

public final class d_2 {
    public Object f;
    public Object s;
    public Object A;

    public d_2(Object name) {
        this.f = name;
    }
}
