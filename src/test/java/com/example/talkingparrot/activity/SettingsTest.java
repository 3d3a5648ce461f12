/*
 * Drives the settings screen and its pickers under Robolectric. The tests assert on the activity
 * each tap starts, the stored preferences, the grid cell colours and which raw sound is playing.
 * Each picker must keep the stored value on an untapped set, store a tapped choice on set and keep
 * the old value when Back is confirmed. TestHost supplies next, idle and playing and is installed
 * before each test.
 */
package com.example.talkingparrot.activity;

import static com.example.talkingparrot.activity.TestHost.idle;
import static com.example.talkingparrot.activity.TestHost.next;
import static com.example.talkingparrot.activity.TestHost.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final PreferenceStore prefs = PreferenceStore.from(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestHost.install();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume and makes the window visible, so lists have laid-out
        // children that tap can click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(AdapterView<?> list, int position) {
        // getChildAt takes a child index, not an adapter position, so this relies on the list
        // being scrolled to the top; the position is also passed as the id.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    private static int cellColour(GridView grid, int position) {
        // Asks the current adapter for a fresh cell with no recycled view, so the colour reflects
        // its present selection; setBackgroundColor leaves a ColorDrawable to read.
        return ((ColorDrawable) grid.getAdapter().getView(position, null, grid).getBackground()).getColor();
    }

    /** Opens a picker and takes its set action without tapping a choice. */
    private static void setUntapped(Class<? extends Activity> picker) {
        // Pressing set without a choice shows whether the picker keeps the value it loaded.
        shadowOf(open(picker)).clickMenuItem(R.id.action_set_sound);
    }

    /** Taps Back and the dialog's OK or Cancel. */
    private static void back(Activity screen, int button) {
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void settingRows_openTheBackgroundParrotAndCryPickersAndBackTheMainMenu() {
        SettingActivity settings = open(SettingActivity.class);
        int[] rows = { R.id.rowBackground, R.id.rowParrot, R.id.rowCry };
        Class<?>[] screens = { WallpaperList.class, ParrotImageActivity.class, SoundList.class };
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each row's click must start the matching picker, in the order of rows and screens.
            assertEquals(screens[i].getName(), next(settings));
        }
        // Settings is finishing after the row clicks, so a fresh instance is opened to check that
        // Back starts MainActivity.
        assertTrue(settings.isFinishing());
        settings = open(SettingActivity.class);
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(settings));
    }

    @Test
    public void danceOnShake_rowAndBoxKeepTheSettingInStepAndDanceMusicOpensOnlyWhenChecked() {
        SettingActivity settings = open(SettingActivity.class);
        // No is_shake_enabled value is stored yet, and the default of true leaves the box checked.
        assertTrue(settings.shakeCheckBox.isChecked());
        settings.findViewById(R.id.rowDanceMusic).performClick();
        assertEquals(DanceMusicList.class.getName(), next(settings));

        settings = open(SettingActivity.class);
        settings.findViewById(R.id.rowDanceOnShake).performClick();
        // The row listener flips both the box and the stored value to false.
        assertFalse(settings.shakeCheckBox.isChecked());
        assertFalse(prefs.getBoolean("is_shake_enabled", true));
        settings.findViewById(R.id.rowDanceMusic).performClick();
        // While shaking is disabled, the dance music row starts nothing and shows the
        // first_enable_dance_on_shake toast.
        assertNull(next(settings));
        assertEquals(settings.getString(R.string.first_enable_dance_on_shake), ShadowToast.getTextOfLatestToast());

        // performClick toggles the box itself, and ShakeCheckBoxListener flips the stored value
        // from false to true, so the two stay equal.
        settings.shakeCheckBox.performClick();
        assertTrue(settings.shakeCheckBox.isChecked());
        assertTrue(prefs.getBoolean("is_shake_enabled", false));
        settings.findViewById(R.id.rowDanceOnShake).performClick();
        assertFalse(settings.shakeCheckBox.isChecked());
        assertFalse(prefs.getBoolean("is_shake_enabled", true));
        // A new settings screen reads the stored false.
        assertFalse(open(SettingActivity.class).shakeCheckBox.isChecked());
    }

    @Test
    public void backgroundPicker_marksTheTappedBackgroundAndSetStoresIt() {
        // pos holds the background index; the 4 set here must survive an untapped set and be
        // marked when the picker opens.
        prefs.putInt("pos", 4);
        setUntapped(WallpaperList.class);
        assertEquals(4, prefs.getInt("pos", -1));
        WallpaperList list = open(WallpaperList.class);
        int marked = list.getResources().getColor(R.color.selected_cell);
        assertEquals(marked, cellColour(list.gridView, 4));
        // Tapping 2 moves the mark: cell 2 gets selected_cell and cell 4 turns transparent.
        tap(list.gridView, 2);
        assertEquals(marked, cellColour(list.gridView, 2));
        assertEquals(Color.TRANSPARENT, cellColour(list.gridView, 4));
        shadowOf(list).clickMenuItem(R.id.action_set_sound);
        // Only the set action stores the tapped 2 and opens TalkingParrot.
        assertEquals(2, prefs.getInt("pos", -1));
        assertEquals(TalkingParrot.class.getName(), next(list));
    }

    @Test
    public void parrotPicker_marksTheTappedParrotAndSetStoresIt() {
        prefs.putInt("pos_selected_parrot", 1);
        setUntapped(ParrotImageActivity.class);
        assertEquals(1, prefs.getInt("pos_selected_parrot", -1));
        ParrotImageActivity picker = open(ParrotImageActivity.class);
        // The stored parrot is 1; tapping 0 marks cell 0, and set then stores 0.
        tap(picker.gridView, 0);
        assertEquals(picker.getResources().getColor(R.color.selected_cell), cellColour(picker.gridView, 0));
        shadowOf(picker).clickMenuItem(R.id.action_set_sound);
        assertEquals(0, prefs.getInt("pos_selected_parrot", -1));
        assertEquals(TalkingParrot.class.getName(), next(picker));
    }

    @Test
    public void pickersBack_cancelStaysAndOkKeepsTheOldChoiceAndReturnsToSettings() {
        prefs.putInt("pos", 4);
        prefs.putInt("pos_selected_parrot", 1);
        WallpaperList list = open(WallpaperList.class);
        tap(list.gridView, 2);
        back(list, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(list.isFinishing());
        // OK leaves without storing: pos stays 4 although 2 was tapped, and settings opens again.
        back(list, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, prefs.getInt("pos", -1));
        assertEquals(SettingActivity.class.getName(), next(list));
        assertTrue(list.isFinishing());

        ParrotImageActivity picker = open(ParrotImageActivity.class);
        tap(picker.gridView, 0);
        back(picker, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(picker.isFinishing());
        back(picker, DialogInterface.BUTTON_POSITIVE);
        // The same holds for the parrot: 1 stays stored after tapping 0 and confirming Back.
        assertEquals(1, prefs.getInt("pos_selected_parrot", -1));
        assertEquals(SettingActivity.class.getName(), next(picker));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cryPicker_playsOneTappedCryAtATimeMarksItAndSetStoresIt() {
        prefs.putInt("key_change_sound", 7);
        setUntapped(SoundList.class);
        assertEquals(7, prefs.getInt("key_change_sound", -1));
        SoundList list = open(SoundList.class);
        ListView rows = (ListView) list.findViewById(R.id.lvSoundList);
        tap(rows, 3);
        // Row 3 plays cry3; tapping row 5 stops it and plays cry5, so only one cry plays at a
        // time.
        assertTrue(playing(R.raw.cry3));
        tap(rows, 5);
        assertFalse(playing(R.raw.cry3));
        assertTrue(playing(R.raw.cry5));
        // The single-choice list checks the tapped row, 5, which set then stores over the earlier
        // 7.
        assertEquals(5, rows.getCheckedItemPosition());
        shadowOf(list).clickMenuItem(R.id.action_set_sound);
        assertEquals(5, prefs.getInt("key_change_sound", -1));
        assertEquals(TalkingParrot.class.getName(), next(list));
    }

    @Test
    public void danceMusicPicker_playsOneTappedTrackAtATimeAndSetStoresIt() {
        DanceMusicList list = open(DanceMusicList.class);
        ListView rows = (ListView) list.findViewById(R.id.lvSoundList);
        // DanceMusicList's seven names give seven rows, not SoundList's ten.
        assertEquals(7, rows.getCount());
        tap(rows, 1);
        // Row 1 plays dance1 and row 6 plays dance6; the second tap stops the first track.
        assertTrue(playing(R.raw.dance1));
        tap(rows, 6);
        assertFalse(playing(R.raw.dance1));
        assertTrue(playing(R.raw.dance6));
        shadowOf(list).clickMenuItem(R.id.action_set_sound);
        // Set stores the tapped 6 under key_change_music, not key_change_sound.
        assertEquals(6, prefs.getInt("key_change_music", -1));
        assertEquals(TalkingParrot.class.getName(), next(list));
    }
}
