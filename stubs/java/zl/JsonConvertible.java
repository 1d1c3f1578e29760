// Stand-in for the push SDK's JsonSerializable under its release-build name.
package zl;

public interface JsonConvertible {
    JsonItem toJsonItem();
}
