/** Stand-in for the push SDK's renamed JsonSerializable: an object that gives its JSON value (a). */
package zl;

public interface f_2 {
    h_2 a();
}
