/*
 * Changes the app password stored in shared preferences under "pwd", the same value LoginActivity
 * compares login input against. onCreate binds the views and sets up the title bar. It then
 * installs a save listener that validates the three trimmed inputs and, on success, writes the new
 * password and closes.
 */
package com.peltavio.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.SharedPrefsUtil;
import com.peltavio.message.Utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity {

  @Bind(R.id.title_container) RelativeLayout include_title_bar;
  @Bind(R.id.save_btn) Button save_btn;
  @Bind(R.id.old_pwd_et) EditText old_pwd_et;
  @Bind(R.id.new_pwd_et) EditText new_pwd_et;
  @Bind(R.id.confirm_new_pw_et) EditText confirm_new_pw_et;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_changepw);
    ButterKnife.bind(this);
    setTitleWhiteStyle(include_title_bar, getString(R.string.change_pwd), "");
    save_btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        String old_pwd = old_pwd_et.getText().toString().trim();
        String new_pwd = new_pwd_et.getText().toString().trim();
        String confirm_pw = confirm_new_pw_et.getText().toString().trim();
        // Read before validation; it is "" when nothing is stored, which no non-empty input can
        // match.
        String saveOldPwd = SharedPrefsUtil.getValue(ChangePwdActivity.this, "pwd", "");
        if (TextUtils.isEmpty(old_pwd) || TextUtils.isEmpty(new_pwd) || TextUtils.isEmpty(
            confirm_pw)) {
          ToastUtils.showLongToast(ChangePwdActivity.this, R.string.pwd_not_null);
          return;
        }

        // Sets only a minimum of six characters for each input: "1234567" passes, while "12345"
        // fails.
        if (old_pwd.length() < 6 || new_pwd.length() < 6 || confirm_pw.length() < 6) {
          ToastUtils.showLongToast(ChangePwdActivity.this, R.string.pwd_must);
          return;
        }

        if (!TextUtils.isEmpty(old_pwd) && !old_pwd.equals(saveOldPwd)) {
          ToastUtils.showLongToast(ChangePwdActivity.this, R.string.old_pwd_error);
          return;
        }

        // Reached only when the old password matched; a new/confirm mismatch keeps the screen open
        // and saves nothing.
        if (new_pwd.equals(confirm_pw)) {
          SharedPrefsUtil.putValue(ChangePwdActivity.this, "pwd", new_pwd);
          finish();
        } else {
          ToastUtils.showLongToast(ChangePwdActivity.this, R.string.pwd_no_equal);
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }
}
