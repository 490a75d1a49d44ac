/*
 * Lets the user pick the app language from a list. onCreate inflates the layout, binds the views,
 * titles the bar and fills the list from a string array. Tapping a row maps its position to a
 * Locale and applies it through LanguageUtil. It then posts a "language" event on EventBus and
 * saves the position. Last, it restarts MainTabActivity in a fresh task and closes this screen.
 */
package com.peltavio.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.LanguageUtil;
import com.peltavio.message.Utils.SharedPrefsUtil;
import com.peltavio.message.adapter.LanguageAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SetLanguageActivity extends BaseActivity {

    @Bind(R.id.include_title_bar)
    RelativeLayout include_title_bar;
    @Bind(R.id.listView)
    ListView listView;

    private LanguageAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlanguage);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; onDestroy undoes it.
        ButterKnife.bind(this);


        setTitleWhiteStyle(include_title_bar, getString(R.string.language_set), "");
        String[] languages = getResources().getStringArray(R.array.selct_lanuage);
        adapter = new LanguageAdapter(languages, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Locale("CN") is the fallback for any position outside 0 to 7, so the order of
                // the selct_lanuage array must match these cases; tapping row 3, for instance,
                // yields Locale("PL").
                Locale local = new Locale("CN");
                switch (position) {
                    case 0:
                        local = new Locale("EN");
                        break;
                    case 1:
                        local = Locale.SIMPLIFIED_CHINESE;
                        break;
                    case 2:
                        local = new Locale("CS");
                        break;
                    case 3:
                        local = new Locale("PL");
                        break;
                    case 4:
                        local = new Locale("ES");
                        break;
                    case 5:
                        local = new Locale("DE");
                        break;
                    case 6:
                        local = new Locale("FR");
                        break;
                    case 7:
                        local = new Locale("RU");
                        break;
                }
                LanguageUtil.changeAppLanguage(SetLanguageActivity.this,local,true);
                EventBus.getDefault().post("language");
                // The position is stored as a string, e.g. "3", under the key language_item.
                SharedPrefsUtil.putValue(SetLanguageActivity.this, "language_item", "" + position);
                Intent mainIntent = new Intent(SetLanguageActivity.this, MainTabActivity.class);
                // CLEAR_TASK with NEW_TASK drops every activity of the current task and starts
                // MainTabActivity as the root of a new one, so no screen built under the old
                // locale stays on the back stack.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}
