/**
 * Stand-in for react-native-maps' MapView: a plain view (the Google map itself needs Play services
 * on a device), which is the map's marker drag listener, as the library's view is, and sends each
 * drag to React as the event the library builds: the marker's coordinate, to this view's id.
 */
package com.rnmaps.maps;

import android.widget.FrameLayout;
import app.maps.bridge.MapEventCallback;
import app.maps.bridge.MarkerEventListener;
import app.maps.bridge.QueueHolder;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.android.gms.maps.model.LatLng;
import maps.model.Marker;

public class MapView extends FrameLayout implements MapEventCallback, QueueHolder, MarkerEventListener {
    private final ThemedReactContext context;

    public MapView(ThemedReactContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        pushEvent("onMarkerDragStart", marker);
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        pushEvent("onMarkerDrag", marker);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        pushEvent("onMarkerDragEnd", marker);
    }

    /**
     * Sends only the coordinate, and only to the map; the library's event also has the marker's
     * screen position, and a copy goes to the marker view.
     */
    private void pushEvent(String name, Marker marker) {
        LatLng position = marker.getPosition();
        JavaOnlyMap coordinate = new JavaOnlyMap();
        coordinate.putDouble("latitude", position.latitude);
        coordinate.putDouble("longitude", position.longitude);
        JavaOnlyMap event = new JavaOnlyMap();
        event.putMap("coordinate", coordinate);
        context.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), name, event);
    }
}
