// Stand-in for com.google.maps.android.compose.GoogleMapKt.GoogleMap (maps-compose) under the name some callers use: a placeholder map view holding its content (markers).
package unnamed;

public final class ScreenComposables {
    private ScreenComposables() {
    }

    public static void mapView(Object modifier, MapCameraState cameraState, Object contentDescription, MapUiOptions properties, MapDisplaySettings uiSettings,
            Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object content, Composer composer,
            int changed, int changed1, int defaults) {
        // cameraState, properties and uiSettings are ignored, where maps-compose's GoogleMap
        // applies them to the map.
        UiNode map = new UiNode(UiNode.BOX);
        map.modifier = modifier;
        map.description = "map";
        composer.emitContainer(map, () -> Slots.invoke(content, composer, null));
    }
}
