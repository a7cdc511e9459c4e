/*
 * Runs a 15-image slideshow that cross-fades from the shown sprite to a newly loaded one. The
 * constructor reads the fill mode and calls initialize, which reads the orientation and show time,
 * then adds a task to a list reached through ScreenSetup.engine. That task releases old sprites,
 * loads the image before imageIndex as the shown one, and starts loading imageIndex. Each r call
 * either advances the fade, moving the incoming sprite and texture into the shown fields when it
 * completes, or, once nextSwitchTime passes, advances imageIndex and loads the next image.
 * AppPreferences.init must run before construction.
 */
package app.wallpaper;

import static app.config.AppPreferences.*;

import android.opengl.GLES20;

import app.config.ScreenSetup;
import app.texture.AssetTextureFactory;
import app.texture.TextureHandle;

public class SlideshowScene extends d.a.c.c.b_2
{
    /**
     * Number of the asset image being faded in or loaded next, kept between 1 and 15.
     */
    public int imageIndex = 1;
    public d.a.c.a_2 layer;

    public TextureHandle shownImage;
    public d.a.c.e.a_2 shownSprite;

    public TextureHandle loadingImage;
    public d.a.c.e.a_2 fadingSprite;
    public boolean fading;
    /**
     * Pixel size of the last loaded asset image, set along with the folder choice; applyFilling
     * reads them, so they must be set before it sizes a sprite.
     */
    public int width;
    public int height;
    public String orientation;
    public String fillingMode;
    public long showTimeMillis;
    /**
     * Absolute time in milliseconds after which r loads the next image.
     */
    public long nextSwitchTime;
    public long frameTime;

    public SlideshowScene()
    {
        layer = new d.a.c.a_2(0, 0);
        f(layer);

        // Must be set before initialize, because applyFilling, called from the queued task and
        // from loadNextImage, compares it with stretch and crop.
        fillingMode = getStringOption("filling_options");
        applyFilling(shownSprite);
        applyFilling(fadingSprite);

        initialize();
    }

    @Override
    public void r(float pSecondsElapsed)
    {
        frameTime = System.currentTimeMillis();
        if(fading)
        {
            // Each frame passes the current level plus 0.02 to v; once the level read back reaches
            // 1, the incoming sprite takes over.
            fadingSprite.v(fadingSprite.g.d + 0.02f);
            if(fadingSprite.g.d >= 1)
            {
                // The old sprite and texture are released before their fields are overwritten,
                // since afterwards nothing here refers to them.
                releaseShownSprite();

                shownSprite = fadingSprite;
                shownImage = loadingImage;
                // Pins the level at exactly 1, since repeated 0.02 steps can land slightly above
                // it.
                shownSprite.v(1);
                fadingSprite = null;
                fading = false;
            }
        }else{
            if (frameTime > nextSwitchTime)
            {
                // showTimeMillis must be non-zero here. Example: with 5000 ms per image and a
                // frame 12000 ms past nextSwitchTime, the long division gives 2, so two images are
                // skipped ahead.
                int shownCount = Math.round((frameTime - nextSwitchTime) / showTimeMillis);
                if(shownCount > 1)
                {
                    imageIndex += shownCount;
                    if(imageIndex > 15)
                    {
                        // Example: at index 14 with shownCount 3 the sum is 17, so the index
                        // becomes 3 % 15 = 3.
                        imageIndex = shownCount % 15;
                    }
                }else{
                    imageIndex++;
                }
                if(imageIndex > 15 || imageIndex < 1)
                {
                    imageIndex = 1;
                }
                // Scheduled from the current frame, not from the missed time, so a late frame does
                // not trigger back-to-back switches.
                nextSwitchTime = frameTime + showTimeMillis;
                loadNextImage();
            }
        }

        super.r(pSecondsElapsed);
    }

    public void initialize()
    {
        orientation = getStringOption("orientation_options");

        resetShowTime();

        imageIndex = 1;

        Runnable updateTask = new Runnable() {

            @Override
            public void run() {
                releaseShownSprite();

                // Drops any fade still in progress, together with its texture, before rebuilding
                // from scratch.
                if(fadingSprite != null)
                {
                    if(fadingSprite.e!= null)
                    {
                        fadingSprite.e.h(fadingSprite);
                    }
                    fadingSprite.g();
                    fadingSprite = null;
                    loadingImage.release();
                    loadingImage = null;
                }

                String folder;
                if(orientation.equals("horizontal"))
                {
                    width = 1024;
                    height = 576;
                    folder ="1";
                }else{
                    width = 576;
                    height = 1024;
                    folder ="2";
                }
                // The shown image is the one before imageIndex, wrapping 1 back to 15, so after
                // initialize image 15 is shown while image 1 fades in.
                int lastLoadedIndex = imageIndex == 1 ? 15 : imageIndex -1;
                shownImage = AssetTextureFactory.createFromAsset( folder + "/" + lastLoadedIndex + ".jpg", width, height);
                shownImage.texture.j();

                shownSprite = new SlideSprite(SlideshowScene.this, halfGameWidth, halfGameHeight, shownImage.region, ScreenSetup.engine.c_4.l);
                layer.f(shownSprite);
                applyFilling(shownSprite);

                loadNextImage();
            }
        };



        // The task is not run here but added to updates.b; a null engine ends with an Error.
        d.a.b.a_2 engine = ScreenSetup.engine.c_4;
        if (engine == null)
            throw new Error("MainSettings 87: CAN NOT RUN ON UPDATE THREAD! (the getEngine() method returned null)");
        d.a.b.c.e.a_2 updates = engine.h;
        // Locking on updates keeps this add from interleaving with other code that synchronizes on
        // the same object.
        synchronized (updates){
            updates.b.add(updateTask);
        }
    }

    public void resetShowTime()
    {
        // For example, a show_time of 5 gives 5000 ms.
        showTimeMillis = intOptions.get("show_time") * 1000L;
        nextSwitchTime = System.currentTimeMillis() + showTimeMillis;
    }

    public final void releaseShownSprite()
    {
        if(shownSprite != null) {
            if(shownSprite.e != null)
            {
                shownSprite.e.h(shownSprite);
            }
            shownSprite.g();
            shownSprite = null;
            // shownImage is released together with its sprite, so both fields must be set or null
            // together.
            shownImage.release();
            shownImage = null;
        }
    }

    public final void loadNextImage()
    {
        String folder;
        if(orientation.equals("horizontal"))
        {
            width = 1024;
            height = 576;
            folder ="1";
        }else{
            width = 576;
            height = 1024;
            folder ="2";
        }
        loadingImage = AssetTextureFactory.createFromAsset( folder + "/" + imageIndex + ".jpg", width, height);
        loadingImage.texture.j();

        // This anonymous sprite repeats the SlideSprite override of u, but keeps no owner.
        fadingSprite = new d.a.c.e.a_2(halfGameWidth, halfGameHeight, loadingImage.region, ScreenSetup.engine.c_4.l) {
            @Override
            public void u(d.a.f.d.c_2 pGLState, d.a.b.b.a_2 pCamera)
            {
                super.u(pGLState, pCamera);
                pGLState.a();
            }

        };
        layer.f(fadingSprite);

        // Alpha blending for the fade-in
        fadingSprite.M = GLES20.GL_SRC_ALPHA;
        fadingSprite.N = GLES20.GL_ONE_MINUS_SRC_ALPHA;
        applyFilling(fadingSprite);
        // The fade starts from 0, and setting fading makes r step it up on each frame instead of
        // checking the timer.
        fadingSprite.v(0);
        fading = true;
    }

    public final void applyFilling(d.a.c.e.a_2 sprite)
    {
        if(sprite == null) return;

        // stretch sizes the sprite to the game size exactly, ignoring aspect; crop keeps the
        // aspect ratio and covers the game size; any other mode leaves the size unchanged.
        if(fillingMode.equals("stretch")) {
            sprite.x(gameWidth, gameHeight);
        }
        else if (fillingMode.equals("crop")) {
            float imageWidth = width;
            float imageHeight = height;

            float newW = gameWidth;
            float newH = gameHeight;
            float originRatio = imageWidth / imageHeight;

            // Example: a 1024x576 image on a 1080x1920 game takes the landscape branch, giving
            // 1920 * 1.778 = 3413 by 1920, which already covers both sides.
            if(imageHeight > imageWidth)  /*is portrait*/
            {
                newH = gameWidth / originRatio;
                newW = gameWidth;
            } else /*is landscape*/
            {
                newW = gameHeight * originRatio;
                newH = gameHeight;
            }

            // Either branch can leave one side short of the game area; these checks grow the
            // sprite, at the same ratio, until both sides cover it.
            if(newH < gameHeight)
            {
                newH = gameHeight;
                newW = gameHeight * originRatio;
            }
            if(newW < gameWidth)
            {
                newW = gameWidth;
                newH = gameWidth / originRatio;
            }
            sprite.x(newW, newH);
        }
    }
}
