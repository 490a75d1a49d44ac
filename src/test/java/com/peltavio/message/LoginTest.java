/*
 * Drives the login screen: the default password and its validation toasts, the auto-login
 * checkbox, the six-permission request that gates database setup, and PermissionUtils answering
 * held and missing permissions. The next started intent shows whether a step moved on to another
 * screen.
 */
package com.peltavio.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltavio.message.Utils.PathUtils;
import com.peltavio.message.Utils.PermissionUtils;
import com.peltavio.message.Utils.SharedPrefsUtil;
import com.peltavio.message.activity.LoginActivity;
import com.peltavio.message.activity.MainTabActivity;
import com.peltavio.message.activity.SqLiteActivity;
import com.peltavio.message.db.helper.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void startSetsDefaultPasswordAndLogsInWithIt() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("123456", SharedPrefsUtil.getValue(app, "pwd", ""));

        // A blank password gives pwd_not_null, so input is expected to be trimmed before the empty
        // check.
        logIn(login, " ");
        assertEquals(app.getString(R.string.pwd_not_null), ShadowToast.getTextOfLatestToast());
        logIn(login, "654321");
        assertEquals(app.getString(R.string.pwd_wrong), ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the screen open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(nextStarted());

        logIn(login, "123456");
        // A correct login finishes the screen, and follow opens the main screen it asked for.
        assertTrue(login.isFinishing());
        MainTabActivity main = (MainTabActivity) follow();
        assertEquals(app.getString(R.string.home), ((TextView) main.findViewById(R.id.homeTv)).getText());
    }

    @Test
    public void autoLoginOnceCheckedAndLoggedIn() {
        LoginActivity login = start(LoginActivity.class);
        CheckBox checkbox = login.findViewById(R.id.checkbox);
        checkbox.setChecked(true);
        // checked, but never logged in: the next start stays on the login screen
        assertFalse(start(LoginActivity.class).isFinishing());
        logIn(login, "123456");
        // Consumes the main-screen intent from this login so the check below sees only the one
        // from the auto start.
        nextStarted();

        LoginActivity again = start(LoginActivity.class);
        // With the box checked and a login done, a new login screen finishes itself at once and
        // opens the main screen.
        assertTrue(again.isFinishing());
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(false);
        // Unchecking leaves auto reading as empty, and the next start waits for a password again.
        assertEquals("", SharedPrefsUtil.getValue(app, "auto", ""));
        assertFalse(start(LoginActivity.class).isFinishing());
    }

    @Test
    public void asksForSixPermissionsAndSetsUpDatabaseOnlyWhenAllGranted() {
        LoginActivity login = start(LoginActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        // Six permissions are asked for on start.
        assertEquals(6, request.requestedPermissions.length);
        File db = new File(PathUtils.getFilePath(PathUtils.FNG_YU, PathUtils.DB_NAME));
        // The database file already exists after start; it is closed and deleted so a new file can
        // only come from the permission result below.
        assertTrue(db.exists());
        DatabaseHelper.getInstance(login).close();
        assertTrue(db.delete());

        // new int[6] is all 0, which equals PERMISSION_GRANTED, so only index 2 is denied, and one
        // denial must leave the database uncreated.
        int[] results = new int[6];
        results[2] = PackageManager.PERMISSION_DENIED;
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertFalse(db.exists());

        // Granted in the shadow too, so any permission check made while handling the result sees
        // them as held.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        results[2] = PackageManager.PERMISSION_GRANTED;
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // With all six granted the result handler is expected to set up the database again.
        assertTrue(db.exists());
    }

    @Test
    public void permissionsAnswerSuccessAtOnceWhenHeldAndAskOnlyForTheMissing() {
        // Any started activity can host PermissionUtils.
        SqLiteActivity screen = start(SqLiteActivity.class);
        final List<String> answers = new ArrayList<>();
        PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void permissionSuccess(int requestCode) {
                answers.add("success " + requestCode);
            }

            @Override
            public void permissionFail(int requestCode) {
                answers.add("fail " + requestCode);
            }
        };
        // CALL_PHONE is held, so request 7 answers success at once with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        PermissionUtils permissions = PermissionUtils.getInstance(screen);
        permissions.requestPermission(new String[] {Manifest.permission.CALL_PHONE}, 7, callback);
        permissions.requestPermission(new String[] {Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE}, 8, callback);
        // For request 8 only the missing READ_PHONE_STATE is asked for.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Code 9 is not the pending 8, so it is ignored; the denied result for 8 gives fail.
        permissions.setPermissionCallBack(9, new int[] {PackageManager.PERMISSION_GRANTED});
        permissions.setPermissionCallBack(8, new int[] {PackageManager.PERMISSION_DENIED});
        // Exactly two answers, in order, show code 9 produced none.
        assertEquals(Arrays.asList("success 7", "fail 8"), answers);
    }
}
