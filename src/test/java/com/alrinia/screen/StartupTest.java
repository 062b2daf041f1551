package com.alrinia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrinia.screen.activity.MainActivity;
import com.alrinia.screen.activity.MiuiDialog;
import com.alrinia.screen.activity.WelcomeAty;
import com.alrinia.screen.service.LockService;
import com.alrinia.screenMode.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.ConfigFetchThread;
import unnamed.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    String server;
    WelcomeAty welcome;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
    }

    /** The launcher's fetches end before the next test, whose preferences they would write. */
    @After
    public void tearDown() throws Exception {
        // Only tests that used start() left fetches running.
        if (welcome != null) {
            Host.await(() -> fetched(welcome));
        }
    }

    private WelcomeAty start() {
        ActivityController<WelcomeAty> controller = Robolectric.buildActivity(WelcomeAty.class).setup();
        // The splash animation starts and ends at the next idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in the field so tearDown waits for this launcher's fetches.
        return welcome = controller.get();
    }

    /** Each fetch has stored its values: the update's name, the channel, the theme count, the activation. */
    static boolean fetched(WelcomeAty welcome) {
        SharedPreferences preferences = Host.preferences();
        return preferences.contains(PrefKeys.APK_NAME) && preferences.contains(PrefKeys.KEY_CHANNEL)
                && preferences.getInt(PrefKeys.KEY_ITEM_COUNT, 0) > 0 && welcome.activated;
    }

    @Test
    public void startFetchesEverythingAndOpensTheMainScreen() throws Exception {
        start();
        SharedPreferences preferences = Host.preferences();
        // The fetches run off the main thread; every assert below needs all of them done.
        Host.await(() -> fetched(welcome));

        // Values as served from the stub server's data files.
        assertEquals("2", preferences.getString(PrefKeys.KEY_VERSION, ""));
        assertEquals(server + "/files/update.apk", preferences.getString(PrefKeys.DOWNLOAD_URL, ""));
        assertEquals("lockscreen", preferences.getString(PrefKeys.APK_NAME, ""));
        assertEquals(3, preferences.getInt(PrefKeys.lockLimitKey, 0));
        assertEquals("normal", welcome.status);
        assertEquals(4, preferences.getInt(PrefKeys.KEY_ITEM_COUNT, 0));
        assertEquals("海洋", preferences.getString("1" + PrefKeys.ITEM_NAME, ""));
        assertEquals(server + "/files/theme2.png", preferences.getString("1" + PrefKeys.KEY_ITEM_IMAGE, ""));
        assertEquals("theme/2", preferences.getString("1" + PrefKeys.KEY_ITEM_URI, ""));
        assertEquals("3399ff", preferences.getString("1" + PrefKeys.KEY_ITEM_COLOR, ""));
        // The phone gives no device id here, which counts as activated.
        assertEquals("UNKNOWN", preferences.getString(PrefKeys.DEVICE_ID, ""));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(LockService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // Off MIUI the only started activity is the main screen.
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Not a MIUI system: no guide.
        assertNull(app.getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void onMiuiTheSettingsAndTheGuideOpen() throws Exception {
        // With this property set the app takes the device for MIUI.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        start();
        // The newest start comes first.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent guide = app.getNextStartedActivity();
        assertEquals(MiuiDialog.class.getName(), guide.getComponent().getClassName());
        // Started just before the guide: this package's page in the system's app settings.
        Intent settings = app.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        MiuiDialog dialog = Robolectric.buildActivity(MiuiDialog.class, guide).setup().get();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The guide text is the first child of the dialog's first content view.
        TextView guideText = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(dialog.getString(R.string.miui_guide), guideText.getText().toString());
    }

    @Test
    public void aConfigWithoutWallStoresNothing() throws Exception {
        // Only created; the fetch thread is run directly on this thread below.
        WelcomeAty welcome = Robolectric.buildActivity(WelcomeAty.class).create().get();
        // The channel whose config from the stub server has no wall.
        WelcomeAty.channel = "nowall";
        new ConfigFetchThread(welcome).run();
        assertFalse(Host.preferences().contains(PrefKeys.KEY_WALL));
        assertFalse(Host.preferences().contains(PrefKeys.KEY_CHANNEL));
        assertNull(welcome.status);
    }

    @Test
    public void aKnownDeviceIdTakesTheStoredActivation() throws Exception {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("860000000000001");
        WelcomeAty welcome = Robolectric.buildActivity(WelcomeAty.class).create().get();
        // Set true first, so only reading the stored flag can turn it false.
        welcome.activated = true;
        WelcomeAty.startBackgroundWork(welcome);
        // Nothing stores an activation, so the stored flag reads false.
        Host.await(() -> !welcome.activated);
        // The wall limit is still stored from the config.
        assertEquals(3, Host.preferences().getInt(PrefKeys.KEY_WALL, 0));
    }
}
