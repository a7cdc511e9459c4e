// Stand-in for the activity base as the app names it: the real AppCompatActivity, o() its action bar.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
    public a o() {
        return new a(getSupportActionBar());
    }
}
