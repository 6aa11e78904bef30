/*
 * Records one market-return entry for a SKU. The user enters cases, pieces, a batch number and an
 * expiry date, picks a damage reason from a spinner filled from the damage content provider, and
 * can add a photo from the camera or the gallery, which is saved as a JPEG in the app's pictures
 * folder. The spinner listener and the image callbacks store their results in the Exception and
 * imagePath fields, and the Add handler reads them. On Add, total pieces and price are worked out
 * through SkuModelOrder for the "unique" extra, and a dash-joined string is stored under that key
 * in MarketMissingShared.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.NoOrderReason;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MarketReturn_singleSku_Activity extends AppCompatActivity {
    private static final String TAG = "MarketReturn_singleSku_";
    EditText Case, Pcs, BatchNo;
    MarketMissingShared ms;
    TextView txtCreditStartDate;
    TextView txtCreditStartDates;
    List<NoOrderReason> routetList;
    /**
     * Both fields start as the pattern text and are replaced by a picked date; the Add handler
     * reads the expiry from the text view rather than from these fields.
     */
    String credit_start_date = "yyyy-MM-dd";
    String credit_start_date_ = "yyyy-MM-dd";
    private ImageView showImageIv, pickImageBtn;
    private String imagePath = "";
    private final String imageName = "";
    private ActivityResultLauncher<String> galleryLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;
    List<PrefData> newlist;
//add spinner

    NoOrderReason selectedDealer;
    /**
     * Holds the column_id of the selected damage reason; it stays null until the spinner reports a
     * selection.
     */
    String Exception;

    int F_case, F_pcs;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_return_single_sku_);
        initViews();

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(v -> onBackPressed());
        // Result launchers have to be registered during onCreate, before the activity is started,
        // or registration throws.
        registerCameraLauncher();
        registerGalleryLauncher();

        pickImageBtn.setOnClickListener(view -> pickImage());
        //<editor-fold desc="Hooks">
        final Spinner spinner = findViewById(R.id.spinners);
        Case = findViewById(R.id.caseID);
        Pcs = findViewById(R.id.pcsID);
        skuModel = new SkuModelOrder();
        ms = new MarketMissingShared(getApplicationContext());
        // Both fields point at the same view, so the second click listener set below replaces the
        // first; a tap opens the picker that writes credit_start_date_ and txtCreditStartDates.
        txtCreditStartDate = findViewById(R.id.ExpireDatehID);
        txtCreditStartDates = findViewById(R.id.ExpireDatehID);
        BatchNo = findViewById(R.id.batchID);


        // The calendar keeps the last picked date, so the dialog reopens on it.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            // monthOfYear is zero-based, the same as Calendar.MONTH, so it can be set directly;
            // Locale.US keeps the digits ASCII in the yyyy-MM-dd text.
            credit_start_date = sdf.format(myCalendar.getTime());
            txtCreditStartDate.setText(credit_start_date);
            Log.e("aaasss", "onDateSet: " + txtCreditStartDate);
        };

        txtCreditStartDate.setOnClickListener(v -> new DatePickerDialog(MarketReturn_singleSku_Activity.this, date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH))
                .show());

        final Calendar myCalendar0 = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date0 = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar0.set(Calendar.YEAR, year);
            myCalendar0.set(Calendar.MONTH, monthOfYear);
            myCalendar0.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            credit_start_date_ = sdf.format(myCalendar0.getTime());
            txtCreditStartDates.setText(credit_start_date_);
            Log.e("aaasss", "onDateSet: " + txtCreditStartDates);
        };

        // The dialog opens at myCalendar0's date, where the picked date is also written.
        txtCreditStartDates.setOnClickListener(v -> new DatePickerDialog(MarketReturn_singleSku_Activity.this, date0,
                        myCalendar0.get(Calendar.YEAR), myCalendar0.get(Calendar.MONTH),
                        myCalendar0.get(Calendar.DAY_OF_MONTH))
                .show());


        newlist = new ArrayList<>();
        //</editor-fold>

        ((Button) findViewById(R.id.addBtn)).setOnClickListener(v -> {
            // The activity must be started with the "unique" and "skuName" extras; they are read
            // when the button is clicked.
            String unique = getIntent().getExtras().getString("unique");
            String skuName = getIntent().getExtras().getString("skuName");

            String CaseId, PcsId, BatchNoId, ExpireDate;
            int total;

            // Empty count fields fall back to "0" so that the parseInt calls below have a number
            // to parse.
            if (Case.getText().toString().isEmpty()) {
                CaseId = "0";
            } else {
                CaseId = Case.getText().toString();
            }

            if (Pcs.getText().toString().isEmpty()) {
                PcsId = "0";
            } else {
                PcsId = Pcs.getText().toString();
            }


            // Total pieces equal the case size times the cases plus the loose pieces. For example,
            // with a case size of 12, 2 cases and 5 pieces, the total is 29. getCaseSize must
            // return an integer string.
            total = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(), unique)) * Integer.parseInt(CaseId) + Integer.parseInt(PcsId);


            if (BatchNo.getText().toString().isEmpty()) {
                BatchNoId = "0";
            } else {
                BatchNoId = BatchNo.getText().toString();
            }

            // The expiry is stored as "0" when no date has been picked.
            if (txtCreditStartDates.getText().toString().isEmpty()) {
                ExpireDate = "0";
            } else {
                ExpireDate = txtCreditStartDates.getText().toString();
            }
            // The price is the total pieces times the unit price from getPrice; 29 pieces at 10.5
            // give 304.5 before AppUtility.format.
            String totalPrice =   "" + AppUtility.format(total * Double.parseDouble(skuModel.getPrice(getApplicationContext(), unique)));



            // Layout: name-cases-pcs-reasonId-image-total-unique-batch-expiry-price. The image
            // field is the photo's path, empty when none was taken. The name and the expiry date
            // can contain "-" themselves, so a reader must account for that when splitting.
            // Exception is the reason id from the spinner and is null until an item is selected.
            ms.setValuewithKey(unique,skuName + "-" + CaseId + "-" + PcsId + "-" + Exception + "-" + imagePath + "-" + total + "-" + unique +
                    "-" + BatchNoId  + "-" + ExpireDate + "-" +totalPrice);

            // The entry is saved under the unique key, so adding the same SKU again overwrites the
            // earlier entry instead of adding a second one.
            onBackPressed();
        });


//Spinner=======

        routetList = new ArrayList<NoOrderReason>();

        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{"damage_criteria_name", "column_id"};
        // Each damage row gives index 0, the name, and index 1, column_id; NoOrderReason receives
        // the id first and the name second.
        Cursor cursor = cr.query(DataContract.DamageEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String ngmSkuColumnName = cursor.getString(1);
                String ngmSkuSealedDate = cursor.getString(0);
                Log.e("skuBRand", "onCreate: " + ngmSkuSealedDate + ngmSkuColumnName);
                routetList.add(new NoOrderReason(ngmSkuColumnName, ngmSkuSealedDate));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The selection listener below reads each reason from the tag on the sptextView of the
        // selected view, so this adapter must set that tag.
        CustomSpinnerAdapter routeAdapter = new CustomSpinnerAdapter(MarketReturn_singleSku_Activity.this,
                android.R.layout.simple_spinner_item, routetList);

        spinner.setAdapter(routeAdapter);



        try {

            // A Spinner also reports its initial selection once it is laid out, so Exception
            // normally receives the first reason even if the user never touches it.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        View selectedView = view;
                        View textView = selectedView.findViewById(R.id.sptextView);
                       // If the view or the tag lookup fails, the error is printed and
                       // selectedDealer keeps its previous value.
                       selectedDealer = (NoOrderReason) textView.getTag();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Exception = selectedDealer.getColumn_id();
                    Log.e("DamaageNames", "onItemSelected: " + selectedDealer.getDamageName() + selectedDealer.getColumn_id());




                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
//End Spinner


    }

    private void initViews() {
        showImageIv = findViewById(R.id.showImageIv);
        pickImageBtn = findViewById(R.id.pickImageBtn);
    }

    private void pickImage() {
        // Index 0 is camera, 1 is gallery and 2 is cancel; every choice except gallery also runs
        // the dismiss branch.
        String[] options = {"From Camera", "From Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Image...");

        builder.setItems(options, (dialogInterface, i) -> {
            if (i == 0) {
//                Start Camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without an output URI, the camera app returns a small thumbnail bitmap in the
                // "data" extra, which the camera launcher reads.
                cameraLauncher.launch(intent);
            }
            if (i == 1) {
//                Goto Gallery
                galleryLauncher.launch("image/*");
            } else {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Writes the bitmap as a full-quality JPEG named IMG_ plus a random 0 to 99 plus a timestamp,
     * inside the app-specific external Pictures/Polar folder. As a side effect it sets imagePath,
     * which the Add handler stores. It returns a FileProvider content URI, or null after an
     * IOException; a failure before the path is set leaves imagePath at its previous value.
     */
    private Uri saveImage(Bitmap bitmapImage) {
        Random r = new Random();
        int number = r.nextInt(100);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Uri uri = null;
        File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Polar");

        try {


            directory.mkdirs(); // if directory not exists make this

            File mypath = new File(directory, "IMG_" + number + timeStamp + ".jpg");
            FileOutputStream fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            imagePath = mypath.getAbsolutePath();
            Log.d(TAG, "ImagePath: " + imagePath);
            fos.flush();
            fos.close();

            // The authority, the package name plus ".fileProvider", must match the provider
            // declared for the app.
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", mypath);

        } catch (IOException e) {
            Log.d(TAG, "saveImage: " + e.getLocalizedMessage());
        }

        return uri;
    }

    private void registerCameraLauncher() {
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // getData() is null when the camera is cancelled, so nothing is saved.
                    if (result.getData() != null) {
                        Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                        Uri imageUri = saveImage(bitmap);
                        Log.d(TAG, "CameraImageUri: " + imageUri);

                        showImageIv.setImageURI(imageUri);
                    }
                }
        );
    }

    private void registerGalleryLauncher() {
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                result -> {
                    Log.d(TAG, "GalleryImageUri: " + result);
                    if (result != null) {
                        try {
                            // The gallery image is decoded and copied into the app folder so that
                            // imagePath points at an app-owned file; the preview shows the
                            // original URI, and the returned URI is not used.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result);
                            saveImage(bitmap);
                            showImageIv.setImageURI(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

}
