// Stand-in for androidx.navigation.serialization.RouteBuilder under the name some callers use: the route pattern of a
// serializable route class, its path and query parts kept as text.
package unnamed;

public final class RouteBuilder {
    public Object serializer;
    public Object path;
    public String query = "";

    public void addQuery(String name, String value) {
        query += (query.isEmpty() ? "?" : "&") + name + "=" + value;
    }
}
