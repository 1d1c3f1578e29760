// Stand-in for the push SDK's frequency constraint entity under its release-build name: the columns ResourceHolder reads.
package constraints;

public class Constraint {
    public int id;
    public String constraintId;
    public int count;
    public long range;
}
