// Stand-in for the game engine's create resources callback: its service (this$0) and the next step (val$b).
package d.a.d.b.a;

public class a_2$c implements d.a.g.a_2 {
    public final a_2 this$0;
    public final d.a.g.b_2 val$b;

    public a_2$c(a_2 owner, d.a.g.b_2 next) {
        this.this$0 = owner;
        this.val$b = next;
    }
}
