// Stand-in for androidx.navigation.CollectionNavType (a route argument holding a collection) under the name some callers use.
package unnamed;

public abstract class CollectionParamType extends ParamType {
}
