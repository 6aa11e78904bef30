package com.bratedex.polar.moderntrade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.widget.GridView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.launch.AppLauncher;
import com.bratedex.polar.server.CompanyServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * The device's part, for the tests and the start command: the server stand-in on 127.0.0.1 (the
 * app's server setting points at it), the app's runtime permissions, the GPS provider on with a
 * fix, the manifest's providers, and a WorkManager that runs work on the calling thread.
 */
public final class TestHost {

    /** The fix the device gives (setting "polar.gps" = "lat,lon"). */
    public static final String GPS = System.getProperty("polar.gps", "23.7806,90.4125");

    private TestHost() {
    }

    public static Application start() throws Exception {
        CompanyServer.start();
        newProcess();
        oneStorageVolume();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppLauncher.createManifestProviders(app);
        Executor direct = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        return app;
    }

    /**
     * One external storage volume, as on a device: the public folders (DCIM...) lie under its
     * root (the FileProvider reads its roots when it is created).
     */
    private static void oneStorageVolume() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    /**
     * A fresh process for the app, as on a device: AndroidX's shared view-model factory and
     * FileProvider's roots keep the Application and storage they were first made with (one a
     * process on a device, one a test here), so they are dropped before the test starts the app.
     */
    private static void newProcess() throws ReflectiveOperationException {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static void stop() {
        CompanyServer.stop();
    }

    /**
     * Sets the device clock's zone so that local time is now hourOfDay:mm (tests start the day
     * after 08:00 whatever the hour they run at; the server stand-in keeps the same clock).
     */
    public static void setClock(int hourOfDay) {
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hourOfDay - utcHour)));
    }

    /** Gives the GPS provider the fix of the "polar.gps" setting, as the device's receiver would. */
    public static void giveFix() {
        String[] latLon = GPS.split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(latLon[0]));
        location.setLongitude(Double.parseDouble(latLon[1]));
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies from the server arrive on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the given one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return launch(intent);
    }

    /** Opens the login screen, gives the fix, types the user and password and taps Login. */
    public static LoginActivity typeLogin(String user, String password) {
        LoginActivity login = launch(LoginActivity.class);
        giveFix();
        ((EditText) login.findViewById(R.id.userID)).setText(user);
        ((EditText) login.findViewById(R.id.passID)).setText(password);
        click(login, R.id.loginID);
        return login;
    }

    /**
     * Logs in at noon device time, lets the greeting run the first sync, and starts the day: the
     * home screen with its menu grid, and the employee's data downloaded.
     */
    public static MainActivity signIn(String user, String password) {
        setClock(12);
        LoginActivity login = typeLogin(user, password);
        idleUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity home = (MainActivity) next(login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil("the first sync", () -> "yes".equals(LpscPreference.getString(home, "welcome", "")));
        GridView grid = home.findViewById(R.id.simpleGridView);
        if (grid.getVisibility() != View.VISIBLE) {
            click(home, R.id.dayStartCv);
            idleUntil("the day start", () -> grid.getVisibility() == View.VISIBLE);
        }
        return home;
    }

    /** Taps the home grid's item at position (role 19: 10 Sync, 11 Logout; role 20: 3 Sync). */
    public static void tapMenu(MainActivity home, int position) {
        GridView grid = home.findViewById(R.id.simpleGridView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    /** Taps the home grid's item at position and returns the screen it opens. */
    public static Activity openMenu(MainActivity home, int position) {
        tapMenu(home, position);
        return next(home);
    }

    /** Lays a view out on a phone-sized screen, as a draw would, so that a list's rows exist. */
    public static <T extends View> T layout(T view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether a TextView in the view's tree shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }
}
