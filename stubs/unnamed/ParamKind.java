// Stand-in for the kind of a route argument in androidx.navigation's route builder (a path segment or a query parameter).
package unnamed;

public enum ParamKind {
    PATH,
    QUERY
}
