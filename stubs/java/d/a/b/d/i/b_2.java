// Stand-in for the game engine's resolution policy.
package d.a.b.d.i;

public abstract class b_2 {
}
