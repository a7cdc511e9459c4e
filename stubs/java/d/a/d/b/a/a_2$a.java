// Stand-in for the game engine's populate scene callback: its service (this$0).
package d.a.d.b.a;

public class a_2$a implements d.a.g.c_2 {
    public final a_2 this$0;

    public a_2$a(a_2 owner) {
        this.this$0 = owner;
    }
}
