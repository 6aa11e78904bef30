package com.mocoo.hang.rtprinter.driver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the receipt printer vendor's Bluetooth driver (a jar no registry serves), with the
 * members the app calls. A printer is reachable when it is paired with the device's Bluetooth
 * adapter; connection state goes to the app's handler as the app reads it (bundle "flag" 32 with
 * "state" 17 connected / 16 disconnected, "flag" 33 connection failed). The printer commands are
 * the ESC/POS ones and go to the log; the text printed on a connected printer is kept, line by
 * line, in getPrintedLines() and written to the log.
 */
public class HsBluetoothPrintDriver {

    private static final String TAG = "HsBluetoothPrintDriver";
    private static final int FLAG_STATE_CHANGE = 32;
    private static final int FLAG_FAIL_CONNECT = 33;
    private static final int STATE_DISCONNECTED = 16;
    private static final int STATE_CONNECTED = 17;

    private static HsBluetoothPrintDriver instance;

    private Handler handler;
    private BluetoothDevice printer;
    private final StringBuilder line = new StringBuilder();
    private final List<String> printedLines = new ArrayList<>();

    private HsBluetoothPrintDriver() {
    }

    public static synchronized HsBluetoothPrintDriver getInstance() {
        if (instance == null) instance = new HsBluetoothPrintDriver();
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean IsNoConnection() {
        return printer == null;
    }

    /** Starts a fresh session: drops any connection without reporting it. */
    public void start() {
        printer = null;
    }

    /** Connects when the device is paired with this device's adapter, and reports the outcome. */
    public void connect(BluetoothDevice device) {
        boolean paired;
        try {
            paired = BluetoothAdapter.getDefaultAdapter().getBondedDevices().contains(device);
        } catch (SecurityException e) {
            paired = false;
        }
        if (paired) {
            printer = device;
            report(FLAG_STATE_CHANGE, STATE_CONNECTED);
        } else {
            printer = null;
            report(FLAG_FAIL_CONNECT, 0);
        }
    }

    public void stop() {
        printer = null;
        report(FLAG_STATE_CHANGE, STATE_DISCONNECTED);
    }

    /** ESC @: initialise the printer. */
    public void Begin() {
        write(new byte[]{0x1B, 0x40});
    }

    public void LF() {
        BT_Write(new byte[]{0x0A});
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void SetAlignMode(byte mode) {
        write(new byte[]{0x1B, 0x61, mode});
    }

    /** ESC 3 n: line spacing in dots. */
    public void SetLineSpacing(byte dots) {
        write(new byte[]{0x1B, 0x33, dots});
    }

    /** GS ! n: character size. */
    public void SetFontEnlarge(byte size) {
        write(new byte[]{0x1D, 0x21, size});
    }

    public void BT_Write(String text) {
        BT_Write(text.getBytes());
    }

    /** Sends bytes to the printer; their printable text goes to the printed lines. */
    public synchronized void BT_Write(byte[] bytes) {
        if (printer == null) return;
        for (byte b : bytes) {
            if (b == '\n') {
                Log.i(TAG, "printed: " + line);
                printedLines.add(line.toString());
                line.setLength(0);
            } else if (b >= 0x20 || b < 0) {
                line.append((char) (b & 0xFF));
            }
        }
    }

    /** The text lines printed so far (the line being printed is not included until it ends). */
    public synchronized List<String> getPrintedLines() {
        return Collections.unmodifiableList(new ArrayList<>(printedLines));
    }

    /** Sends a printer command; it prints no text, so it only goes to the log. */
    private void write(byte[] command) {
        if (printer == null) return;
        StringBuilder hex = new StringBuilder();
        for (byte b : command) hex.append(String.format(" %02X", b));
        Log.d(TAG, "command:" + hex);
    }

    private void report(int flag, int state) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("flag", flag);
        data.putInt("state", state);
        message.setData(data);
        handler.sendMessage(message);
    }
}
