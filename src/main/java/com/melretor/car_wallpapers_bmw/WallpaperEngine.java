package com.melretor.car_wallpapers_bmw;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The wallpaper engine: a created surface builds the game, and the engine ticks only while the
 * wallpaper is visible.
 */
public class WallpaperEngine extends WallpaperService.Engine
{
    public final MyWallpaperService service;

    public WallpaperEngine(MyWallpaperService service)
    {
        // Engine is an inner class of WallpaperService, so it needs the outer instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder)
    {
        super.onSurfaceCreated(holder);
        service.i(new d.a.f.d.c_2());
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        if (visible) {
            service.c_4.start();
        } else {
            service.c_4.stop();
        }
    }

    @Override
    public void onDestroy()
    {
        // Stops ticking before teardown, even if no visibility change to false came first.
        service.c_4.stop();
        super.onDestroy();
    }
}
