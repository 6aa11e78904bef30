/*
 * Builds one-line diagnostic strings about the device's current network and its storage and
 * memory, logging each one before returning it. getNetworkInfo reads the active connection from
 * ConnectivityManager and adds Wi-Fi or mobile details and link bandwidth. getStorageInfo combines
 * internal storage figures from StatFs with RAM figures from ActivityManager. All of these sizes
 * go through formatSize, which turns a byte count into a comma-grouped KB or MB string, and
 * lowSpaceAlert only logs whether the cache directory's volume is nearly full.
 */
package com.bratedex.polar.moderntrade.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Network and storage information of the device.
 */
public class DeviceInfo {
    private static final String TAG = "DeviceInfo";

    /*** Get Network ***/
    public static String getNetworkInfo(Context context) {

        // Each field starts empty and stays empty when it does not apply, so the result always
        // carries all six labels, e.g. "NetType: WIFI WifiLevel: 3 SignalName:  OperatorName:
        // UpSpeed: 5000Kbps DownSpeed: 20000Kbps".
        String netType = "";
        String totalDownSpeed = "";
        String totalUpSpeed = "";
        String signalLevel = "";
        String operatorName = "";
        String signalName = "";

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            //connected to the internet ...
            if (networkInfo.isAvailable()) {

                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // WifiManager comes from the application context; calculateSignalLevel maps
                    // the RSSI onto 5 buckets, so the level runs from 0 to 4.
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    signalLevel = String.valueOf(WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5));
                    netType = "WIFI";
                }

                // For mobile data the carrier name and the connection subtype name, such as LTE,
                // are recorded; other network types, e.g. Ethernet, leave netType empty.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    operatorName = manager.getNetworkOperatorName();
                    signalName = networkInfo.getSubtypeName();
                    netType = "Mobile DATA";
                }

                // Check internet speed
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getActiveNetwork exists only on API 23 and up, so on older versions both
                    // speed fields stay empty; the figures are the system's link estimates, not
                    // measured throughput.
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities netCap = connectivityManager.getNetworkCapabilities(network);
                        // These values are in Kbps.
                        long downSpeed = netCap.getLinkDownstreamBandwidthKbps();
                        long upSpeed = netCap.getLinkUpstreamBandwidthKbps();

                        totalDownSpeed = downSpeed + "Kbps";
                        totalUpSpeed = upSpeed + "Kbps";
                    }
                }
            }

        } else {
            // not connected to the internet
            Toast.makeText(context, "Internet is not connected", Toast.LENGTH_SHORT).show();
        }

        String d = "NetType: " + netType + " WifiLevel: " + signalLevel
                + " SignalName: " + signalName + " OperatorName: " + operatorName
                + " UpSpeed: " + totalUpSpeed + " DownSpeed: " + totalDownSpeed;
        Log.e(TAG, d);

        return d;
    }

    /*** Get Memory ***/
    public static String getStorageInfo(Context context) {

        // External storage sizes are only logged and are not part of the returned string, which
        // carries internal total and free space plus total and free RAM.
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String FreeInternal = getAvailableInternalMemorySize();
        String TotalInternal = getTotalInternalMemorySize();
        Log.e("TotalExternal", getTotalExternalMemorySize());
        Log.e("FreeExternal", getAvailableExternalMemorySize());
        String FreeRAM = getAvailableMemorySize(actManager);
        String TotalRAM = getTotalMemorySize(actManager);

        String data = "TotalInternal: " + TotalInternal
                + " FreeInternal: " + FreeInternal
                + " TotalRAM: " + TotalRAM
                + " FreeRAM: " + FreeRAM;

        Log.e(TAG, data);
        return data;
    }

    /**
     * Total RAM
     */
    public static String getTotalMemorySize(ActivityManager actManager) {

        // Get memory info.
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memInfo in place; totalMem is in bytes.
        actManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;
        return formatSize(totalMemory);
    }

    /**
     * Available RAM
     */
    public static String getAvailableMemorySize(ActivityManager actManager) {

        // Get memory info.
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long availableMemory = memInfo.availMem;
        return formatSize(availableMemory);
    }

    /**
     * Available Internal Memory.
     */

    public static String getAvailableInternalMemorySize() {
        // This measures the volume at Environment.getDataDirectory().
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();

        // Free bytes are available blocks times block size, e.g. 1,000,000 blocks of 4096 bytes
        // give 4,096,000,000 bytes, which formatSize shows as "3,906MB".
        long freeInternal = availableBlocks * blockSize;

        return formatSize(freeInternal);
    }

    /**
     * Total Internal Memory.
     */

    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // The total uses the block count of the whole volume rather than only the blocks available
        // to apps.
        long totalInternal = totalBlocks * blockSize;

        return formatSize(totalInternal);
    }

    /**
     * Available External Memory.
     */

    public static String getAvailableExternalMemorySize() {
        // Same block calculation as the internal methods, for the primary external storage volume.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();

        long freeExternal = availableBlocks * blockSize;

        return formatSize(freeExternal);
    }

    /**
     * Total External Memory.
     */

    public static String getTotalExternalMemorySize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long totalExternal = totalBlocks * blockSize;

        return formatSize(totalExternal);
    }

    /**
     * Convert Byte to MB or KB
     */
    public static String formatSize(long size) {
        // Divides by 1024 with integer division at most twice, so fractions are dropped and no
        // unit above MB is used: 4,096,000,000 bytes becomes 4,000,000 KB, then 3906 MB. Values
        // below 1024 get no suffix and are plain bytes.
        long kilobyteSize = 1024;

        String suffix = null;

        if (size >= kilobyteSize) {
            suffix = "KB";
            size /= kilobyteSize;
            if (size >= kilobyteSize) {
                suffix = "MB";
                size /= kilobyteSize;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // Inserts a comma every three digits counted from the right: "3906" has length 4, so one
        // comma goes at offset 1, giving "3,906"; the suffix is appended after grouping.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    public static void lowSpaceAlert(Context context) {
        File file = context.getCacheDir();

        if (file != null) {

            // Space and percent go through formatSize only to print plain numbers; both stay below
            // 1024, so they get no suffix.
            Log.e(TAG, "FreeSpace: " + formatSize(file.getFreeSpace())
                    + " TotalSpace: " + formatSize(file.getTotalSpace())
                    + " Space: " + formatSize(file.getFreeSpace() / file.getTotalSpace())
                    + " percent: " + formatSize((file.getFreeSpace() * 100) / file.getTotalSpace()));

            // 10% free space or less counts as low
            if (((file.getFreeSpace() * 100) / file.getTotalSpace()) <= 10) {
                // The check uses an integer percentage: 5 GB free of 64 GB gives 500 / 64 = 7, so
                // LOW is logged; the method only logs and shows nothing to the user.
                Log.e(TAG, "Space: LOW");
            } else {
                Log.e(TAG, "Space: OK");
            }
        }
    }


}
