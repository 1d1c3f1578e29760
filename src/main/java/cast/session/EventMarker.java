/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package cast.session;

public interface EventMarker {}
