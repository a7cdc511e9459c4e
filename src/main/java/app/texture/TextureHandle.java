/*
 * Pairs a texture with a region, calls j() on the texture when built, and releases the texture
 * through the manager that owns it.
 */
package app.texture;

import d.a.f.c.d_2;
import d.a.f.c.e;

public class TextureHandle {
    // Fields
    public d.a.f.c.h.c.a_2 texture;

    public d.a.f.c.j.a_2 region;

    // Methods

    // Unloads the texture through its texture manager.
    public void release(){
        // Locking the manager makes the membership checks and edits one step for other code that
        // locks it. Both fields are null afterwards, so a second call throws NullPointerException.
        this.region = null;
        d_2 atlas = this.texture;
        e manager = atlas.a;
        synchronized (manager) {
            if (manager.a.contains(atlas)) {
                if (manager.c.contains(atlas)) {
                    manager.e.add(atlas);
                } else if (manager.d_4.remove(atlas)) {
                    manager.a.remove(atlas);
                }
            }
        }
        this.texture = null;
    }


    // Constructors

    public TextureHandle(d.a.f.c.j.a_2 region, d.a.f.c.h.c.a_2 texture){
        this.texture = texture;
        this.region = region;
        texture.j();
    }
}
