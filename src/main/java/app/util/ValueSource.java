/*
 * A sources.Source that can also look up an object by an int index.
 */
package app.util;

public interface ValueSource extends sources.Source{
    public abstract Object get(int index);
}
