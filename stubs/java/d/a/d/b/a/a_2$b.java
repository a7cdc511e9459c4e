// Stand-in for the game engine's create scene callback: its service (this$0) and the next step (val$b).
package d.a.d.b.a;

public class a_2$b implements d.a.g.b_2 {
    public final a_2 this$0;
    public final d.a.g.c_2 val$b;

    public a_2$b(a_2 owner, d.a.g.c_2 next) {
        this.this$0 = owner;
        this.val$b = next;
    }
}
