/*
 * Creates a stored user, or edits one passed in, after checking the form. onCreate binds the
 * views, fills the form when the intent carries a User under "user", and installs a save listener.
 * That listener validates the input, then updates or inserts through UserDaoImp and closes the
 * screen. A non-null user field means edit mode, which skips the ten-user limit and the insert
 * event. Only an insert posts the new User on the default EventBus, which HomeFragement receives
 * to reload its list.
 */
package com.peltavio.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.ToastUtils;
import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.dao.UserDaoImp;

import org.greenrobot.eventbus.EventBus;

public class AddUserActivity extends BaseActivity {
  @Bind(R.id.title_container) RelativeLayout include_title_bar;
  @Bind(R.id.save_btn) TextView save_btn;
  @Bind(R.id.address_et) EditText address_et;
  @Bind(R.id.username_et) EditText username_et;
  @Bind(R.id.tel_et) EditText tel_et;
  @Bind(R.id.pwd_et) EditText pwd_et;
  @Bind(R.id.confirm_et) EditText confirm_et;

  /**
   * Set only from the "user" intent extra; null means the screen adds a new user.
   */
  private User user;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add);
    // bind must follow setContentView so the annotated fields resolve against the inflated layout;
    // setTitleWhiteStyle below already reads include_title_bar.
    ButterKnife.bind(this);
    setTitleWhiteStyle(include_title_bar, getString(R.string.add_user), "");
    if (getIntent().getSerializableExtra("user") != null) {
      user = (User) getIntent().getSerializableExtra("user");
      username_et.setText(user.getName());
      tel_et.setText(user.getTel());
      pwd_et.setText(user.getPwd());
      // The confirm box is filled with the same password so an unchanged edit passes the match
      // check.
      confirm_et.setText(user.getPwd());
      address_et.setText(user.getAddress());
    }
    save_btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        String name = username_et.getText().toString().trim();
        String tel = tel_et.getText().toString().trim();
        String pwd = pwd_et.getText().toString().trim();
        String confirm = confirm_et.getText().toString().trim();
        String address = address_et.getText().toString().trim();
        // Inputs are trimmed, so a field holding only spaces counts as empty. Checks stop at the
        // first failure, so one toast shows, and an empty confirm box reuses the empty-password
        // message.
        if (TextUtils.isEmpty(name)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.name_not_null));
          return;
        }
        if (TextUtils.isEmpty(tel)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.tel_not_null));
          return;
        }
        if (TextUtils.isEmpty(pwd)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.pwd_not_null));
          return;
        }
        if (TextUtils.isEmpty(confirm)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.pwd_not_null));
          return;
        }
        if (TextUtils.isEmpty(address)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.address_not_null));
          return;
        }
        if (!pwd.equals(confirm)) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.pwd_no_equal));
          return;
        }
        // The trimmed password must be exactly six characters: "12345" and "1234567" both fail.
        if (pwd.length() != 6) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.pwd_must));
          return;
        }
        UserDaoImp userDaoImp = new UserDaoImp(AddUserActivity.this);
        // The user limit only applies when a new user is added
        if (user == null && userDaoImp.queryAll().size() == 10) {
          ToastUtils.showShortToast(AddUserActivity.this,
              getResources().getString(R.string.user_full));
          return;
        }

        if (user != null) {
          user.setName(name);
          user.setAddress(address);
          user.setTel(tel);
          user.setPwd(pwd);
          userDaoImp.update(user);
        } else {
          // This local User shadows the field, which stays null; the object posted below is the
          // one just inserted.
          User user = new User(name, tel, pwd, address);
          userDaoImp.insert(user);
          EventBus.getDefault().post(user);
        }
        // After an update no event is posted, and the list refreshes through
        // HomeFragement.onResume instead.
        finish();
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }
}
