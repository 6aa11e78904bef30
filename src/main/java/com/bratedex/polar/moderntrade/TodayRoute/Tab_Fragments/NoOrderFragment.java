/*
 * Records a "no order" visit for the current outlet. The reason spinner is filled from the
 * exception table with a placeholder first. An optional camera photo is saved to public DCIM
 * storage and its file name kept in the exception session. The save button writes the outlet
 * status, possibly a sales order, then the exception. The inputs are hidden when the outlet's
 * sales order status is "1" or when the stored SKU lines already add up to a positive total. Views
 * must be bound before initVariables runs, because registering the camera launcher immediately
 * draws the stored image into showImageIv.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.DB_Models.ExceptionModel;
import com.bratedex.polar.moderntrade.DB_Models.VisicularOrderModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.NoOrderReason;
import com.bratedex.polar.moderntrade.TodayRoute.Models.SalesModel;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NoOrderFragment extends Fragment {
    private static final String TAG = "NoOrderFragment";

    private ExceptionModel exceptionModel;
    private VisicularOrderModel vsModel;
    private SalesModel salesmodel;

    private TextView reasonTv;
    private Spinner reasonSp;
    private EditText commentEt;
    private LinearLayout imageContainer;
    private ImageView showImageIv, pickImageBtn;
    private Button saveBtn;
    private ContentResolver resolver;
    private List<NoOrderReason> noOrderReasonList;
    /**
     * The reason last picked in the spinner; reasonId is only ever taken from it, so once reasonId
     * is not "0" this is set.
     */
    private NoOrderReason itemsDamage;
    private ActivityResultLauncher<Intent> cameraLauncher; // for camera
    /**
     * Id of the chosen reason; "0" is the placeholder's id and means nothing is chosen, which
     * saveBtnAction refuses.
     */
    private String reasonId = "0";
    private String statusException;
    private VesicularSharedPref vs;
    private List<PrefData> mPrefDataList;
    /**
     * Absolute path of the last saved photo; it stays empty until saveImage succeeds and is used
     * to require a photo for reason id "1".
     */
    private String imagePath = "";

    private EmployeeDetails ED;
    private ExceptionSession exp;

    public NoOrderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_order, container, false);

        initViews(view);
        initVariables();

        // pickImage
        pickImageBtn.setOnClickListener(v -> pickImage());

        try {
            getStatusException(ED.getOUTLET_ID());

            // Status "1" for this outlet hides the whole form, including the photo area; any other
            // value shows the reason, comment and save controls.
            if (statusException.equals("1")) {
                reasonTv.setVisibility(View.GONE);
                reasonSp.setVisibility(View.GONE);
                commentEt.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
                imageContainer.setVisibility(View.GONE);
            } else {
                reasonSp.setVisibility(View.VISIBLE);
                commentEt.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getLocalizedMessage());
        }

        // A positive total of the stored SKU lines hides the reason inputs and the save button,
        // but leaves the photo area as set above.
        if (getValuesOfPrice() > 0.0) {
            reasonTv.setVisibility(View.GONE);
            reasonSp.setVisibility(View.GONE);
            commentEt.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }

        noOrderReasonList = new ArrayList<>();
        String[] projection = {
                "exception_code",
                "column_id",
        };

        Cursor cursor = resolver.query(DataContract.ExceptionEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                // The projection puts exception_code at index 0 and column_id at index 1, so the
                // id is read from index 1 and the label from index 0.
                String reasonId = cursor.getString(1);
                String reasonDetails = cursor.getString(0);
                noOrderReasonList.add(new NoOrderReason(reasonId, reasonDetails));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The placeholder goes in at position 0 after the query so it is the default selection,
        // and its id "0" matches the initial reasonId.
        noOrderReasonList.add(0, new NoOrderReason("0", "Select a Reason"));
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(requireActivity(),
                android.R.layout.simple_spinner_item,
                noOrderReasonList
        );

        reasonSp.setAdapter(adapter);

        try {
            reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                    try {
                        //to get the view of Spinner
                        TextView textView = view.findViewById(R.id.sptextView);
                        // The reason comes from the tag on the row's sptextView, not from the list
                        // by position; if reading it fails, the trace is printed and the previous
                        // reasonId is kept.
                        itemsDamage = (NoOrderReason) textView.getTag();
                        reasonId = itemsDamage.getColumn_id();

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

        saveBtn.setOnClickListener(v -> {
            saveBtnAction();
        });

        return view;
    }

    private void saveBtnAction() {

        // The checks run in order and each one stops the save with a toast: no reason chosen, then
        // reason id "1" without a photo, then fridge type "1". Because reasonId only leaves "0"
        // through itemsDamage, itemsDamage is non-null by the second check.
        if (reasonId.equals("0")) {
            Toast.makeText(getContext(), "Select a Reason...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (imagePath.isEmpty() && itemsDamage.getColumn_id().equals("1")) {
            Toast.makeText(getContext(), "Take a Picture...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ED.getFridgeTypeId().equals("1")) {
            Toast.makeText(getActivity(), "Please capture a DF INFO ...", Toast.LENGTH_LONG).show();
            return;
        }

        // Write order: outlet status "2", then a sales order with its own unique number, only
        // for fridge type "0", then the exception, which clears the sessions both read.
        salesmodel.insertIntoOutlet("2", ED.getOUTLET_ID());

        // This number is used only when the fridge type is "0"; other types that pass the checks
        // skip the sales order but still write the exception.
        String unid = Maths.getUniqueNumber();

        if (ED.getFridgeTypeId().equals("0"))
            vsModel.insertSalesOrder(unid);

        insertNoOrder();
    }

    private void insertNoOrder() {
        // The comment and reason id are put into the exception session before insertException is
        // called with its own fresh unique number.
        exp.setCOMMENTS(commentEt.getText().toString());
        exp.setEXP_ID(reasonId);

        String uniqueNumber = Maths.getUniqueNumber();
        exceptionModel.insertException(uniqueNumber);

        // Both sessions are cleared only after the insert, then the host activity is closed.
        ED.clearUserSession();
        vs.clearUserSession();
        requireActivity().finish();
        Toast.makeText(getContext(), "No order is successfully submitted.", Toast.LENGTH_SHORT).show();

    }

    private void initVariables() {
        resolver = requireActivity().getContentResolver();

        ED = new EmployeeDetails(getActivity());
        exp = new ExceptionSession(getActivity());
        vs = new VesicularSharedPref(requireContext());
        exceptionModel = new ExceptionModel(resolver, getActivity());
        salesmodel = new SalesModel(resolver, getActivity());
        vsModel = new VisicularOrderModel(requireActivity().getContentResolver(), getActivity());

        // For Camera
        registerCameraLauncher();
    }

    private void initViews(View view) {
        reasonTv = view.findViewById(R.id.reasonTv);
        reasonSp = view.findViewById(R.id.reasonSp);
        commentEt = view.findViewById(R.id.commentEt);
        imageContainer = view.findViewById(R.id.imageContainer);
        showImageIv = view.findViewById(R.id.showImageIv);
        pickImageBtn = view.findViewById(R.id.pickImageBtn);
        saveBtn = view.findViewById(R.id.saveBtn);
    }

    /**
     * Sums the total price of every stored SKU line. Each value is split on "-", and field 3 is
     * parsed with its commas removed, e.g. "a-b-c-1,250.50" adds 1250.50. An empty store gives 0.
     */
    public double getValuesOfPrice() {

        double tprice = 0;

        mPrefDataList = PrefUtil.getAllValues(getActivity());
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            String skuDetails = prefData.getValue();
            String[] skuItems = skuDetails.split("-");
            String totalPrice = skuItems[3].replace(",", "");
            double dprice = Double.parseDouble(totalPrice);

            tprice += dprice;
        }
        return tprice;
    }

    /**
     * Keeps the so_status of the last matching row and maps a null status to "0". When no row
     * matches, the field is left unchanged.
     */
    private void getStatusException(String outletID) {

        ContentResolver resolver = requireActivity().getContentResolver();
        String[] projection = {"so_status"};
        Cursor cursor = resolver.query(DataContract.SalesOrderEntry.CONTENT_URI, projection, "outlet_id" + "= '" + outletID + "'", null, null);
        if (cursor.moveToFirst()) {
            do {

                if (cursor.getString(0) == null) {
                    statusException = "0";
                } else {
                    statusException = cursor.getString(0);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    // request permission
    private void requestPermission() {
        // Used on Android 13 and later, where only the camera permission is checked; a grant or
        // denial comes back through requestCameraPermissionLauncher.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    // request camera permission
    private final ActivityResultLauncher<String> requestCameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    openCamera();
                } else {
                    AppUtility.cameraAlertDialog(requireActivity());
                }
            });

    private void pickImage() {
        try {
            // From Android 13 only the camera permission is checked. Earlier versions need both
            // camera and write-storage access, which are requested with code 500 and answered in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkCameraAndStoragePermissionFor13()) {
                    openCamera();
                } else {
                    requestPermission();
                }
            } else {
                if (checkCameraAndStoragePermission()) {
                    openCamera();
                } else {
                    takeCameraAndStoragePermission();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into DCIM/Polar and returns a FileProvider content
     * URI for it, or null if writing throws an IOException.
     */
    private Uri saveImage(Bitmap imageToSave) {
        Uri tempUri = null;

        // A random number from 0 to 99 goes before the second-resolution timestamp, so two photos
        // taken in the same second rarely share a name; names look like "img_42" followed by the
        // timestamp and ".jpg".
        int n = 100;
        Random rand = new Random();
        n = rand.nextInt(n);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        Date now = new Date();
        String fileName = sdf.format(now);

        File direct = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Polar");

        FileOutputStream out = null;
        try {
            direct.mkdirs();

            File file = new File(direct, "img_" + n + fileName + ".jpg");
            out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);

            // The absolute path is kept for the photo check in saveBtnAction, while the exception
            // session stores only the text after the last "/", which is the file name.
            imagePath = file.getAbsolutePath();

            Log.d(TAG, "ImagePath: " + imagePath);

            exp.setIMAGE(imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length()));

            ImageModel imageModel = new ImageModel(requireContext().getContentResolver());
            imageModel.saveImage(imagePath);

            out.flush();
            out.close();

            // The authority is the package name plus ".fileprovider", and it must match a provider
            // declared for the app.
            tempUri = FileProvider.getUriForFile(requireActivity().getApplicationContext(), requireActivity().getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            Log.d(TAG, "saveImage: " + e.getLocalizedMessage());
            Toast.makeText(requireContext(), "Plz Try Again, Image Not Saved", Toast.LENGTH_SHORT).show();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.d(TAG, "saveImage: " + e.getLocalizedMessage());
                }
            }
        }
        return tempUri;
    }

    // register camera
    private void registerCameraLauncher() {

        // Shows the image URI kept in EmployeeDetails, so a photo taken earlier appears again when
        // the view is recreated.
        showImageIv.setImageURI(Uri.parse(ED.getImage2()));

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        // A result without data changes nothing. Otherwise the bitmap is saved,
                        // its URI is stored in EmployeeDetails and shown, and any failure is only
                        // logged.
                        if (result.getData() != null) {
                            Bundle extras = result.getData().getExtras();

                            Uri tempUri = saveImage((Bitmap) extras.get("data"));

                            ED.setImage2(tempUri.toString());
                            Log.d(TAG, "CameraImageUri: " + ED.getImage2());
                            showImageIv.setImageURI(Uri.parse(ED.getImage2()));
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "Exception: " + ex.getLocalizedMessage());
                    }
                });
    }

    // to open camera
    private void openCamera() {
        // No output file is given, so the camera returns only a small bitmap in the "data" extra,
        // which the launcher callback saves.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraLauncher.launch(intent);

    }

    // check CameraAndStoragePermission
    private boolean checkCameraAndStoragePermissionFor13() {
        boolean resultCamera = ContextCompat.checkSelfPermission(AppUtility.mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return resultCamera;
    }

    // check CameraAndStoragePermission
    private boolean checkCameraAndStoragePermission() {
        boolean resultCamera = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // Write-storage access is also required on these versions because saveImage writes to
        // public DCIM storage.
        boolean resultStorage = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        return (resultCamera && resultStorage);
    }

    // for take camear and storage permission
    private void takeCameraAndStoragePermission() {
        // The request is made only on Android 6 and later; code 500 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The grant arrays are not read; the permissions are checked again directly.
        if (requestCode == 500) {
            // The camera opens only when both camera and storage access are granted.
            if (checkCameraAndStoragePermission()) {
                openCamera();
            } else {
                Toast.makeText(requireActivity(), getString(R.string.error_permission_camera_storage), Toast.LENGTH_SHORT).show();
                AppUtility.cameraAlertDialog(requireActivity());
            }
        }
    }

}
