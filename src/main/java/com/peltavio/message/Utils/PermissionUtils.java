/*
 * Runtime permission helper shared through one static instance. requestPermission checks each
 * permission against the activity given to getInstance and answers success at once when none is
 * missing. Otherwise it asks only for the missing ones and remembers the request code and
 * callback. The activity's permission result must then be handed to setPermissionCallBack, which
 * answers only when the code matches the remembered one. getInstance has to be called first, since
 * it sets the activity used by both the checks and the requests.
 */
package com.peltavio.message.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部拥有时直接成功，否则申请缺少的权限，结果由 setPermissionCallBack 回调
 */
public class PermissionUtils {

    /**
     * One instance for the whole process; each getInstance call replaces its activity, so later
     * requests use the last activity passed in.
     */
    private static PermissionUtils instance;

    private Activity activity;
    private int requestCode;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void permissionSuccess(int requestCode);

        void permissionFail(int requestCode);
    }

    public static synchronized PermissionUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        instance.activity = activity;
        return instance;
    }

    public void requestPermission(String[] permissions, int requestCode,
            PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.permissionSuccess(requestCode);
            return;
        }
        // Stored only when a request is really sent, so an immediate success leaves any earlier
        // pending code and callback in place.
        this.requestCode = requestCode;
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void setPermissionCallBack(int requestCode, int[] grantResults) {
        // Results for another code are dropped, e.g. code 9 arriving while 8 is pending gives no
        // answer at all.
        if (callback == null || requestCode != this.requestCode) {
            return;
        }
        // Starts false for an empty result array, so an empty result reports failure; otherwise
        // every entry must be granted, e.g. {GRANTED, DENIED} ends false and gives fail.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionSuccess(requestCode);
        } else {
            callback.permissionFail(requestCode);
        }
    }
}
