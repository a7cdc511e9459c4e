/*
 * Holds a MainActivity in a final field, so it can be passed where an ActivityProvider is
 * expected.
 */
package app.wallpaper;

import app.dialog.ActivityProvider;
import com.melretor.car_wallpapers_bmw.MainActivity;

public class ActivityHolder implements ActivityProvider {

    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
