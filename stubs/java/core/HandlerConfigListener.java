/**
 * Stand-in for react-native-gesture-handler's GestureHandlerInteractionController (renamed here
 * core.HandlerConfigListener): the type of a handler's relation holder. The app's copy of the
 * library's interaction manager implements it and calls none of its members.
 */
package core;

public interface HandlerConfigListener {
}
