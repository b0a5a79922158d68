// Stand-in for a Compose state holder made without arguments that the code names ScrollOffsetState
// (DefaultValueFactory case 27; which holder it is is unidentified), kept as data.
package unnamed;

public final class ScrollOffsetState {
}
