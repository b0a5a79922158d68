// Stand-in for androidx.navigation.NavType (the type of a route argument) under the name some callers use.
package unnamed;

public abstract class ParamType {
}
