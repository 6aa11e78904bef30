/*
 * Records a cooler check: four dropdowns save their chosen positions in VesicularSharedPref, and a
 * camera photo is saved as a JPEG for the visit. The pick button checks CAMERA on Android 13 and
 * later, or CAMERA plus WRITE_EXTERNAL_STORAGE before that. It asks for whatever is missing and,
 * once granted, opens the camera through cameraLauncher. The returned bitmap goes through
 * saveImage, which writes it under DCIM/Polar, hands the path to ImageModel and stores the file
 * name in VesicularSharedPref. It also returns a FileProvider URI that EmployeeDetails keeps and
 * the preview shows.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PdfInfoFragment extends Fragment {

    private static final String TAG = "PdfInfoFragment";
    private Spinner spFreezeStatus;
    private Spinner spCoolingStatus;
    private Spinner spPUrityStatus;
    private Spinner spStickerStatus;
    /**
     * Receives the camera app's result; it is registered in registerCameraLauncher and launched by
     * openCamera.
     */
    ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Registered in registerGalleryLauncher; its callback decodes the picked image and saves a
     * copy through saveImage.
     */
    ActivityResultLauncher<String> galleryLauncher;
    private VesicularSharedPref vesicularSharedPref;
    private ImageView pickImageBtn;
    private final String imageName="";
    private EmployeeDetails employeeDetails;
    /**
     * Static, so the absolute path of the last saved JPEG is shared by every instance of this
     * fragment; saveImage sets it.
     */
    private static String imagePath = "";
    private ImageView showImageIv;


    public PdfInfoFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pdf_info, container, false);

        initViews(view);
        // checkCameraAndStoragePermissionFor13 reads AppUtility.mActivity rather than
        // requireActivity(), so this must be set before the pick button can be tapped.
        AppUtility.mActivity = requireActivity();
        vesicularSharedPref = new VesicularSharedPref(requireContext());
        // Each spinner is filled from a string array resource, and the position saved for it is an
        // index into that array.
        ArrayAdapter<String> adapterForFreezeStatus = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.freeze_status));
        adapterForFreezeStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> adapterForPurity = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.purity));
        adapterForPurity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> adapterForCooling = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.array_name));
        adapterForCooling.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spFreezeStatus.setAdapter(adapterForFreezeStatus);
        spPUrityStatus.setAdapter(adapterForPurity);
        spStickerStatus.setAdapter(adapterForPurity);
        spCoolingStatus.setAdapter(adapterForCooling);

        // Each listener stores the chosen index as a string, so the third item stores "2". A
        // Spinner normally also reports its initial selection, so "0" is stored once the adapter
        // is laid out, even without a tap.
        spFreezeStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vesicularSharedPref.setMerchandisingStatus(position+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spPUrityStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vesicularSharedPref.setPurity(position+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The index saved here is a position in the purity array, because this spinner shares that
        // adapter.
        spStickerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vesicularSharedPref.setCharging(position+"");
                Log.e("check_position", position+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCoolingStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vesicularSharedPref.setCooler(position+"");
                Log.e("check_position", position+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // EmployeeDetails must exist before registerCameraLauncher runs, because that method reads
        // the stored image URI from it straight away.
        employeeDetails = new EmployeeDetails(getActivity());
        registerCameraLauncher();
        registerGalleryLauncher();

        pickImageBtn.setOnClickListener(v->pickImage());


        return view;
    }

    private void initViews(View view) {

        spFreezeStatus = view.findViewById(R.id.sp_freeze_status);
        spPUrityStatus = view.findViewById(R.id.spinners2);
        spStickerStatus = view.findViewById(R.id.spinners3);
        showImageIv = view.findViewById(R.id.showImageIv);
        pickImageBtn = view.findViewById(R.id.pickImageBtn);
        spCoolingStatus=view.findViewById(R.id.sp_cooling_status);

    }

    /**
     * Registered as a field initializer, so it exists from construction. It is used only on
     * Android 13 and later when CAMERA is missing, and a denial shows the app's camera alert
     * instead of opening the camera.
     */
    private final ActivityResultLauncher<String> requestCameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) openCamera();
                        else AppUtility.cameraAlertDialog(requireActivity());
                    });
    /**
     * Opens the camera at once if CAMERA is already granted; otherwise it asks, and the answer
     * arrives in requestCameraPermissionLauncher.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) openCamera();
        else requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
    private void pickImage() {
        try {
            // From Android 13 (TIRAMISU) only CAMERA is checked. Older versions also check
            // WRITE_EXTERNAL_STORAGE, which writing into the public DCIM folder needs there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(checkCameraAndStoragePermissionFor13()){
                    openCamera();
                } else {
                    requestPermission();
                }
            } else {
                if (checkCameraAndStoragePermission() == true) {
                    openCamera();
                } else {
                    takeCameraAndStoragePermission();
                }
            }
        }catch (Exception e){
            // Any exception while checking or launching is only logged, so the tap then has no
            // visible effect.
            Log.e(TAG, "ExceptionpickImage: "+ e.getLocalizedMessage());
        }
    }
    /**
     * Writes the bitmap as a quality-100 JPEG into DCIM/Polar and returns its FileProvider URI, or
     * null if writing fails. Along the way it sets the outlet visicular flag and the fridge type
     * to "0" in EmployeeDetails, records the absolute path with ImageModel and stores the bare
     * file name in VesicularSharedPref.
     */
    private Uri saveImage(Bitmap myBitmap){
        Uri imageUri = null;

        // A random 0–99 prefix plus a timestamp to the second, so two photos in the same second
        // usually get different names. With num 7 the name is "img_7", then the yyyyMMdd_HHmmss
        // stamp, then ".jpg".
        int num = new Random().nextInt(100);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"Polar");

        try {
            // If the folder cannot be created, opening the stream below throws an IOException,
            // which ends in the toast and a null return.
            myDir.mkdirs();
            File f = new File(myDir, "img_"+num + timeStamp + ".jpg");
            FileOutputStream fo = new FileOutputStream(f);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            imagePath = f.getAbsolutePath();
            Log.d("ImageUrl: ", imagePath + "");
            // This "0" flag is what later makes SummeryFragment store the visicular order on
            // submit.
            employeeDetails.setOUTLET_VISICULAR("0");
            employeeDetails.setFridgeTypeId("0");
            ImageModel vsOrderModel = new ImageModel((requireContext().getContentResolver()));
            Log.d(TAG, "ImagePath: " + imagePath);
            vsOrderModel.saveImage(imagePath);
            // Keeps only the text after the last '/', so ".../DCIM/Polar/img_7<stamp>.jpg" becomes
            // "img_7<stamp>.jpg".
            String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length());
            fo.flush();
            fo.close();
            // The authority is the package name plus ".fileprovider" and must match the
            // FileProvider declared for the app.
            imageUri = FileProvider.getUriForFile(requireActivity().getApplicationContext(),requireActivity().getPackageName() + ".fileprovider", f);
            vesicularSharedPref.setImage(fileName);
            Log.d(TAG, "ImageUri: "+imageUri);

        }
        catch (IOException e) {
            // On failure the user sees a toast and the method returns null.
            Log.d(TAG, "saveImage: "+e.getLocalizedMessage());
            Toast.makeText(requireContext(), "Plz Try Again, Image Not Saved", Toast.LENGTH_SHORT).show();
        }
        return imageUri;
    }

    // Camera Image
    private void registerCameraLauncher() {
        // Shows the image URI already stored in EmployeeDetails before any new capture is made.
        showImageIv.setImageURI(Uri.parse(employeeDetails.getImage()));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                // A cancelled capture normally returns no data Intent, so nothing is saved or
                // shown.
                if (result.getData() != null) {
                    Intent data = result.getData();
                    // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in
                    // the "data" extra, and that thumbnail is what gets saved.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Uri imageUri = saveImage(bitmap);
                    // If saveImage returned null, toString throws here and the catch below logs
                    // it, so the previous image stays on screen.
                    employeeDetails.setImage(imageUri.toString());
                    Log.d(TAG, "CameraImageUri: "+employeeDetails.getImage());
                    showImageIv.setImageURI(Uri.parse(employeeDetails.getImage()));
                }
            }catch (Exception e){
                Log.e(TAG, "Exception registerCameraLauncher: "+e.getLocalizedMessage());
            }
        });
    }

    private void registerGalleryLauncher() {
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            Log.d(TAG, "GalleryImageUri: "+String.valueOf(uri));
            // A null URI means the user left the picker without choosing anything.
            if (uri != null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri);
                    // The saved copy's URI is not kept, so EmployeeDetails holds on to its earlier
                    // image while the preview shows the picked original.
                    saveImage(bitmap);
                    showImageIv.setImageURI(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean checkCameraAndStoragePermissionFor13() {
        return ContextCompat.checkSelfPermission(AppUtility.mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ;
    }

    private void openCamera() {
        // Launched through cameraLauncher, so the result lands in the callback set up in
        // registerCameraLauncher.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(intent);
    }

    /**
     * True only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted. The permission callback
     * also uses it to decide whether to open the camera.
     */
    private boolean checkCameraAndStoragePermission() {
        boolean isCameraPermissionFlag = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isWriteExSTPermissionFlag = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (isCameraPermissionFlag && isWriteExSTPermissionFlag) {
            return true;
        }
        return false;
    }

    private void takeCameraAndStoragePermission() {
        // Runtime requests exist only from Android 6 (M); the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 500 comes from takeCameraAndStoragePermission. The outcome rests on
            // rechecking the current permission state. An empty grantResults, as when the dialog
            // is interrupted, also ends in the toast and the alert.
            case 500:
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before the camera opens.
                if (grantResults.length > 0 && checkCameraAndStoragePermission()) {
                    openCamera();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.error_permission_camera_storage), Toast.LENGTH_SHORT).show();
                    AppUtility.cameraAlertDialog(requireActivity());
                }
                break;
        }
    }


}
