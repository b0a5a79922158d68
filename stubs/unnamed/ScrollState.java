// Stand-in for a Compose state holder made without arguments that the code names ScrollState (DefaultValueFactory
// case 24; foundation's own ScrollState takes an initial position, so which holder it is is unsure), kept as data.
package unnamed;

public final class ScrollState {
}
