/*
 * Collects goods-received (GRN) details for one delivered order, checks them and records them. The
 * order's ids, PO number and amount arrive as intent extras, and the user adds a date, GRN number,
 * amount and a camera photo. A camera result passes through saveImage, which writes a JPEG and
 * leaves its file name in grnImg, the last field the add button checks. When every check passes,
 * GrnViewModel inserts a submission row and sets the order's status to 6, and the tab container is
 * started again. The chosen date is kept in the static AppUtility.grnDate, not in a field of this
 * class.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class GrnReceiveActivity extends AppCompatActivity {

    private static final String TAG="GrnReceiveActivity";
    private Activity activity;
    private Context mContext;
    private ImageView btnBack,pickGrnImageBtn,grnImageIv;
    private TextView dateTv,tvDeliveredAmount;
    private EditText grnNumberEt,grnAmountEt,poRcbNoEt;
    private Button cancelBtn,addBtn;

    //variables
    private String grnNumber="",grnAmount="",po_no="",columnId,grnImg = "",orderAmount="";

    private GrnViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    private String orderId;
    /**
     * Registered in initVariables during onCreate, because the Activity Result API allows
     * registration only before the activity is started; openCamera needs it to be non-null.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grn_receive);

        // initViews must run before getIntentData, which writes the PO number and delivered amount
        // into views, and before initListeners, which attaches handlers to them.
        initViews();
        initVariables();
        getIntentData();
        initListeners();
    }

    private void initListeners() {
        cancelBtn.setOnClickListener(view -> onBackPressed());
        // The picked date is shown and stored, but the add handler reads the date text view again,
        // so whatever that view shows is what gets submitted.
        dateTv.setOnClickListener(view -> SSCalendar.pickDate(activity, grnDate -> {
            AppUtility.grnDate = grnDate;
            dateTv.setText(""+grnDate);
        }));
        pickGrnImageBtn.setOnClickListener(view -> imageCaptureAction());
        addBtn.setOnClickListener(view -> {
            //save
            AppUtility.grnDate = dateTv.getText().toString().trim();
            grnNumber = grnNumberEt.getText().toString().trim();
            grnAmount = grnAmountEt.getText().toString().trim();
            po_no = poRcbNoEt.getText().toString().trim();
            // Checks run in a fixed order and stop at the first gap, so one tap reports at most
            // one missing field. The photo is checked last and passes only after saveImage has
            // produced a file name.
            if (AppUtility.grnDate.isEmpty()) {
                Toast.makeText(mContext, "Select GRN Date", Toast.LENGTH_SHORT).show();
            } else if (grnNumber.isEmpty()) {
                grnNumberEt.setError("Plz Enter GRN Number");
                grnNumberEt.requestFocus();
            } else if (grnAmount.isEmpty()) {
                grnAmountEt.setError("Plz Enter GRN Amount");
                grnAmountEt.requestFocus();
            } else if (po_no.isEmpty()) {
                poRcbNoEt.setError("Plz Enter PO RCB NO");
                poRcbNoEt.requestFocus();
            } else if (grnImg.isEmpty()) {
                Toast.makeText(mContext, "Plz Capture GRN Image", Toast.LENGTH_SHORT).show();
            } else {//done
                saveBtnAction();
            }
        });
        // The toolbar back arrow finishes directly, while the cancel button goes through
        // onBackPressed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        dateTv = findViewById(R.id.dateTv);
        grnNumberEt = findViewById(R.id.grnNumberEt);
        grnAmountEt = findViewById(R.id.grnAmountEt);
        poRcbNoEt = findViewById(R.id.poRcbNoEt);
        grnImageIv = findViewById(R.id.grnImageIv);
        pickGrnImageBtn = findViewById(R.id.pickGrnImageBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        addBtn = findViewById(R.id.addBtn);
        tvDeliveredAmount = findViewById(R.id.tv_delivered_amount);
        btnBack = findViewById(R.id.btn_back);

    }

    private void getIntentData() {
        if(getIntent()!=null){
            columnId = getIntent().getStringExtra("COLUMN_ID");
            orderId = getIntent().getStringExtra("ORDER_ID");
            // The PO number fills its field in advance, but saving takes po_no from the field
            // text, so a value the user edits is the one submitted.
            po_no = getIntent().getStringExtra("PO_NO");
            orderAmount = getIntent().getStringExtra("ORDER_AMOUNT");
            Log.d(TAG,"columnId: "+columnId);
            poRcbNoEt.setText(""+po_no);
            // ORDER_AMOUNT must be present and numeric. parseDouble throws NullPointerException
            // for a missing extra and NumberFormatException for other text, and nothing in this
            // method catches either.
            tvDeliveredAmount.setText(""+AppUtility.format(Double.parseDouble(orderAmount)));
        }
    }

    private void initVariables() {
        // Toasts use the application context, while dialogs and permission requests use the
        // activity itself.
        mContext = getApplicationContext();
        activity = this;
        viewModel = new ViewModelProvider(GrnReceiveActivity.this).get(GrnViewModel.class);
        mainActivityViewModel = new ViewModelProvider(GrnReceiveActivity.this).get(MainActivityViewModel.class);
        registerCameraLauncher();
    }

    private void saveBtnAction() {
        // The submission row is inserted first, then every GrnOrderEntry row with this order_id
        // gets status 6. Neither result is checked before the success toast and navigation.
        viewModel.submitGrnReceive(orderId,AppUtility.grnDate,grnNumber,grnAmount,po_no,grnImg);
        Log.d(TAG,orderId+" "+AppUtility.grnDate+" "+grnNumber+" "+grnAmount+" "+po_no+" "+grnImg);
        viewModel.updateStatus(orderId);
        Toast.makeText(mContext, getString(R.string.grn_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, GrnTabContainerActivity.class);
        // With CLEAR_TOP, if a tab container is already in the back stack, the activities above it
        // are closed, this one included. The user then lands on a container whose lists are built
        // anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //camera
    private void imageCaptureAction() {
        try {
            // On Android 13 (API 33) and later only CAMERA is needed to open the camera. Earlier
            // versions also need WRITE_EXTERNAL_STORAGE, matching saveImage's write to the public
            // DCIM folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkCameraAndStoragePermissionFor13()) {
                    openCamera();
                } else {
                    takePermissionFor13();
                }
            }
            else {
                if (checkCameraAndStoragePermission()) {
                    openCamera();
                } else {
                    takeCameraAndStoragePermission();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: "+e.getLocalizedMessage());
        }
    }

    private Uri saveImage(Bitmap bitmapImage) {
        // Files are named img_ plus a random number from 0 to 99 plus a timestamp to the second.
        // Two captures in the same second therefore get different names only when their random
        // numbers differ.
        int n = new Random().nextInt(100);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Images go to the shared DCIM/Polar folder; mkdirs does nothing when the folder already
        // exists.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Polar");
        Uri imageUri=null;
        try {
            directory.mkdirs();
            File mypath = new File(directory, "img_" + n + timeStamp + ".jpg");
            FileOutputStream fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // ImageModel.saveImage needs the absolute path. The lines that follow cut grnImg down
            // to the part after the last slash, leaving just the name that starts with img_.
            grnImg = mypath.getAbsolutePath();
            ImageModel imageModel = new ImageModel(getContentResolver());
            imageModel.saveImage(grnImg);
            // only the file name is submitted
            grnImg = grnImg.substring( grnImg.lastIndexOf("/")+1);
            Log.d(TAG, "grnImg: "+grnImg);
            fos.flush();
            fos.close();
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, and the content Uri is used only for the preview. On IOException this
            // returns null, and grnImg keeps whatever value it had reached before the failure.
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", mypath);
        } catch (IOException e) {
            Log.d(TAG, "saveImage: "+e.getLocalizedMessage());
        }
        return imageUri;
    }

    private void registerCameraLauncher() {
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    try {
                        if (result.getData() != null) {
                            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail
                            // Bitmap under the "data" extra, so the saved JPEG is thumbnail-sized.
                            // A null data intent, as when capture is cancelled, leaves the preview
                            // and grnImg unchanged.
                            Uri CameraImageUri = saveImage((Bitmap) result.getData().getExtras().get("data"));
                            Log.d(TAG, "CameraImageUri: " + CameraImageUri);
                            grnImageIv.setImageURI(CameraImageUri);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception: "+e.getLocalizedMessage());
                    }
                });
    }

    private void openCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(cameraIntent);
    }

    private boolean checkCameraAndStoragePermission(){
        boolean camera_permission_flag = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean storage_permission_flag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return camera_permission_flag && storage_permission_flag ;
    }

    private boolean checkCameraAndStoragePermissionFor13(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void takeCameraAndStoragePermission() {
        // Below API 23 permissions are granted at install, so nothing is requested. The reply to
        // request code 500 is handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 500 is handled here, and both CAMERA and WRITE_EXTERNAL_STORAGE must
        // be granted. The Android 13 request uses code 1, so after granting there the camera opens
        // on the next tap.
        if (requestCode == 500) {
            if (grantResults.length > 0 && checkCameraAndStoragePermission()) {
                openCamera();
            } else {
                Toast.makeText(activity, getString(R.string.error_permission_camera_storage_en), Toast.LENGTH_SHORT).show();
                AppUtility.cameraAlertDialog(activity);
            }
        }
    }

    private void takePermissionFor13() {
        // On this path imageCaptureAction checks only the CAMERA grant among these, so the user
        // can deny the rest and still capture.
        String[] androidPermissions = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        ActivityCompat.requestPermissions(activity, androidPermissions, 1);
    }

}
