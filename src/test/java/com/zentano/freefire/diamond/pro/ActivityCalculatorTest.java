/*
 * Drives ActivityCalculator under Robolectric with the helpers of MainActivityTest. Each test
 * starts the activity with an explicit intent, types, clicks and reads views, then checks the
 * preferences it wrote. Saved state is seeded with saveStatus before start, because the activity
 * reads it while starting.
 */
package com.zentano.freefire.diamond.pro;

import static com.zentano.freefire.diamond.pro.MainActivityTest.HOUR;
import static com.zentano.freefire.diamond.pro.MainActivityTest.app;
import static com.zentano.freefire.diamond.pro.MainActivityTest.click;
import static com.zentano.freefire.diamond.pro.MainActivityTest.goOffline;
import static com.zentano.freefire.diamond.pro.MainActivityTest.saveStatus;
import static com.zentano.freefire.diamond.pro.MainActivityTest.text;
import static com.zentano.freefire.diamond.pro.MainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityCalculatorTest {

    private ActivityCalculator start() {
        // setup runs create, start and resume, so the screen accepts input when this returns.
        return Robolectric.buildActivity(ActivityCalculator.class, new Intent(app(), ActivityCalculator.class)).setup().get();
    }

    @Test
    public void statusButtonSavesTheStatus() {
        ActivityCalculator activity = start();
        type(activity, R.id.edt_name, "Ana");
        type(activity, R.id.theluc, "3");
        click(activity, R.id.hack);
        assertEquals("Hacking", text(activity, R.id.tv_status));
        assertEquals("Ana", PrefsHelper.getString(app(), "hack"));
        // Here the count is saved under theluc, while the main screen saves it under kc.
        assertEquals("3", PrefsHelper.getString(app(), "theluc"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please wait for results after 24 hours", text(dialog, R.id.txtMessage));
        click(dialog, R.id.btnrateCancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedStatusShowsThenExpires() {
        // Ages of 31 and 33 hours fall on either side of the expiry. The first start restores the
        // name; the second shows a dialog whose OK button clears the saved flag.
        saveStatus(31 * HOUR);
        assertEquals("Ana", text(start(), R.id.edt_name));
        saveStatus(33 * HOUR);
        // Only the dialog that this start opens is used.
        start();
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        assertFalse(PrefsHelper.getBoolean(app(), "ok"));
    }

    @Test
    public void offlineStatusAsksForTheNetwork() {
        // This must come before start, because the status text is set while the activity starts.
        goOffline();
        ActivityCalculator activity = start();
        assertEquals("Please turn on the network connection", text(activity, R.id.tv_status));
        assertEquals(activity.getColor(R.color.red), ((TextView) activity.findViewById(R.id.tv_status)).getCurrentTextColor());
        click(activity, R.id.hack);
        assertFalse(PrefsHelper.getBoolean(app(), "ok"));
    }
}
