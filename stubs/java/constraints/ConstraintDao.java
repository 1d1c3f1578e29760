// Stand-in for the push SDK's constraint DAO type under its release-build name (ResourceHolder kind 17 implements it).
package constraints;

public interface ConstraintDao {
}
