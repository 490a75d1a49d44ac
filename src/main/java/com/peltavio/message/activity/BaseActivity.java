/*
 * Shared base for screens that use the app's title bar and need to hide the soft keyboard.
 * Subclasses pass their title bar view to setTitleWhiteStyle once it is inflated.
 */
package com.peltavio.message.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.peltavio.message.R;

public class BaseActivity extends AppCompatActivity {
  public void setTitleWhiteStyle(View view, String title, String btnTitle) {
    ((TextView) view.findViewById(R.id.txt_title)).setText(title);
    // The left button always closes the current screen.
    view.findViewById(R.id.img_left_btn).setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        finish();
      }
    });
    // The right button is shown and labelled only for a non-empty label; callers here pass "", so
    // it keeps its layout visibility.
    if (!TextUtils.isEmpty(btnTitle)) {
      view.findViewById(R.id.text_right_btn).setVisibility(View.VISIBLE);
      ((TextView) view.findViewById(R.id.text_right_btn)).setText(btnTitle);
    }
  }

  public void closeKeyBoard() {
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    boolean softInput = (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        == getWindow().getAttributes().softInputMode);
    // Returns early only when the soft input mode equals exactly the hidden state; otherwise it
    // hides the keyboard from the focused view's window.
    if (softInput) return;

    if (getCurrentFocus() != null) {
      inputMethodManager.hideSoftInputFromWindow(
          this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
