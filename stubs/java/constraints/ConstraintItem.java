// Stand-in for the push SDK's constraint occurrence entity under its release-build name.
package constraints;

public class ConstraintItem {
    public int id;
    public String parentConstraintId;
    public long timeStamp;
}
