/**
 * Stand-in for react-native-gesture-handler's GestureHandlerEventDataBuilder (renamed here
 * delegate.HandlerDelegate): takes a handler's tag and state when an event is made and writes them
 * into the event's data.
 */
package delegate;

import com.facebook.react.bridge.WritableMap;

import core.ViewState;

public class HandlerDelegate {
    public final int handlerTag;
    public final int state;

    public HandlerDelegate(ViewState handler) {
        this.handlerTag = handler.handlerId;
        this.state = handler.state;
    }

    public void buildEventData(WritableMap map) {
        map.putInt("handlerTag", handlerTag);
        map.putInt("state", state);
    }
}
