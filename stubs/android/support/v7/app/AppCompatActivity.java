/*
 * Stand-in for the Android support library's AppCompatActivity (not served by the registries):
 * a platform Activity whose support toolbar becomes the action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
