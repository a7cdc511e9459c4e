/*
 * Loads an image from the app's assets into a new texture of the given width and height and wraps
 * the two in a TextureHandle. The image is first read only for its bounds, and those bounds size
 * the asset source and the region. The source is added to the texture only when it fits; otherwise
 * the call throws.
 */
package app.texture;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import app.config.ScreenSetup;

import d.a.f.c.f;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureFactory {
    public static TextureHandle createFromAsset(String path, int width, int height){
        d.a.f.c.h.c.a_2 texture = new d.a.f.c.h.c.a_2(ScreenSetup.engine.c_4.m, width, height, d.a.f.c.i.a_2.values()[0], f.k);

        AssetManager assets = ScreenSetup.context.getAssets();

        // path is relative to the prefix held in b_2.a.
        String assetPath = d.a.f.c.h.c.b_2.a + path;

        BitmapFactory.Options bounds = new BitmapFactory.Options();

        // Only the size is decoded: outWidth and outHeight are filled in without allocating a
        // bitmap.
        bounds.inJustDecodeBounds = true;

        InputStream in = null;
        try {
            in = assets.open(assetPath);
            try {
                byte[] out = c.d.b.b.a_2.f(c.d.b.b.a_2.t(in), c.d.b.b.a_2.b_4);
                BitmapFactory.decodeByteArray(out, 0, out.length, bounds);
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                c.d.b.b.a_2.c(in);
            }
        } catch(IOException e) {
            d.a.h.e.a_2.c("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
        } finally {
            c.d.b.b.a_2.c(in);
        }

        d.a.f.c.h.d.a_2 source = new d.a.f.c.h.c.c.a_2(assets, assetPath, 0, 0, bounds.outWidth, bounds.outHeight);

        d.a.f.c.j.b_2 textureRegion = new d.a.f.c.j.b_2(texture, 0f, 0f, source.e(), source.d(), false);
        // For example, if source.e() is 600 and texture.g is 512, IllegalArgumentException is
        // thrown and nothing is added to the texture.
        if (source.e() <= texture.g && source.d() <= texture.h) {
            source.f(0);

            source.g(0);
            texture.i.add(source);

            texture.e = true;
            return new TextureHandle(textureRegion, texture);
        } else {
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
        }
    }
}
