/*
 * Checks a password against the one stored in shared preferences under "pwd" and opens
 * MainTabActivity on a match. onCreate reapplies a saved language before inflating the layout and
 * seeds a password when none is stored. It wires the login button and the auto-login checkbox, and
 * may log in at once. It then requests runtime permissions through PermissionUtils, whose success
 * callback runs initDB again. onRequestPermissionsResult must forward results so that callback can
 * fire.
 */
package com.peltavio.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.peltavio.message.R;
import com.peltavio.message.Utils.LanguageUtil;
import com.peltavio.message.Utils.PermissionUtils;
import com.peltavio.message.Utils.SharedPrefsUtil;
import com.peltavio.message.Utils.ToastUtils;
import com.peltavio.message.db.helper.DatabaseHelper;

public class LoginActivity extends AppCompatActivity {

  EditText pw_et;
  Button login_btn;
  AppCompatCheckBox checkbox;

  /**
   * Identifies this screen's permission request; the same code comes back to
   * onRequestPermissionsResult.
   */
  private int REQUEST_CODE = 0x101;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only when a language is saved and differs from the current setting; running before
    // setContentView means the layout is inflated afterwards.
    if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(this, LanguageUtil.LANGUAGE, ""))
        && !LanguageUtil.isSameWithSetting(this)) {
      LanguageUtil.changeAppLanguage(this, LanguageUtil.getAppLocale(this), false);
    }
    setContentView(R.layout.activity_login);
    pw_et = findViewById(R.id.pw_et);
    login_btn = findViewById(R.id.login_btn);

    // Seeds a password before any login attempt, so an empty preference never leaves nothing to
    // match.
    setDefault();

    checkbox = findViewById(R.id.checkbox);

    login_btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        login();
      }
    });

    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
          SharedPrefsUtil.putValue(LoginActivity.this, "auto", "1");
        } else {
          SharedPrefsUtil.removeValue(LoginActivity.this, "auto");
        }
      }
    });

    String auto = SharedPrefsUtil.getValue(this, "auto", "");
    // Auto-login needs "auto" equal to "1" and "first" false. "first" is written false only after
    // a successful login, so on the first run the checkbox is just ticked.
    if (!TextUtils.isEmpty(auto) && auto.equals("1")) {
      checkbox.setChecked(true);
      if (!SharedPrefsUtil.getValue(this, "first", true)) {
        String pwd = SharedPrefsUtil.getValue(this, "pwd", "");
        pw_et.setText(pwd);
        // login may call finish, but onCreate still goes on to request permissions and run initDB
        // below.
        login();
      }
    }
    requestPermission();
    initDB();
  }

  private void requestPermission() {
    PermissionUtils permissionUtils = PermissionUtils.getInstance(this);
    permissionUtils.requestPermission(new String[] {
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
    }, REQUEST_CODE, new PermissionUtils.PermissionCallback() {
      @Override public void permissionSuccess(int requestCode) {
        initDB();
      }

      @Override public void permissionFail(int requestCode) {

      }
    });
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    PermissionUtils.getInstance(this).setPermissionCallBack(requestCode, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void initDB() {
    // Any exception from database setup is printed and dropped, so the login screen still works.
    try {
      if (!DatabaseHelper.getInstance(LoginActivity.this).isOpen()) {
        DatabaseHelper.getInstance(LoginActivity.this).close();
      }
      DatabaseHelper.getInstance(LoginActivity.this).onInsertOtherTable();
      DatabaseHelper.getInstance(LoginActivity.this).getWritableDatabase();
      // setDefault runs again after the database work.
      setDefault();
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

  private void setDefault() {
    String s = SharedPrefsUtil.getValue(LoginActivity.this, "pwd", "");
    if (TextUtils.isEmpty(s)) {
      SharedPrefsUtil.putValue(LoginActivity.this, "pwd", "123456");
    }
  }

  private void login() {

    String pwd = SharedPrefsUtil.getValue(LoginActivity.this, "pwd", "");
    String input = pw_et.getText().toString().trim();

    if (TextUtils.isEmpty(input)) {
      ToastUtils.showShortToast(LoginActivity.this,
          getResources().getString(R.string.pwd_not_null));
      return;
    }

    // The input is non-empty here, so this branch means either no stored password or a mismatch;
    // both show the same toast.
    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(input) || !pwd.equals(input)) {
      ToastUtils.showShortToast(LoginActivity.this, getResources().getString(R.string.pwd_wrong));
    } else {
      SharedPrefsUtil.putValue(LoginActivity.this, "first", false);
      startActivity(new Intent(LoginActivity.this, MainTabActivity.class));
      // Writes "auto" again after a success; the checkbox listener already writes it on each
      // change.
      if (checkbox.isChecked()) {
        SharedPrefsUtil.putValue(LoginActivity.this, "auto", "1");
      }
      finish();
    }
  }
}
