/*
 * Checks the app's entry path under Robolectric: the launcher splash screen runs its four fades
 * one after another and then hands over to the main menu, whose Play and Settings buttons open
 * their screens. Back on the main menu asks before leaving. Each step is judged by the next
 * activity the shadow records as started and by whether the current one is finishing.
 */
package com.example.talkingparrot.activity;

import static com.example.talkingparrot.activity.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;

import com.thequeeninc.talkingparrot2019.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcher_fadesItsImagesInTurnThenOpensTheMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent ties the test to the manifest, so the splash
        // screen is checked as the real launcher rather than only being built directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, and the assertions below
        // rely on the fades having already been started by then.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Animation[] fades = { splash.fadeIn1, splash.fadeIn2, splash.fadeIn3, splash.fadeIn4 };
        // Each fade starts when the one before it has run its 500 ms, and shows its image.
        for (int i = 1; i < fades.length; i++) {
            // A start time above zero shows the earlier fade was actually started, so the spacing
            // check below does not pass on two unstarted animations.
            assertTrue(fades[i - 1].getStartTime() > 0);
            assertTrue(fades[i].getStartTime() - fades[i - 1].getStartTime() >= 500);
        }
        // The first image is left out; only the three images that later fades reveal are checked.
        for (View image : new View[] { splash.img2, splash.img3, splash.img4 }) {
            assertEquals(View.VISIBLE, image.getVisibility());
        }
        // The splash screen must both start the main menu and finish itself, so Back cannot return
        // to it.
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenu_playAndSettingsOpenTheirScreensAndBackAsksBeforeLeaving() {
        // A fresh activity is built for each case because every click finishes the one it was made
        // on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(TalkingParrot.class.getName(), next(main));
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal is posted to the main looper, so it has to be idled before the
        // dialog can be seen as closed.
        TestHost.idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog and keeps the menu open; the positive button
        // below is the one that finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertTrue(main.isFinishing());
    }
}
