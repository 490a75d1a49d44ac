/*
 * Settings tab shown by MainTabActivity. It keeps an auto checkbox in shared preferences under
 * "auto" as "1" or "0", opens the password-change and language screens, and shows the app version
 * and the chosen language name. The language name comes from an index stored under "language_item"
 * into the selct_lanuage string array. The fragment registers on the default EventBus when
 * attached and unregisters in onDestroy, and any String event reapplies the saved language.
 */
package com.peltavio.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.LanguageUtil;
import com.peltavio.message.Utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetFragement extends Fragment {

    @Bind(R.id.auto_checkbox)
    CheckBox auto_checkbox;

    @Bind(R.id.change_layout)
    LinearLayout change_layout;

    @Bind(R.id.version_tv)
    TextView version_tv;

    @Bind(R.id.language_layout)
    LinearLayout language_layout;

    @Bind(R.id.language_tv)
    TextView language_tv;

    /**
     * context and activity both hold the host and are set by the two onAttach overloads before
     * onCreateView reads them.
     */
    private Context context;
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_set, container, false);
        ButterKnife.bind(this, view);

        // An empty default means the setting was never saved; only the exact value "1" checks the
        // box.
        String auto = SharedPrefsUtil.getValue(activity, "auto", "");

        if (!TextUtils.isEmpty(auto) && auto.equals("1")) {
            auto_checkbox.setChecked(true);
        } else {
            auto_checkbox.setChecked(false);
        }

        // The listener is set after setChecked, so loading the saved state does not write it back.
        auto_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPrefsUtil.putValue(activity, "auto", "1");
                } else {
                    SharedPrefsUtil.putValue(activity, "auto", "0");
                }
            }
        });

        change_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ChangePwdActivity.class));
            }
        });

        // getVerName returns "" when the lookup fails, leaving the label ending in "VER ".
        version_tv.setText("GSM Control VER " + getVerName(activity));

        language_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SetLanguageActivity.class));
            }
        });


        setLanguage_tv();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallback(String message) {
        LanguageUtil.changeAppLanguage(activity, LanguageUtil.getAppLocale(activity), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The label is refreshed whenever the fragment is reported visible, so a language chosen
        // on the other screen shows up.
        if (isVisibleToUser) {
            setLanguage_tv();
        }
    }

    private void setLanguage_tv() {
        String item = SharedPrefsUtil.getValue(context, "language_item", "");
        Log.v("test", item);
        if (!TextUtils.isEmpty(item)) {
            // The stored value must parse as an int within the array's range; for example "1"
            // shows languages[1]. Other values throw NumberFormatException or
            // ArrayIndexOutOfBoundsException.
            int index = Integer.parseInt(item);
            String[] languages = context.getResources().getStringArray(R.array.selct_lanuage);
            language_tv.setText(languages[index]);
        } else {
            // With no saved index, a generic language prompt string is shown.
            language_tv.setText(context.getResources().getString(R.string.language_set));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static so it needs only a Context; NameNotFoundException is logged and "" is returned.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void onAttach(Context context) {
        // The support Fragment's onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so both fields end up with the same host.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Each attach registers the fragment, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, then stops receiving bus events.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
