/*
 * Records a payment for the record passed in through the DB_NAME and DB_ID extras. initVariables
 * loads that record's delivery amount and paid amount to show the previous due, and two text
 * watchers recompute the payment, due and advance as cash and cheque amounts are typed, while the
 * spinner decides which input sections are visible. An optional cheque picture comes from the
 * camera or gallery through activity-result launchers, and saveImage copies it into DCIM/Polar and
 * keeps only its file name in checkImageName. payBtnAction reads the views back into shared string
 * fields and validates them by payment type. createDeposit then stores a Deposit through
 * DepositViewModel, triggers an upload sync and closes the screen.
 */
package com.bratedex.polar.moderntrade.Payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.CaptureImage.CameraActivity;
import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Amounts and cheque details live in string fields shared by the text watchers, payBtnAction and
 * createDeposit, so whichever of them writes last decides what a saved Deposit holds.
 */
public class MakePaymentActivity extends AppCompatActivity {
    private static final String TAG = "MakePaymentActivity";
    private ImageView backBtn;
    private EditText dbNameEt, dbIdEt, deliveryAmountEt, paymentIdEt, paymentAmountEt,
            cashAmountEt, checkAmountEt, bankNameEt, checkNoEt, previousDueEt,
            dueAmountEt, advanceAmountEt;
    /**
     * checkDateTv is where the cheque date lives: the date picker writes only to it, and
     * payBtnAction reads it back into checkDate.
     */
    private TextView paymentDateTv, checkDateTv;
    private Spinner paymentTypeSp;
    private Button payBtn;
    private ImageView pickImageBtn, showImageIv;

    /**
     * Assigned in initVariables and used as the Context for toasts and dialogs, so it is null
     * until that step runs.
     */
    private Activity mActivity;
    private DepositViewModel viewModel;

    /**
     * Start values only. initListener replaces paymentDate with the current date, the spinner sets
     * paymentTypeId, and payBtnAction sets paymentId and checkDate before any save.
     */
    private String paymentDate = "0000-00-00",
            paymentId = "0",
            paymentTypeId = "0",
            checkDate = "0000-00-00";
    /**
     * checkImageName keeps its start value unless saveImage writes a picture, in which case it
     * holds that file's name without its folder.
     */
    private String bankName = "00", checkNo = "00", checkImageName = "00";
    /**
     * Money values are held as text, parsed with Double.parseDouble only when a calculation needs
     * them, and passed to Deposit as strings.
     */
    private String deliveryAmount = "0", paymentAmount = "0", cashAmount = "0", checkAmount = "0";
    private String previousDue = "0", dueAmount = "0", advanceAmount = "0";

    private LinearLayout cashLl, checkLl, advanceLl;

    /**
     * Both launchers are registered from initVariables during onCreate, because
     * registerForActivityResult must be called before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<String> galleryLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);

        // initViews must run first because every later step reads the view fields.
        // initFunctionality installs the amount watchers before initListener sets up the spinner,
        // whose clearFields call edits the watched fields.
        initViews();
        initVariables();
        initFunctionality();
        initListener();
    }

    /**
     * Binds every view field from activity_make_payment; an id missing from the layout leaves that
     * field null, and its first later use throws.
     */
    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        dbNameEt = findViewById(R.id.dbNameEt);
        dbIdEt = findViewById(R.id.dbIdEt);
        deliveryAmountEt = findViewById(R.id.deliveryAmountEt);
        paymentIdEt = findViewById(R.id.paymentIdEt);
        paymentDateTv = findViewById(R.id.paymentDateTv);
        paymentAmountEt = findViewById(R.id.paymentAmountEt);
        checkDateTv = findViewById(R.id.checkDateTv);
        paymentTypeSp = findViewById(R.id.paymentTypeSp);
        cashAmountEt = findViewById(R.id.cashAmountEt);
        checkAmountEt = findViewById(R.id.checkAmountEt);
        bankNameEt = findViewById(R.id.bankNameEt);
        checkNoEt = findViewById(R.id.checkNoEt);
        previousDueEt = findViewById(R.id.previousDueEt);
        dueAmountEt = findViewById(R.id.dueAmountEt);
        advanceAmountEt = findViewById(R.id.advanceAmountEt);
        advanceLl = findViewById(R.id.advanceLl);
        cashLl = findViewById(R.id.cashLl);
        checkLl = findViewById(R.id.checkLl);
        payBtn = findViewById(R.id.payBtn);
        pickImageBtn = findViewById(R.id.pickImageBtn);
        showImageIv = findViewById(R.id.showImageIv);
    }

    /**
     * Set from the DB_ID extra. It keys the amount query and is stored on the deposit.
     */
    String dbId = "0";

    /**
     * Fills the header from the launch intent and queries the amounts for dbId; only the first row
     * of the result is used.
     */
    private void initVariables() {
        mActivity = MakePaymentActivity.this;
        viewModel = new ViewModelProvider(MakePaymentActivity.this).get(DepositViewModel.class);

        try {
            if (getIntent() != null) {
                String dbName = getIntent().getStringExtra("DB_NAME");
                dbNameEt.setText("" + dbName);

                // getStringExtra returns null when the extra is missing, and the string
                // concatenation then displays the text null.
                dbId = getIntent().getStringExtra("DB_ID");
                dbIdEt.setText("" + dbId);

                List<DbAmountAndDue> dbAmountAndDueList = viewModel.getDeliverAmountAndDue(dbId);

                // With no row, deliveryAmount and previousDue keep their start value 0.
                if (dbAmountAndDueList.size() > 0) {
                    deliveryAmount = dbAmountAndDueList.get(0).getDeliveryAmount().toString();
                    previousDue = dbAmountAndDueList.get(0).getPreviousDue();
                }

                // An empty list counts as nothing paid. The local dueAmount
                // shadows the field. For example, delivery 1500 and paid 500 show 1000 as the
                // previous due.
                double dueAmount = Double.parseDouble(deliveryAmount) - (dbAmountAndDueList.isEmpty() ? 0 : Double.parseDouble(dbAmountAndDueList.get(0).getPaymentAmount()));
                // The view shows the formatted value, while deliveryAmount keeps the unformatted
                // text until a watcher copies the view's text back.
                deliveryAmountEt.setText("" + AppUtility.format(Double.parseDouble(deliveryAmount)));
                previousDueEt.setText("" + AppUtility.format(Double.parseDouble("" + dueAmount)));
            }

            // The payment id is the current time in milliseconds as text; payBtnAction reads it
            // back from this view.
            paymentIdEt.setText("" + System.currentTimeMillis());
        } catch (Exception e) {
            // Any failure above, such as parsing a null amount, skips the rest of the block, so
            // paymentIdEt is not filled.
            Toast.makeText(mActivity, "Something Error", Toast.LENGTH_SHORT).show();
        }

        // Registering here, inside onCreate, ensures the launchers exist before pickImage calls
        // launch on them.
        registerCameraLauncher();
        registerGalleryLauncher();
    }

    private void initListener() {
        backBtn.setOnClickListener(v -> onBackPressed());

        paymentDateTv.setText(SSCalendar.getCurrentDate());
        // paymentDate is fixed once when the screen opens and the user cannot change it;
        // payBtnAction only checks that it is not empty.
        paymentDate = SSCalendar.getCurrentDate();

        setupPaymentTypeSpinner();

        // The picked date only updates the label. payBtnAction takes checkDate from the label's
        // text and rejects the YYYY-MM-DD placeholder.
        checkDateTv.setOnClickListener(v -> SSCalendar.pickDate(MakePaymentActivity.this, date -> {
            checkDateTv.setText(date);
        }));

        payBtn.setOnClickListener(v -> payBtnAction());
    }

    /**
     * The position in paymentTypes doubles as the payment type id: 0 is the prompt, 1 cash, 2
     * cheque and 3 both, and payBtnAction tests those strings.
     */
    private void setupPaymentTypeSpinner() {
        String[] paymentTypes = {"Select Payment Type", "Cash", "Cheque", "Cash and Check"};
        ArrayAdapter ad = new ArrayAdapter(MakePaymentActivity.this, R.layout.item_spinner_list, paymentTypes);
        paymentTypeSp.setAdapter(ad);

        paymentTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                try {
                    paymentTypeSp.setSelection(i);
                    // Position 0, the prompt, changes no section visibility but sets paymentTypeId
                    // to 0, which payBtnAction refuses.
                    paymentTypeId = String.valueOf(i);

                    if (i == 1) {
                        checkLl.setVisibility(View.GONE);
                        cashLl.setVisibility(View.VISIBLE);
                    }

                    if (i == 2) {
                        cashLl.setVisibility(View.GONE);
                        checkLl.setVisibility(View.VISIBLE);
                    }

                    if (i == 3) {
                        checkLl.setVisibility(View.VISIBLE);
                        cashLl.setVisibility(View.VISIBLE);
                    }

                    // Runs on every selection, including the first one the spinner reports once
                    // laid out, so switching the type discards any amounts already typed.
                    clearFields();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
    }

    /**
     * Setting the cash and cheque views to empty text fires both watchers, which recompute the due
     * as the previous due with a zero payment before paymentAmountEt is emptied. bankNameEt and
     * checkNoEt keep their text.
     */
    private void clearFields() {
        bankName = "0";
        checkNo = "0";
        // YYYY-MM-DD is the placeholder that payBtnAction treats as no cheque date.
        checkDate = "YYYY-MM-DD";
        checkDateTv.setText("YYYY-MM-DD");

        cashAmount = "0.0";
        cashAmountEt.setText("");

        checkAmount = "0.0";
        checkAmountEt.setText("");

        paymentAmount = "0.0";
        paymentAmountEt.setText("");

    }

    /**
     * Wires the image button and the two amount watchers. Both watchers run the same calculation,
     * so typing in either field refreshes the payment, due and advance.
     */
    private void initFunctionality() {
        pickImageBtn.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, CameraActivity.class), 35));

        cashAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All four inputs are re-read from the views on each keystroke, and an empty view
                // counts as 0.0.
                deliveryAmount = deliveryAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        deliveryAmountEt.getText().toString().trim();

                previousDue = previousDueEt.getText().toString().trim().isEmpty() ? "0.0" :
                        previousDueEt.getText().toString().trim();

                cashAmount = cashAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        cashAmountEt.getText().toString().trim();

                checkAmount = checkAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        checkAmountEt.getText().toString().trim();

                // The limit counts characters, not digits, so a decimal point counts too: 999999
                // passes, but 1234.50 has seven characters and is refused. The totals shown before
                // stay in place.
                if (cashAmount.length() > 6 || checkAmount.length() > 6) {
                    Toast.makeText(mActivity, "At most 6 digit allowed", Toast.LENGTH_SHORT).show();
                    return;
                }

                double delAmt, prevDu, cshAmt, chkAmt;
                // A value that is not a number, such as a lone decimal point, ends the update here
                // and keeps the previous totals.
                try {
                    delAmt = Double.parseDouble(deliveryAmount);
                    prevDu = Double.parseDouble(previousDue);
                    cshAmt = Double.parseDouble(cashAmount);
                    chkAmt = Double.parseDouble(checkAmount);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: cash 300 and cheque 200 give a payment of 500.0; with a previous due of
                // 1000 the due becomes 500.0 and the advance 0.0.
                paymentAmount = String.valueOf(cshAmt + chkAmt);
                paymentAmountEt.setText("" + AppUtility.format(Double.parseDouble(paymentAmount)));

                double payAmt = Double.parseDouble(paymentAmount);

                // The due is measured against the previous due shown on screen, not against the
                // delivery amount.
                dueAmount = String.valueOf((prevDu) - payAmt);
                dueAmountEt.setText("" + AppUtility.format(Double.parseDouble(dueAmount)));

                // Overpaying turns the negative due into an advance. A previous due of 400 and a
                // payment of 500 give a due of -100.0, so the advance is 100.0, the due view shows
                // 0.0 and the advance section appears; payBtnAction reads the view, so 0.0 is
                // saved as the due.
                if(Double.parseDouble(dueAmount) < 0.0){
                    advanceAmount = String.valueOf(Double.parseDouble(dueAmount) * -1);
                    advanceAmountEt.setText("" + AppUtility.format(Double.parseDouble(advanceAmount)));
                    dueAmountEt.setText("0.0");
                    advanceLl.setVisibility(View.VISIBLE);
                }else {
                    advanceAmount = "0.0";
                    advanceAmountEt.setText("" + AppUtility.format(Double.parseDouble(advanceAmount)));
                    advanceLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same calculation as the cash watcher, triggered by the cheque amount; a change to one
        // must be copied to the other to keep them in step.
        checkAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deliveryAmount = deliveryAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        deliveryAmountEt.getText().toString().trim();

                previousDue = previousDueEt.getText().toString().trim().isEmpty() ? "0.0" :
                        previousDueEt.getText().toString().trim();

                cashAmount = cashAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        cashAmountEt.getText().toString().trim();

                checkAmount = checkAmountEt.getText().toString().trim().isEmpty() ? "0.0" :
                        checkAmountEt.getText().toString().trim();

                if (cashAmount.length() > 6 || checkAmount.length() > 6) {
                    Toast.makeText(mActivity, "At most 6 digit allowed", Toast.LENGTH_SHORT).show();
                    return;
                }

                double delAmt, prevDu, cshAmt, chkAmt;
                try {
                    delAmt = Double.parseDouble(deliveryAmount);
                    prevDu = Double.parseDouble(previousDue);
                    cshAmt = Double.parseDouble(cashAmount);
                    chkAmt = Double.parseDouble(checkAmount);
                } catch (NumberFormatException e) {
                    return;
                }
                paymentAmount = String.valueOf(cshAmt + chkAmt);
                paymentAmountEt.setText("" + AppUtility.format(Double.parseDouble(paymentAmount)));

                double payAmt = Double.parseDouble(paymentAmount);

                dueAmount = String.valueOf((prevDu) - payAmt);

                dueAmountEt.setText("" + AppUtility.format(Double.parseDouble(dueAmount)));

                if(Double.parseDouble(dueAmount) < 0.0){
                    advanceAmount = String.valueOf(Double.parseDouble(dueAmount) * -1);
                    advanceAmountEt.setText("" + AppUtility.format(Double.parseDouble(advanceAmount)));
                    dueAmountEt.setText("0.0");
                    advanceLl.setVisibility(View.VISIBLE);
                }else {
                    advanceAmount = "0.0";
                    advanceAmountEt.setText("" + AppUtility.format(Double.parseDouble(advanceAmount)));
                    advanceLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Checks runtime permissions before offering the image choice. From Android 13 on only
        // CAMERA is required, and earlier versions also need WRITE_EXTERNAL_STORAGE; when a
        // permission is missing the tap requests permissions instead of opening the chooser.
        pickImageBtn.setOnClickListener(v -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        pickImage();
                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        pickImage();
                    } else {
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                // Errors are only logged, so a failed tap shows nothing to the user.
                Log.e(TAG, "Exception: " + e.getLocalizedMessage());
            }
        });
    }

    /**
     * Copies the views back into the string fields, so the saved values are the displayed text,
     * formatting included. It then validates in order and stops at the first failing rule with a
     * toast.
     */
    public void payBtnAction() {
        paymentId = paymentIdEt.getText().toString().trim();
        paymentAmount = paymentAmountEt.getText().toString().trim();
        cashAmount = cashAmountEt.getText().toString().trim();
        checkAmount = checkAmountEt.getText().toString().trim();
        bankName = bankNameEt.getText().toString().trim();
        checkNo = checkNoEt.getText().toString().trim();
        checkDate = checkDateTv.getText().toString().trim();

        // deliveryAmount is not re-read here. It holds the text a watcher last copied from
        // deliveryAmountEt, or the raw query value if no amount was typed.
        previousDue = previousDueEt.getText().toString().trim();
        dueAmount = dueAmountEt.getText().toString().trim();
        advanceAmount = advanceAmountEt.getText().toString().trim();

        if (TextUtils.isEmpty(paymentDate)) {
            Toast.makeText(mActivity, "Payment Date is Empty, Plz Reopen the page.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paymentTypeId.equals("0")) {
            Toast.makeText(mActivity, "Please Select Payment Type", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty strings pass this check; the per-type checks below decide whether an empty amount
        // is allowed.
        if (cashAmount.length() > 6 || checkAmount.length() > 6) {
            Toast.makeText(mActivity, "At most 6 digit allowed", Toast.LENGTH_SHORT).show();
            return;
        }

        // Cash is required for types 1 and 3. For type 2 an empty cash view is stored as an empty
        // string.
        if ((paymentTypeId.equals("1") || paymentTypeId.equals("3")) && TextUtils.isEmpty(cashAmount)) {
            Toast.makeText(mActivity, "Please Enter Cash Amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Cheque types 2 and 3 need an amount, a bank, a number and a picked date. For cash-only
        // payments these are stored as whatever the views hold.
        if (paymentTypeId.equals("2") || paymentTypeId.equals("3")) {
            if (TextUtils.isEmpty(checkAmount)) {
                Toast.makeText(mActivity, "Please Enter Check Amount", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(bankName)) {
                Toast.makeText(mActivity, "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(checkNo)) {
                Toast.makeText(mActivity, "Please Enter Check Number", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(checkDate) || checkDate.equals("YYYY-MM-DD")) {
                Toast.makeText(mActivity, "Please Select Check Date", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        createDeposit();
    }

    /**
     * Builds a Deposit from the fields as payBtnAction left them; the empty-string concatenation
     * turns a null field into the text null.
     */
    private void createDeposit() {
        Deposit deposit = new Deposit();

        deposit.setPaymentDate("" + paymentDate);
        deposit.setPaymentId("" + paymentId);

        deposit.setDeliveryAmount("" + deliveryAmount);
        deposit.setPaymentAmount("" + paymentAmount);
        deposit.setPaymentTypeId("" + paymentTypeId);
        deposit.setCashAmount("" + cashAmount);

        deposit.setCheckAmount("" + checkAmount);
        deposit.setBankName("" + bankName);
        deposit.setCheckNumber("" + checkNo);
        deposit.setCheckDate("" + checkDate);

        deposit.setPreviousDue("" + previousDue);
        deposit.setDueAmount("" + dueAmount);
        deposit.setAdvanceAmount("" + advanceAmount);

        // The bare file name from saveImage, or its start value when no picture was taken.
        deposit.setCheckImage("" + checkImageName);
        deposit.setDbId("" + dbId);

        // The deposit goes to the view model before the upload sync is triggered, and the screen
        // closes right after.
        viewModel.insertDeposit(deposit);

        Toast.makeText(mActivity, getString(R.string.e_payment_success), Toast.LENGTH_SHORT).show();

        SyncUtils.TriggerRefresh("up");

        finish();
    }

    private void takePermissionFor13() {
        // Requests the Android 13 permission set under request code 1, which is separate from the
        // code 500 used by takeCameraAndStoragePermission.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.NEARBY_WIFI_DEVICES,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                1);
    }

    private void pickImage() {
        // The index which follows options: 0 launches the camera for a thumbnail, 1 opens the
        // gallery for any image type, and 2 closes the dialog.
        final String[] options = {"From Camera", "From Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(MakePaymentActivity.this);
        builder.setTitle("Choose Image...");

        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraLauncher.launch(cameraIntent);
            }
            if (which == 1) {
                galleryLauncher.launch("image/*");
            } else {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Writes the bitmap as a JPEG into DCIM/Polar and records its file name in checkImageName. It
     * returns a FileProvider URI for the file, or null when writing throws an IOException.
     */
    private Uri saveImage(Bitmap bitmapImage) {
        Random generator = new Random();
        // The file name joins img_, a random number from 0 to 99 and a yyyyMMdd_HHmmss timestamp,
        // for example img_7 then the timestamp then .jpg. Two pictures in the same second stay
        // apart unless their random numbers match.
        int n = generator.nextInt(100);
        FileOutputStream fos = null;
        Uri imageUri = null;

        SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imageName = timeStamp.format(new Date());

        File root = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Polar");

        try {
            // Creates the folder on first use; if it already exists the call does nothing and the
            // write goes ahead.
            root.mkdirs();

            File mypath = new File(root, "img_" + n + imageName + ".jpg");
            fos = new FileOutputStream(mypath);

            // Quality 100 is the highest JPEG setting.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // The full path goes to ImageModel first; only after that is checkImageName cut down
            // to the name.
            checkImageName = mypath.getAbsolutePath();

            ImageModel model = new ImageModel(getContentResolver());
            model.saveImage(checkImageName);

            // Only the file name is stored with the deposit
            checkImageName = checkImageName.substring(checkImageName.lastIndexOf("/") + 1, checkImageName.length());

            Log.d(TAG, "vesicularImage: " + checkImageName);

            fos.flush();
            fos.close();

            // The authority, the package name plus .fileprovider, has to match the app's
            // FileProvider declaration for getUriForFile to resolve the file.
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", mypath);
        } catch (IOException e) {
            Log.d(TAG, "saveImage: " + e.getLocalizedMessage());
        }

        return imageUri;
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(intent);
    }

    private boolean checkCameraAndStoragePermission() {
        // Before Android 13, both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted.
        boolean result1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean result2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        return result1 && result2;
    }

    private boolean checkCameraAndStoragePermissionFor13() {
        // From Android 13 only CAMERA is checked; gallery picking through GetContent uses the
        // system picker, which needs no storage permission.
        boolean result1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        return result1;
    }

    private void takeCameraAndStoragePermission() {
        // Below Android 6 permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ActivityCompat.requestPermissions(this,
                    PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY,
                    500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 500. The decision rests on grantResults[0], the first entry of
        // PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY; on refusal it shows a toast and
        // AppUtility's camera dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 500) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                Toast.makeText(this, getString(R.string.error_permission_camera_storage), Toast.LENGTH_SHORT).show();
                AppUtility.cameraAlertDialog(mActivity);
            }
        }
    }

    private void registerCameraLauncher() {
        // Without an output URI, the camera returns a small thumbnail bitmap in the data extra.
        // The thumbnail is saved through saveImage and previewed from the returned URI, which is
        // null if saving failed.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        // When the result carries no Intent, nothing is saved and the preview
                        // stays as it was.
                        if (result.getData() != null) {
                            final Bundle extras = result.getData().getExtras();
                            Bitmap bitmapImage = (Bitmap) extras.get("data");
                            Uri storagePath = saveImage(bitmapImage);
                            Log.d(TAG, "CameraImageUri: " + storagePath);

                            showImageIv.setImageURI(storagePath);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                    }
                });
    }

    private void registerGalleryLauncher() {
        // GetContent opens the system picker; a null uri means nothing was chosen, and nothing
        // changes.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    Log.d(TAG, "GalleryImageUri: " + uri);
                    // Handle the returned Uri
                    if (uri != null) {
                        try {
                            // The picked image is decoded and copied into DCIM/Polar so that
                            // checkImageName names a local file, while the preview shows the
                            // original uri.
                            Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            saveImage(bitmapImage);
                            showImageIv.setImageURI(uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
