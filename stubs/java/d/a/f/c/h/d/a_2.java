// Stand-in for the game engine's texture atlas source: width e(), height d(), place f(x) and g(y).
package d.a.f.c.h.d;

public interface a_2 {
    int e();

    int d();

    void f(int x);

    void g(int y);
}
