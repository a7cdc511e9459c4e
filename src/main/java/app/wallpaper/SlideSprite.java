/*
 * A sprite that keeps a reference to its owning slideshow scene and, after the inherited u call,
 * also calls a on the state passed in.
 */
package app.wallpaper;

import d.a.f.e.d_2;

public class SlideSprite extends d.a.c.e.a_2
{
    public final SlideshowScene owner;

    public SlideSprite(SlideshowScene scene, float px, float py, d.a.f.c.j.a_2 pTextureRegion, d_2 pShaderProgram)
    {
        super(px, py, pTextureRegion, pShaderProgram);
        owner = scene;
    }

    @Override
    public void u(d.a.f.d.c_2 pGLState, d.a.b.b.a_2 pCamera)
    {
        super.u(pGLState, pCamera);
        pGLState.a();
    }
}
