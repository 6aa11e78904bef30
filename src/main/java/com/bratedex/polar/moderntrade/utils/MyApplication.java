/*
 * Keeps a static handle to the running Application, set in onCreate, so code without a Context can
 * reach it. getInstance returns null until onCreate has run. Also wipes the app's private files on
 * request.
 */
package com.bratedex.polar.moderntrade.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void clearApplicationData() {
        File cache = getCacheDir();
        // The parent of the cache directory is the app's data directory. Every entry in it except
        // "lib" is deleted recursively and its name is logged.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                    Log.d("gjhfgjhdgf", "-> " + s);
                }
            }
        }
    }

    public static boolean deleteFile(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            boolean success = true;
            for (int i = 0; i < children.length; i++) {
                // The recursive call is on the left of &&, so every child is still attempted after
                // an earlier failure; success ends up false if any child fails. A directory's
                // contents are removed, but not the directory entry itself.
                boolean success1 = deleteFile(new File(dir, children[i])) && success;
                if (success1) {
                    success = true;
                } else {
                    success = false;
                }
            }
            return success;
        } else if (dir != null) {
            return dir.delete();
        } else {
            return true;
        }
    }
}
