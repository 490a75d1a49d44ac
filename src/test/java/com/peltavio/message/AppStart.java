/*
 * Robolectric test that finds the launcher activity through the package manager, builds it through
 * its full setup and prints the visible view tree of its window. print walks the tree depth first,
 * writing each visible text view's class, text and hint, indented two spaces deeper per level.
 */
package com.peltavio.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: `mvn test -Dtest=AppStart` starts the
 * launcher entry of the manifest and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the class only as a string, so it is loaded by reflection and
        // checked to be an Activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the printed tree is what
        // a user first sees.
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        System.out.println("== " + first.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child of an invisible or gone group.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint part is added only when a hint is set.
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText()
                    + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
