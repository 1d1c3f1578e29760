// Stand-in for Kotlin's KClass under a release-build name, as the serializers module builder keys on it.
package reflect;

public interface ClassToken {
}
