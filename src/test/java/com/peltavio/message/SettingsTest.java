/*
 * Checks the settings tab inside the main screen and the screens it opens, using the shared
 * helpers to start activities, click views and follow started intents. The tests cover the
 * auto-login checkbox, changing the password, and picking a language. Results are read back from
 * shared preferences, from toasts, and from whether an activity is finishing. Each language choice
 * also restarts the main screen.
 */
package com.peltavio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavio.message.Utils.SharedPrefsUtil;
import com.peltavio.message.activity.ChangePwdActivity;
import com.peltavio.message.activity.LoginActivity;
import com.peltavio.message.activity.MainTabActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {

    /**
     * Settings is a tab of the main screen, not its own activity, so the main activity is returned
     * and settings views are looked up on it.
     */
    private MainTabActivity openSettings() throws Exception {
        MainTabActivity main = openMain();
        click(main.findViewById(R.id.set_layout));
        return main;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the three password fields and saves. Callers judge the outcome by the latest toast or
     * by whether `form` is finishing.
     */
    private void changePassword(Activity form, String old, String password, String confirm) {
        ((EditText) form.findViewById(R.id.old_pwd_et)).setText(old);
        ((EditText) form.findViewById(R.id.new_pwd_et)).setText(password);
        ((EditText) form.findViewById(R.id.confirm_new_pw_et)).setText(confirm);
        click(form.findViewById(R.id.save_btn));
    }

    @Test
    public void settingsTabSavesAutoLoginAndShowsVersionAndLanguage() throws Exception {
        MainTabActivity main = openSettings();
        assertEquals("GSM Control VER 1.0", text(main, R.id.version_tv));
        assertEquals(app.getString(R.string.language_set), text(main, R.id.language_tv));
        CheckBox auto = main.findViewById(R.id.auto_checkbox);
        assertFalse(auto.isChecked());
        // Checking the box writes "1" under "auto" at once. With that value stored, a freshly
        // started login screen finishes immediately instead of waiting for input.
        auto.setChecked(true);
        assertEquals("1", SharedPrefsUtil.getValue(app, "auto", ""));
        assertTrue(start(LoginActivity.class).isFinishing());
        auto.setChecked(false);
        assertEquals("0", SharedPrefsUtil.getValue(app, "auto", ""));
    }

    @Test
    public void changedPasswordIsTheOneTheLoginTakes() throws Exception {
        click(openSettings().findViewById(R.id.change_layout));
        Activity form = follow();
        // The old password "123456" is the stored one, as the refusal test confirms through the
        // "pwd" preference.
        changePassword(form, "123456", "abcdef", "abcdef");
        assertTrue(form.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        // Only the new password is entered, so the login finishing shows the saved change took
        // effect.
        logIn(login, "abcdef");
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyShortAndWrongOld() {
        start(LoginActivity.class);
        Activity form = start(ChangePwdActivity.class);
        // Refusals are checked in order: empty new password, then a five-letter one (six letters
        // pass elsewhere), then a wrong old password. None closes the form or changes the stored
        // password.
        changePassword(form, "123456", "", "abcdef");
        assertEquals(app.getString(R.string.pwd_not_null), ShadowToast.getTextOfLatestToast());
        changePassword(form, "123456", "abcde", "abcde");
        assertEquals(app.getString(R.string.pwd_must), ShadowToast.getTextOfLatestToast());
        changePassword(form, "111111", "abcdef", "abcdef");
        assertEquals(app.getString(R.string.old_pwd_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("123456", SharedPrefsUtil.getValue(app, "pwd", ""));
    }

    @Test
    public void pickedLanguageRestartsMainScreenInItAndComesBackAtTheNextStart() throws Exception {
        click(openSettings().findViewById(R.id.language_layout));
        Activity languages = follow();
        ListView list = languages.findViewById(R.id.listView);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("简体中文", list.getAdapter().getItem(1));

        // Item 1 is picked. It must store "zh", close the picker and restart the main screen with
        // a cleared task so every screen reloads in Chinese.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(languages.isFinishing());
        assertEquals("zh", SharedPrefsUtil.getValue(app, "LANGUAGE", ""));
        Intent restart = nextStarted();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        MainTabActivity main = (MainTabActivity) start(MainTabActivity.class, restart);
        assertEquals("首页", text(main, R.id.homeTv));
        click(main.findViewById(R.id.set_layout));
        assertEquals("简体中文", text(main, R.id.language_tv));

        // a new start comes with the device's locale
        app.getResources().getConfiguration().setLocale(Locale.US);
        app.getResources().updateConfiguration(app.getResources().getConfiguration(), null);
        // The login button still shows the Chinese label after the device locale is set to US, so
        // the stored "LANGUAGE" value wins over the device locale.
        assertEquals("登录", text(start(LoginActivity.class), R.id.login_btn));
    }
}
