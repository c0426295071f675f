/*
 * Tests the first screens under Robolectric. The splash screen saves the entered name and moves to
 * the main screen, skips itself for a returning user, and opens the policy screen. The policy
 * screen shows a disclaimer dialog and opens the policy document through a view intent.
 */
package com.zentano.freefire.diamond.pro;

import static com.zentano.freefire.diamond.pro.MainActivityTest.app;
import static com.zentano.freefire.diamond.pro.MainActivityTest.click;
import static com.zentano.freefire.diamond.pro.MainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashAndPolicyTest {

    @Test
    public void startSavesTheNameAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        type(splash, R.id.username, "Ana");
        click(splash, R.id.btn_start);
        // The name is stored under name, a different key from the hack key that the status feature
        // uses.
        assertEquals("Ana", PrefsHelper.getString(app(), "name"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once the main screen is started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startStillWorksAfterLeavingAndComingBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // A full leave-and-return cycle before clicking checks that the button's handler survives
        // it.
        controller.pause().stop().restart().start().resume();
        type(splash, R.id.username, "Ana");
        click(splash, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutANameSaysWrong() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        click(splash, R.id.btn_start);
        assertEquals("wrong", ShadowToast.getTextOfLatestToast());
        // No activity is started and the splash does not finish, so it stays open for another try.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() {
        // This is the same ok flag that the main screen's status button sets; with it the splash
        // moves on during setup, before any click.
        PrefsHelper.putBoolean(app(), "ok", true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyButtonOpensThePolicyScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        click(splash, R.id.btnprivace);
        assertEquals(PolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyShowsTheDisclaimerAndOpensTheDocument() {
        PolicyActivity policy = Robolectric.setupActivity(PolicyActivity.class);
        click(policy, R.id.btndiscal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The disclaimer uses a dialog layout that has a cancel button but hides it, leaving OK to
        // close the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnhuy).getVisibility());
        click(dialog, R.id.btnOk);
        assertFalse(dialog.isShowing());
        click(policy, R.id.btnPrivacy);
        Intent intent = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the start of the address is checked, so the document's own path can change without
        // breaking the test.
        assertTrue(intent.getDataString().startsWith("https://docs.google.com/document/"));
    }
}
