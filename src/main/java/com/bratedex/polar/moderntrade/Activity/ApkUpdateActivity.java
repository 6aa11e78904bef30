package com.bratedex.polar.moderntrade.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

/**
 * Tells the user that a newer APK (the session's version file, e.g. "Polar-2.1.apk") is available,
 * next to the installed version, and opens the store page to update, as MainActivity's update
 * dialog does.
 */
public class ApkUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apk_update);

        String installed = "";
        try {
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.apkVersionTv)).setText("New version: " + new UserSessionManager(this).getVersionFile()
                + "\nInstalled version: " + installed);

        findViewById(R.id.apkUpdateBtn).setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
