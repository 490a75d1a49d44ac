/*
 * Remote-control screen for the User passed in with the launching intent. It shows that user's
 * name, and each tapped control becomes an SMS to that user's phone number. The message is
 * dealPw(password) followed by a command suffix that depends on which view was tapped. dealPw
 * turns each digit into a letter and pads the result with random capital letters, where a random
 * lead letter decides how many go before and after. sendMessage hands the text to an SMS app
 * through an intent. ButterKnife binds the views after setContentView and unbinds them in
 * onDestroy.
 */
package com.peltavio.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavio.message.R;
import com.peltavio.message.db.bean.User;

import java.util.Random;

public class SafeActivity extends BaseActivity {

    @Bind(R.id.include_title_bar)
    RelativeLayout include_title_bar;
    @Bind(R.id.safe_control)
    RelativeLayout safe_control;
    @Bind(R.id.unsafe_control)
    RelativeLayout unsafe_control;
    @Bind(R.id.query_layout)
    RelativeLayout query_layout;
    @Bind(R.id.first_on_tv)
    TextView first_on_tv;
    @Bind(R.id.first_off_tv)
    TextView first_off_tv;
    @Bind(R.id.second_on_tv)
    TextView second_on_tv;
    @Bind(R.id.second_off_tv)
    TextView second_off_tv;
    @Bind(R.id.username_tv)
    TextView username_tv;

    /**
     * Stays null when the intent carries no "user" extra, and every onClick case reads it.
     */
    User user; //由Intent传入的当前设备用户

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        // Binding needs the inflated layout, and setTitleWhiteStyle uses include_title_bar, so the
        // order setContentView, bind, then title must stay.
        ButterKnife.bind(this);
        setTitleWhiteStyle(include_title_bar, getString(R.string.safe_control), "");

        if (getIntent().getSerializableExtra("user") != null) {
            user = (User) getIntent().getSerializableExtra("user");
            username_tv.setText(user.getName());
        }

    }

    @OnClick({R.id.first_off_tv, R.id.first_on_tv,
            R.id.second_off_tv, R.id.second_on_tv,
            R.id.safe_control, R.id.unsafe_control,
            R.id.query_layout})
    public void onClick(View view) {
        // Command suffixes: safe_control "1", unsafe_control "2", first on "5" and off "6", second
        // on "7" and off "8", query "check". Every case requires a non-null user with a password.
        switch (view.getId()) {
            case R.id.first_off_tv:
                sendMessage(dealPw(user.getPwd()) + "6");
                break;
            case R.id.first_on_tv:
                sendMessage(dealPw(user.getPwd()) + "5");
                break;
            case R.id.second_off_tv:
                sendMessage(dealPw(user.getPwd()) + "8");
                break;
            case R.id.second_on_tv:
                sendMessage(dealPw(user.getPwd()) + "7");
                break;
            case R.id.safe_control:
                sendMessage(dealPw(user.getPwd()) + "1");
                break;
            case R.id.unsafe_control:
                sendMessage(dealPw(user.getPwd()) + "2");
                break;
            case R.id.query_layout:
                sendMessage(dealPw(user.getPwd()) + "check");
                break;
            default:
                break;
        }
    }

    // 数字换成字母，并按首字母在前后补随机字母
    private String dealPw(String pw) {
        // Each digit 0 to 9 becomes O to X in order. For example, "1234" becomes "PQRS". The
        // patterns are regexes, but a single digit matches only itself.
        String scrString = pw;
        StringBuilder sb = new StringBuilder();
        String tmp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        scrString = scrString.replaceAll("0", "O");
        scrString = scrString.replaceAll("1", "P");
        scrString = scrString.replaceAll("2", "Q");
        scrString = scrString.replaceAll("3", "R");
        scrString = scrString.replaceAll("4", "S");
        scrString = scrString.replaceAll("5", "T");
        scrString = scrString.replaceAll("6", "U");
        scrString = scrString.replaceAll("7", "V");
        scrString = scrString.replaceAll("8", "W");
        scrString = scrString.replaceAll("9", "X");
        Random random = new Random();
        String key = "ABCDEFGHIJKL";
        // k is written first and picks how many random letters of tmp go before and after the
        // converted password.
        String k = String.valueOf(key.charAt(random.nextInt(11)));
        // The four groups split five random letters as 1+4, 2+3, 3+2 and 4+1. For example, "1234"
        // with k = "C" gives "C", three random letters, "PQRS" and two random letters: ten
        // characters. Each output is therefore six characters longer than pw.
        if (k.equals("A") || k.equals("E") || k.equals("I")) {
            sb.append(k);
            sb.append(tmp.charAt(random.nextInt(25)));
            sb.append(scrString);
            for (int i = 0; i < 4; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
        } else if (k.equals("B") || k.equals("F") || k.equals("J")) {
            sb.append(k);
            for (int i = 0; i < 2; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
            sb.append(scrString);
            for (int i = 0; i < 3; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
        } else if (k.equals("C") || k.equals("G") || k.equals("K")) {
            sb.append(k);
            for (int i = 0; i < 3; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
            sb.append(scrString);
            for (int i = 0; i < 2; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
        } else if (k.equals("D") || k.equals("H") || k.equals("L")) {
            sb.append(k);
            for (int i = 0; i < 4; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
            sb.append(scrString);
            for (int i = 0; i < 1; i++) {
                sb.append(tmp.charAt(random.nextInt(25)));
            }
        }

        String scStr = sb.toString();
        // Every "OK" is replaced by "O" plus one random letter, drawn once and used for all
        // matches.
        if (scStr.contains("OK")) {
            scStr = scStr.replaceAll("OK", "O" + String.valueOf(tmp.charAt(random.nextInt(25))));
        }

        return scStr;
    }

    //主动发短信
    private void sendMessage(String content) {
        // ACTION_SENDTO with a smsto: URI opens an SMS app addressed to user.getTel() with the
        // body filled in. The message goes out only when that app sends it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + user.getTel()));
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the destroyed activity holds no views.
        ButterKnife.unbind(this);
    }
}
