// Stand-in for the action bar as the app names it, over appcompat's: c(true) shows the up button.
package b.b.c;

import androidx.appcompat.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void c(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
