package com.bratedex.polar.moderntrade.Print.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices as "name\nMAC". Tapping one returns RESULT_OK with its MAC
 * address under EXTRA_DEVICE_ADDRESS; leaving without a choice returns RESULT_CANCELED.
 */
public class DeviceListActivity extends AppCompatActivity {

    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);

        List<String> devices = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            devices.add(device.getName() + "\n" + device.getAddress());
            addresses.add(device.getAddress());
        }

        ListView pairedLv = findViewById(R.id.pairedDevicesLv);
        pairedLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
        pairedLv.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position)));
            finish();
        });
    }
}
