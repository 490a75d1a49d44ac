package com.peltavio.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peltavio.message.activity.LoginActivity;
import com.peltavio.message.activity.MainTabActivity;
import com.peltavio.message.db.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts screens as Android does and follows the intents they start; after each test it destroys
 * them and closes the database helpers, which outlive a test in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The next screen that the app started, or null; the host's permission requests are skipped. */
    protected Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Starts the screen that the app asked for last, with the intent it gave. */
    protected Activity follow() throws ClassNotFoundException {
        Intent intent = nextStarted();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent);
    }

    protected void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.pw_et)).setText(password);
        click(login.findViewById(R.id.login_btn));
    }

    /** Logs in with the default password and opens the main screen. */
    protected MainTabActivity openMain() throws ClassNotFoundException {
        logIn(start(LoginActivity.class), "123456");
        return (MainTabActivity) follow();
    }

    /** The controller that started this screen. */
    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException(activity + " was not started by this test");
    }

    /** Comes back to a screen that another one covered, as when that one finishes. */
    protected void returnTo(Activity activity) {
        controllerOf(activity).pause().stop().start().resume();
        idle();
    }

    /** Rebuilds a screen from its saved state, as Android does when the device is turned. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = controllerOf(activity).recreate();
        idle();
        return (T) controller.get();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeApp() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        DatabaseHelper.getInstance(app).close();
        OpenHelperManager.getHelper(app, DatabaseHelper.class).close();
        OpenHelperManager.setHelper(null);
    }
}
