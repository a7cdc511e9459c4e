// Stand-in for the game engine's vertex buffer manager; without GL it holds nothing.
package d.a.f.e;

public class d_2 {
}
