/*
 * Base for the app's Robolectric tests. Before each test it starts the resource server and clears
 * the database singleton, so the next getInstance builds a new one. The static helpers start
 * activities, read back the intents those activities start, rebuild a tab page, and poll the main
 * looper until work done on other threads shows up.
 */
package com.ixrotra.huihua9;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.huihua9.dao.DatabaseManager;
import com.ixrotra.huihua9.ui.mime.main.MainActivity;
import com.lgzkmbg.jhm.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import resourceserver.ResourceServer;

/** Shared set-up: the stand-in resource server, and a fresh database for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshDatabase() throws Exception {
        ResourceServer.start();
        // Reads the private field by its name, so renaming DatabaseManager.instance breaks every
        // test.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Detaches and attaches the shown main tab page, which makes its view again. */
    static TabLayout remadeTabs(MainActivity main) {
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment page = manager.findFragmentById(R.id.main_container);
        // commitNow applies each step at once, so the view is torn down before it is rebuilt;
        // callers then check that the rebuilt tabs were not added twice.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        return page.getView().findViewById(R.id.tabLayout);
    }

    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    static Intent nextStarted(Activity from, Class<?> expected) {
        // Each call takes the next intent off the queue of started activities; if none is queued
        // this is null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds; a condition that is already true returns
        // without sleeping.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
