/*
 * Shared host helpers for the activity tests: install() must run before each test to reset static
 * caches and hook MediaPlayer creation. The players recorded by that hook are what last and
 * playing search for a raw resource. next reports started activities, and idle, waitFor and sleep
 * let tests step the main looper while the app's own threads run.
 */
package com.example.talkingparrot.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper for the Robolectric host: gives every sound the app creates a clip, keeps the
 * players it makes, forgets the file provider roots of earlier tests, and waits for the app's
 * own threads.
 */
final class TestHost {
    /**
     * A copy-on-write list, because players may be created on the app's threads while a test
     * thread scans them.
     */
    private static final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    static void install() throws ReflectiveOperationException {
        // FileProvider caches its roots in a static map, while each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        players.clear();
        // Gives every data source a 60000 ms clip with no preparation delay, so any sound the app
        // loads can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Records each player the moment it is created, in creation order, so last can search
        // newest first.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The last player made for a raw resource, or null. */
    static MediaPlayer last(int rawId) {
        // Raw resources are matched by the android.resource URI built from the package name and
        // the resource id.
        DataSource source = DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
        // Searching backwards returns the newest player for a sound, so an earlier stopped player
        // of the same sound is not what gets checked.
        for (int i = players.size() - 1; i >= 0; i--) {
            if (source.equals(shadowOf(players.get(i)).getDataSource())) {
                return players.get(i);
            }
        }
        return null;
    }

    static boolean playing(int rawId) {
        MediaPlayer player = last(rawId);
        // A sound that was never loaded counts as not playing.
        return player != null && player.isPlaying();
    }

    /** The class name of the activity that activity started last, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The shadow hands out each started intent once, so a second call does not report the same
        // activity again.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idle() {
        // Runs only tasks already due on the main looper; time-delayed tasks still need the clock
        // to be advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            sleep(20);
        }
        // A condition that never held ends as an ordinary assertion failure instead of the test
        // silently passing.
        Assert.assertTrue(condition.getAsBoolean());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turning the interruption into an AssertionError fails the test without making every
            // caller declare InterruptedException.
            throw new AssertionError(e);
        }
    }
}
