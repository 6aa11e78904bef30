/*
 * Lets a field user verify one outlet by recording its fridge type, size and code, a camera photo
 * and a location, then storing the result through the content resolver. onCreate must run
 * initVariables before getOutletDetails, because the view model is created there, and
 * getOutletDetails must run before setupFridgeTypeSp, because the outlet's stored fridge type id
 * picks the spinner's first selection. A captured thumbnail goes through saveImage, which writes a
 * JPEG and keeps its path in outletImage. On save, verifyOutletBtnAction validates the form,
 * inserts a verification row, flags the outlet as verified and closes the screen.
 */
package com.bratedex.polar.moderntrade.OutletVerify;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForGrade;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletGrade;
import com.bratedex.polar.moderntrade.Outlet.Model.Outlet;
import com.bratedex.polar.moderntrade.Outlet.ViewModel.OutletViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.databinding.ActivityOutletVerifyBinding;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.FormValidate;
import com.bratedex.polar.moderntrade.utils.LatLonActivity;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

/**
 * Location capture comes from the parent LatLonActivity, which is handed the latitude and
 * longitude text views to fill.
 */
public class OutletVerifyActivity extends LatLonActivity {
    private Activity activity;
    private ContentResolver resolver;
    private ActivityOutletVerifyBinding binding;
    private OutletViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    private UserSessionManager session;
    private static final String TAG = "OutletVerifyActivity";
    private OutletGrade selectedDealers;
    public String outlet_grade_name = "";
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * "0" means no fridge type is chosen; it starts as the outlet's stored id and then follows the
     * spinner.
     */
    private String fridgeTypeId = "0";
    private String fridgeSize = "";
    private String fridgeCode = "";
    private String outletId = "";
    /**
     * Absolute path of the last saved photo; it stays empty until saveImage succeeds, and only the
     * part after the last "/" is validated and stored.
     */
    private String outletImage = "";
    /**
     * These defaults are always replaced by the text view contents when save is pressed.
     */
    private String lat = "0";
    private String lon = "0";

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_outlet_verify);
        // Must come first, since the camera launcher is registered and the view models are created
        // here before anything reads them.
        initVariables();
        getOutletDetails();
        setupFridgeTypeSp();
        binding.locationBtn.setOnClickListener(v -> {
            getCurrentLocation(binding.latTv, binding.lonTv);
        });

        binding.backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // On Android 13 and later only CAMERA is checked before opening the camera; on older
        // versions WRITE_EXTERNAL_STORAGE is also needed. A missing permission triggers a request
        // instead of the camera, so the user has to tap again unless the result handler opens it.
        binding.pickOutletImageBtn.setOnClickListener(v -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                    } else {
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getLocalizedMessage());
            }

        });
        binding.saveBtn.setOnClickListener(v -> {
            verifyOutletBtnAction();
        });

    }

    /**
     * Fills the spinner from the view model's fridge types and preselects the entry whose id
     * matches fridgeTypeId, falling back to index 0.
     */
    private void setupFridgeTypeSp() {
        CustomSpinnerForGrade adapter = new CustomSpinnerForGrade(getApplicationContext(), viewModel.getFridgeType());
        binding.fridgeTypeSp.setAdapter(adapter);
        binding.fridgeTypeSp.setSelection(getPosition());
        try {
            binding.fridgeTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Row 0 is treated as the "nothing chosen" entry, so it resets the id to
                        // "0" instead of reading a tag.
                        if (position == 0) {
                            fridgeTypeId = "0";
                        } else {

                            // The adapter's row view carries its OutletGrade as the tag of
                            // sptextView, which is how the chosen id and name are read back.
                            selectedDealers = (OutletGrade) view.findViewById(R.id.sptextView).getTag();
                            outlet_grade_name = selectedDealers.getGradeName();
                            fridgeTypeId = selectedDealers.getGradeId();

                            Log.d(TAG, "fridgeTypeId: " + fridgeTypeId);
                        }
                        // Type "1" shows the first fridge code layout; every other id, including
                        // "0", shows the second one. verifyOutletBtnAction reads the matching
                        // field in the same way.
                        if (fridgeTypeId.equals("1")) {
                            binding.fridgeCodeLl1.setVisibility(View.VISIBLE);
                            binding.fridgeCodeLl2.setVisibility(View.GONE);
                        } else {
                            binding.fridgeCodeLl1.setVisibility(View.GONE);
                            binding.fridgeCodeLl2.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search for the list index whose grade id equals fridgeTypeId; a null or unknown id
     * returns 0, which selects the placeholder row.
     */
    private int getPosition() {
        Log.d(TAG, "id: " + fridgeTypeId);
        for (int i = 0; i < viewModel.getFridgeType().size(); i++) {
            if (viewModel.getFridgeType().get(i).getGradeId().equals(fridgeTypeId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Checks run in order and stop at the first failure: fridge type, size, the type-1 code,
     * location, then image. Only when all pass is the row inserted, the outlet flagged and the
     * activity finished.
     */
    private void verifyOutletBtnAction() {
        lat = binding.latTv.getText().toString();
        lon = binding.lonTv.getText().toString();
        fridgeSize = binding.fridgeSizeEt.getText().toString();
        // The code defaults to the second field, where an empty value is accepted; only type "1"
        // swaps in the first field and requires it.
        fridgeCode = binding.fridgeCodeEt2.getText().toString();
        if (fridgeTypeId.equals("0")) {
            Toast.makeText(activity, "Plz Select Fridge Type", Toast.LENGTH_SHORT).show();
            return;
        } else if (fridgeSize.isEmpty()) {
            binding.fridgeSizeEt.setError("Plz Enter Fridge Size");
            binding.fridgeSizeEt.requestFocus();
            return;
        } else if (fridgeTypeId.equals("1")) {
            fridgeCode = binding.fridgeCodeEt1.getText().toString();
            if (fridgeCode.isEmpty()) {
                binding.fridgeCodeEt1.setError("Plz Enter Fridge Code");
                binding.fridgeCodeEt1.requestFocus();
                return;
            }
        }
        if (!FormValidate.validateLocation(this, binding.latTv)) {
            return;
        }
        // With no photo, outletImage is empty, lastIndexOf returns -1 and the substring is the
        // empty string, so validateImage gets an empty name.
        if (!FormValidate.validateImage(this,
                getApplicationContext(), outletImage.substring(outletImage.lastIndexOf("/") + 1),
                binding.tilOutletImage)) {
            return;
        }
        binding.tilOutletImage.setErrorEnabled(false);
        binding.tilOutletImage.setError(null);

        // Only the file name is stored, for example "/x/Polar/img_7a.jpg" becomes "img_7a.jpg".
        // The outlet is flagged only after the insert call.
        insertVerifyOutlet(outletId, fridgeTypeId, fridgeSize, fridgeCode,
                outletImage.substring(outletImage.lastIndexOf("/") + 1), lat, lon);
        updateSynced(outletId);
        Toast.makeText(activity, "ভেরিফিকেশন সফল হয়েছে...", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initVariables() {
        this.activity = this;
        this.resolver = getContentResolver();
        // The camera launcher is registered during onCreate, since an activity result launcher
        // must be registered before the activity reaches STARTED.
        registerCameraLauncher();
        this.session = new UserSessionManager(getApplicationContext());
        this.viewModel = new ViewModelProvider(this).get(OutletViewModel.class);
        this.mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    /**
     * Expects an OUTLET_ID extra. If no outlet matches, the labels keep their layout text and
     * outletId stays empty.
     */
    private void getOutletDetails() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String outlet_id = bundle.getString("OUTLET_ID");
            Outlet outlet = viewModel.getOutletById(outlet_id);
            if (outlet != null) {
                binding.outletNameTv.setText("" + outlet.getName());
                binding.outletCodeTv.setText("" + outlet.getCode());
                binding.outletAddressTv.setText("" + outlet.getAddress());
                binding.ownerNameTv.setText("" + outlet.getOwner_name());
                binding.partyNameTv.setText("" + outlet.getParty_name());
                binding.outletCategoryTv.setText("" + outlet.getCategory_1());
                outletId = outlet.getOutletId();
                // Sets the fridge type id that setupFridgeTypeSp then uses to preselect the
                // spinner.
                fridgeTypeId = outlet.getFridge_type_id();
            }
        }
    }


    /**
     * Sorts the caller's list in place, so its order changes. Elements must be mutually comparable
     * Doubles for the sort and the cast to work. For sizes 4 and 5, middlePosition is 2; the even
     * case reads index 1 and the odd case reads index 2. An empty list reaches get(-1) and throws.
     */
    public double getMedian(ArrayList numArray) {
        double median;

        Collections.sort(numArray);

        // get the middle element
        int middlePosition = (int) (numArray.size() / 2);

        // check if total elements are even or odd
        if (numArray.size() % 2 == 0) {
            // take the lower of the two middle elements
            median = (double) numArray.get(middlePosition - 1);
        } else {
            // find the only middle element.
            median = (double) numArray.get(middlePosition);
        }
        return median;
    }


    /**
     * Builds one row for the verification table, using the current time in milliseconds as its
     * column_id and the session's employee id converted to an Integer.
     */
    public void insertVerifyOutlet(String server_outlet_id, String fridge_type_id, String fridge_size,
                                   String fridge_code, String image, String lat, String lon
    ) {
        ContentValues cv = new ContentValues();
        cv.put("column_id", "" + System.currentTimeMillis());
        cv.put("emp_id", Integer.valueOf(session.getEmpId()));
        cv.put("outlet_id", server_outlet_id);
        cv.put("fridge_type_id", fridge_type_id);
        cv.put("fridge_size", fridge_size);
        cv.put("fridge_code", fridge_code);
        cv.put("outlet_image", image);
        cv.put("lat", lat);
        cv.put("lon", lon);
        cv.put("verify_date", SSCalendar.getCurrentDate());
        // Every new verification row starts with is_synced set to 0.
        cv.put("is_synced", 0);
        resolver.insert(DataContract.SubmitOutletVerifyEntry.CONTENT_URI, cv);
    }

    /**
     * Sets is_verified to 1 on every outlet row whose column_id equals the argument; the caller
     * passes the outlet's own id.
     */
    public void updateSynced(String column_id) {
        Log.e("server_columnId", column_id);
        ContentValues cv = new ContentValues();
        cv.put("is_verified", 1);

        String mSelectionClause = "column_id= ?";
        resolver.update(DataContract.tbldPartyOutletData.CONTENT_URI, cv, mSelectionClause, new String[]{column_id});
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Writes the bitmap as a full-quality JPEG under DCIM/Polar. It records the path in
     * outletImage, passes that path to ImageModel, and returns a FileProvider URI. On IOException
     * the URI stays null.
     */
    private Uri saveImage(Bitmap myBitmap) {
        Random randomno = new Random();
        // nextInt(100) gives 0 to 99, which is prefixed to the yyyyMMdd_HHmmss timestamp to make
        // the file name.
        int pin = randomno.nextInt(100);
        Uri photoURI = null;

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date());

        File path = Environment.getExternalStoragePublicDirectory(

                Environment.DIRECTORY_DCIM);
        File file = new File(path, "Polar");
        try {
            file.mkdirs(); // Creates directory if not exist.
            // Filename is img_ + random number + timestamp + .jpg
            File f = new File(file, "img_" + pin + filename + ".jpg");
            FileOutputStream fo = new FileOutputStream(f);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            // The path is set before the stream is flushed and closed, so ImageModel receives it
            // while the file is still open.
            outletImage = f.getAbsolutePath();
            ImageModel imageModel = new ImageModel(getContentResolver());
            imageModel.saveImage(outletImage);
            Log.d(TAG, "outletImage: " + outletImage);
            fo.flush();
            fo.close();
            // The authority is the package name plus ".fileprovider", which must match the
            // provider declared for the app.
            photoURI = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", f);

        } catch (IOException e) {
            Log.d(TAG, "saveImage: " + e.getLocalizedMessage());

        }
        return photoURI;

    }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap under the "data"
     * extra. That bitmap is saved and shown; a cancelled capture with no data is ignored.
     */
    private void registerCameraLauncher() {
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                if (result.getData() != null) {
                    Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                    Uri uri = saveImage(bitmap);
                    Log.d(TAG, "CameraImageUri: " + uri);
                    binding.outletIv.setImageURI(uri);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getLocalizedMessage());
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(intent);
    }


    /**
     * Used on Android 13 and later, where only the CAMERA grant is checked.
     */
    private boolean checkCameraAndStoragePermissionFor13() {
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkCameraAndStoragePermission() {
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permissions in PermissionUtils' array with code 500 only on Android 6.0 and
     * later.
     */
    private void takeCameraAndStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY, 500);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 500 is handled here; results for code 1 from takePermissionFor13 pass through
        // the super call alone. The grants are re-checked directly instead of reading
        // grantResults.
        if (requestCode == 500) {
            // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before the camera opens.
            if (grantResults.length > 0 && checkCameraAndStoragePermission()) {
                openCamera();
            } else {
                Toast.makeText(activity, getString(R.string.error_permission_camera_storage), Toast.LENGTH_SHORT).show();
                AppUtility.cameraAlertDialog(activity);
            }
        }
    }


    /**
     * Asks for a broad set of media, network, notification, account, storage and camera
     * permissions under request code 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void takePermissionFor13() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        }, 1);
    }
}
