/*
 * Runs the app's two-tab main screen. Tapping the bottom home or settings tab resets both tab
 * icons and labels to their normal look, highlights the tapped one, and switches fragments in
 * centerLayout by hiding one and showing the other, so neither fragment is rebuilt. The fragments
 * are added under the tags "home" and "set", and initFragment looks them up by these tags so that
 * a recreated activity reuses them. Any String event posted on the default EventBus reapplies the
 * saved app language. The shared DatabaseHelper is closed when the activity is destroyed.
 */
package com.peltavio.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltavio.message.R;
import com.peltavio.message.Utils.LanguageUtil;
import com.peltavio.message.db.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends AppCompatActivity {

    private TextView homeTv, setTv;
    private List<Fragment> list;
    private HomeFragement homeFragement;
    private ImageView homeImg, setImg;
    private SetFragement setFragement;
    private FragmentManager manager;
    private LinearLayout home_layout, set_layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // Registration is needed for onEventCallback to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);

        //底部切换
        home_layout = findViewById(R.id.home_layout);
        set_layout = findViewById(R.id.set_layout);

        //底部图标
        homeImg = findViewById(R.id.homeImg);
        setImg = findViewById(R.id.setImg);

        //底部文字
        homeTv = findViewById(R.id.homeTv);
        setTv = findViewById(R.id.setTv);

        //初始化Fragment
        initFragment();

        home_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNormal();
                setHomeSelect();
                // initFragment adds the home fragment at start, so this is normally true; the else
                // branch adds it under the "home" tag that initFragment searches for.
                if (homeFragement.isAdded())
                    manager.beginTransaction().hide(setFragement).show(homeFragement).commitAllowingStateLoss();
                else
                    manager.beginTransaction().add(R.id.centerLayout, homeFragement, "home").hide(setFragement).commitAllowingStateLoss();
                // Hiding and showing do not move a fragment through its lifecycle, so onResume is
                // called directly to let the shown fragment refresh.
                homeFragement.onResume();
            }
        });

        set_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNormal();
                setSetSelect();
                // initFragment never adds the settings fragment, so the first tap here takes the
                // else branch and adds it under the "set" tag.
                if (setFragement.isAdded())
                    manager.beginTransaction().hide(homeFragement).show(setFragement).commitAllowingStateLoss();
                else
                    manager.beginTransaction().add(R.id.centerLayout, setFragement, "set").show(setFragement).hide(homeFragement).commitAllowingStateLoss();
                setFragement.onResume();
            }
        });
    }

    /**
     * Every String event triggers this, whatever its text; message itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallback(String message) {
        LanguageUtil.changeAppLanguage(this, LanguageUtil.getAppLocale(this), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DatabaseHelper.getInstance(this).close();
    }

    /**
     * On a fresh start only the home fragment is added; settings is added on its first tap.
     */
    private void initFragment() {
        list = new ArrayList<>();
        manager = getSupportFragmentManager();
        // A recreated activity gets its fragments back from the manager: reuse them, not new ones.
        homeFragement = (HomeFragement) manager.findFragmentByTag("home");
        setFragement = (SetFragement) manager.findFragmentByTag("set");
        // New instances are made only when the manager holds no fragment with that tag.
        if (homeFragement == null) homeFragement = new HomeFragement();
        if (setFragement == null) setFragement = new SetFragement();
        list.add(homeFragement);
        list.add(setFragement);
        if (!homeFragement.isAdded())
            manager.beginTransaction().add(R.id.centerLayout, list.get(0), "home").commitAllowingStateLoss();
        else if (setFragement.isAdded() && !setFragement.isHidden()) {
            setNormal();
            setSetSelect();
        }
    }

    /**
     * Both tabs go back to their normal icon and the gray color before a tab is highlighted.
     */
    private void setNormal() {
        homeImg.setImageResource(R.mipmap.home_normal);
        homeTv.setTextColor(getResources().getColor(R.color.color626262));

        setImg.setImageResource(R.mipmap.set_normal);
        setTv.setTextColor(getResources().getColor(R.color.color626262));
    }

    private void setHomeSelect() {
        homeImg.setImageResource(R.mipmap.home_select);
        homeTv.setTextColor(getResources().getColor(R.color.color2e71e4));
    }

    private void setSetSelect() {
        setImg.setImageResource(R.mipmap.seticon_select);
        setTv.setTextColor(getResources().getColor(R.color.color2e71e4));
    }
}
