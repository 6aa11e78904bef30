package com.bratedex.polar.moderntrade.CaptureImage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes one photo with the device camera and hands the camera's answer back unchanged: on
 * RESULT_OK the thumbnail Bitmap is under "data", as with MediaStore.ACTION_IMAGE_CAPTURE.
 */
public class CameraActivity extends AppCompatActivity {

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                setResult(result.getResultCode(), result.getData());
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the camera is already open, and its answer still arrives above.
        if (savedInstanceState == null) {
            cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }
    }
}
