/*
 * Builds paths under the external storage root: getFilePath creates the directory named by its
 * first argument, with any missing parents, if it is absent. It then returns that directory's
 * absolute path joined to the second name without creating the file.
 */
package com.peltavio.message.Utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PathUtils {

    public static final String FNG_YU = "safemessage";

    public static final String DB_NAME = "safemessage.db";

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getFilePath(String fileName1, String fileName2) {

        StringBuilder sb = new StringBuilder();
        sb.append(getSDCardPath());
        sb.append(File.separator);
        sb.append(fileName1);
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.e("xys", "sb.toString = " + sb.toString());
        // Empties the builder so it can be reused to assemble the returned file path.
        sb.setLength(0);
        sb.append(file.getAbsoluteFile());
        sb.append(File.separator);
        sb.append(fileName2);
        return sb.toString();
    }
}
