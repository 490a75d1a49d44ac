/*
 * Shows the activity_sqlite layout and nothing more; it keeps no state and has no logic beyond the
 * AppCompat lifecycle call.
 */
package com.peltavio.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.peltavio.message.R;

public class SqLiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqlite);

    }

}
