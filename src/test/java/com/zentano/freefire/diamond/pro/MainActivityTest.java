/*
 * Tests MainActivity under Robolectric and holds the helpers that the other app tests import:
 * typing, clicking then draining the main looper, reading text from an activity or dialog, seeding
 * saved status and cutting the network. Tests either work the screen and read the latest dialog or
 * toast, or call the static conversion methods directly.
 */
package com.zentano.freefire.diamond.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is 3,600,000 ms; because it is a long, products such as 33 * HOUR stay in long
     * arithmetic.
     */
    static final long HOUR = 60 * 60 * 1000L;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A screen is either a Dialog or an Activity; anything else fails the cast.
     */
    static View view(Object screen, int id) {
        return screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
    }

    static void click(Object screen, int id) {
        view(screen, id).performClick();
        // Draining the looper lets posted work such as dialogs, toasts and started activities
        // finish before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /**
     * Writes the saved flag, name, count and save time, with the time set ageMillis in the past;
     * with 32 * HOUR - 1000 that is 115,199,000 ms back.
     */
    static void saveStatus(long ageMillis) {
        PrefsHelper.putBoolean(app(), "ok", true);
        PrefsHelper.putString(app(), "hack", "Ana");
        PrefsHelper.putString(app(), "kc", "7");
        PrefsHelper.putLong(app(), "time", System.currentTimeMillis() - ageMillis);
    }

    static void goOffline() {
        // A null active network makes NetworkHelper.isNetworkAvailable return false through its
        // null check.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Each call starts a fresh activity, so earlier input does not carry over; the result is the
     * message of the most recent dialog.
     */
    private String convert(int button, int field, String input) {
        MainActivity activity = start();
        type(activity, field, input);
        click(activity, button);
        return text(ShadowDialog.getLatestDialog(), R.id.txtMessage);
    }

    @Test
    public void diamondsToVnd() {
        // The expected text must match the dialog exactly, including the double space after buy.
        assertEquals("VND need buy  410 :91000.0 VND", convert(R.id.btn1, R.id.edt_diamond, "410"));
        assertEquals("VND need buy  50 :22000.0 VND", convert(R.id.btn1, R.id.edt_diamond, "50"));
        assertEquals("VND need buy  5700 :1121000.0 VND", convert(R.id.btn1, R.id.edt_diamond, "5700"));
        MainActivity activity = start();
        type(activity, R.id.edt_diamond, "4.5");
        click(activity, R.id.btn1);
        // Input that is not an integer gives a toast instead of a dialog.
        assertEquals("wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vndToDiamonds() {
        assertEquals("Diamond get to buy 91000 VND :410.0", convert(R.id.btn2, R.id.edt_usd, "91000"));
        assertEquals("Diamond get to buy 1121000 VND :5700.0", convert(R.id.btn2, R.id.edt_usd, "1121000"));
        // 21999 is below the 22000 price of 50 diamonds, so it buys nothing.
        assertEquals("Diamond get to buy 21999 VND :0.0", convert(R.id.btn2, R.id.edt_usd, "21999"));
    }

    @Test
    public void packChainsTakeTheLargestPacksFirst() {
        // The static fields are reset so that each total starts from 0, whatever earlier calls
        // left in them.
        MainActivity.priceTotal = 0;
        MainActivity.pendingPackCount = 7990; // 5600 + 2000 + 310, and 80 costs a whole 100 pack
        MainActivity.addPackage5600Price();
        assertEquals(1639000f, MainActivity.priceTotal, 0);
        MainActivity.priceTotal = 0;
        MainActivity.pendingPackCount = 1580; // 1060 + 520, nothing left over
        MainActivity.addPackage5600Price();
        assertEquals(328000f, MainActivity.priceTotal, 0);
        MainActivity.resultDiamonds = 0;
        MainActivity.inputAmount = 1639000;
        // Converting back the 1639000 of the first chain gives 5600 + 2000 + 310 + 100 = 8010,
        // which includes the whole 100 pack, not the 7990 asked for.
        MainActivity.convertCash1099000();
        assertEquals(8010f, MainActivity.resultDiamonds, 0);
    }

    @Test
    public void statusButtonSavesTheStatus() {
        MainActivity activity = start();
        type(activity, R.id.edt_name, "Ana");
        type(activity, R.id.kc, "7");
        click(activity, R.id.hack);
        // Without the game installed, the status reads calculating and the button is relabelled
        // Calculator.
        assertEquals("calculating", text(activity, R.id.tv_status));
        assertEquals("Calculator", text(activity, R.id.hack));
        assertTrue(PrefsHelper.getBoolean(app(), "ok"));
        assertEquals("Ana", PrefsHelper.getString(app(), "hack"));
        assertEquals("7", PrefsHelper.getString(app(), "kc"));
        assertTrue(PrefsHelper.getLong(app(), "time") > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please wait for results after 24 hours", text(dialog, R.id.txtMessage));
        // The rate button dismisses the dialog and starts a view intent for the app's store page.
        click(dialog, R.id.btnRate);
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.zentano.freefire.diamond.pro",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void statusButtonNeedsAName() {
        MainActivity activity = start();
        type(activity, R.id.edt_name, "");
        click(activity, R.id.hack);
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHelper.getBoolean(app(), "ok"));
    }

    @Test
    public void statusIsHackingWhenTheGameIsInstalled() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.dts.freefireth";
        // Installing a package under the game's package name switches both the status text and the
        // button label.
        shadowOf(app().getPackageManager()).installPackage(game);
        MainActivity activity = start();
        type(activity, R.id.edt_name, "Ana");
        click(activity, R.id.hack);
        assertEquals("Hacking", text(activity, R.id.tv_status));
        assertEquals("Hack", text(activity, R.id.hack));
    }

    @Test
    public void savedStatusShowsFor32Hours() {
        // One second inside the 32-hour window: the saved fields come back and no dialog opens.
        saveStatus(32 * HOUR - 1000);
        MainActivity activity = start();
        assertEquals("calculating", text(activity, R.id.tv_status));
        assertEquals("Ana", text(activity, R.id.edt_name));
        assertEquals("7", text(activity, R.id.kc));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredStatusIsClearedThroughTheErrorDialog() {
        // One second past 32 hours, so an error dialog opens; its cancel button clears the saved
        // flag and name and blanks the status.
        saveStatus(32 * HOUR + 1000);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error. There are too many connections to the server. Please retry!", text(dialog, R.id.hacktv));
        click(dialog, R.id.btnhuy);
        assertFalse(PrefsHelper.getBoolean(app(), "ok"));
        assertEquals("", PrefsHelper.getString(app(), "hack"));
        assertEquals("", text(activity, R.id.tv_status));
    }

    @Test
    public void offlineStatusIsRedAndTheButtonDoesNothing() {
        // The network is cut before start, because the status is chosen while the activity starts.
        goOffline();
        MainActivity activity = start();
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals("Please turn on the network connection", status.getText().toString());
        assertEquals(activity.getColor(R.color.red), status.getCurrentTextColor());
        type(activity, R.id.edt_name, "Ana");
        click(activity, R.id.hack);
        assertFalse(PrefsHelper.getBoolean(app(), "ok"));
    }

    @Test
    public void optionsMenuItemIsHandled() {
        MainActivity activity = start();
        // The toolbar is set as the action bar, so the activity's menu, with the settings item, is
        // found on it.
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings).getTitle());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }
}
