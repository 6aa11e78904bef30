/*
 * Collects delivery proof for one order: a VAT challan number, a PO receipt number, a payment
 * amount and up to five camera photos. It then saves an invoice record and sets the order's status
 * to "5". onCreate reads the order from the launching intent and shows one of two layouts,
 * depending on whether the payment type is "1". It also wires eight photo buttons, and each one
 * stores a code from 1 to 8 in ImageSession when it launches the camera. The camera result goes to
 * saveImage, which writes a JPEG and keeps its file name in a field, and its content URI is kept
 * in one of five session slots. The delivery button checks the inputs and those slots, builds an
 * InvoiceDetails and asks for confirmation before saving.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.ImageSession;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.databinding.ActivityInvoiceReceiveBinding;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class InvoiceReceiveActivity extends AppCompatActivity {
    private static final String TAG = "InvoiceReceiveActivity";
    private Activity activity;
    private OrderViewModel viewModel2;
    private MainActivityViewModel mainActivityViewModel;
    private ActivityInvoiceReceiveBinding binding;
    private PrimarySalesOrderModel viewModel;
    private int whichBtnClick;
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Holds the last button code and the five image URI slots that deliverBtnAction checks. It is
     * cleared on back and after a save, so slots left over from one visit do not carry into the
     * next order.
     */
    private ImageSession session;
    private String vatChallanNo = "";
    private String paymentAmount = "";
    /**
     * The five image fields hold only the bare file name of each saved JPEG, not a path or URI.
     * They stay "" until a photo is taken for that slot, and these names, not the session URIs,
     * are what go into the invoice.
     */
    private String challanReceiptImg = "";
    private String poImg = "";
    private String vatChallanImg = "";
    private String fridgeImg = "";
    private String paymentImg = "";
    /**
     * Raw intent extras; any of them is null when the launcher did not put that extra.
     */
    private String orderId = "";
    private String reasonId = "";
    private String totalBill = "";
    private String paymentTypeId = "";
    private String po_no = "";
    private String po_date = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = DataBindingUtil.setContentView( this, R.layout.activity_invoice_receive );

        initVariables();
        getIntentData();
        initListeners();
        // Restoring after getIntentData lets a saved paymentImg override the "" that getIntentData
        // sets for non-"1" types. Only the file names come from the bundle; the URI slots are kept
        // in the session, not here.
        if (savedInstanceState != null) {
            challanReceiptImg = savedInstanceState.getString( "challanReceiptImg", challanReceiptImg );
            poImg = savedInstanceState.getString( "poImg", poImg );
            vatChallanImg = savedInstanceState.getString( "vatChallanImg", vatChallanImg );
            fridgeImg = savedInstanceState.getString( "fridgeImg", fridgeImg );
            paymentImg = savedInstanceState.getString( "paymentImg", paymentImg );
        }
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Only the five file names are saved, because saveImage sets them and no view holds them.
        outState.putString( "challanReceiptImg", challanReceiptImg );
        outState.putString( "poImg", poImg );
        outState.putString( "vatChallanImg", vatChallanImg );
        outState.putString( "fridgeImg", fridgeImg );
        outState.putString( "paymentImg", paymentImg );
    }

    private void getIntentData() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra( "ORDER_ID" );
            reasonId = getIntent().getStringExtra( "REASON_ID" );
            totalBill = getIntent().getStringExtra( "TOTAL_BILL" );
            paymentTypeId = getIntent().getStringExtra( "PAYMENT_TYPE_ID" );
            po_no = getIntent().getStringExtra( "PO_NO" );
            po_date = getIntent().getStringExtra( "PO_DATE" );
            // The PO number is prefilled only when the extra exists and is not the literal text
            // "null". For type "1" it goes into the COD field, and for other types into the PO
            // receipt field.
            if (po_no != null && !po_no.equals( "null" )) {
                if (paymentTypeId.equals( "1" )) {
                    binding.poNoCodEt.setText( po_no + "" );
                } else {
                    binding.poReceiptNoEt.setText( po_no + "" );
                }
            }

            // Type "1" shows the COD group: the COD challan field, the payment amount and payment
            // photo rows, and the COD variants of the PO, VAT challan and fridge photo rows. Every
            // other type shows the plain variants and hides the payment rows.
            if (paymentTypeId.equals( "1" )) {
                binding.codChallanNoLl.setVisibility( View.VISIBLE );
                binding.challanNoLl.setVisibility( View.GONE );
                binding.paymentAmountLl.setVisibility( View.VISIBLE );
                binding.paymentImageLl.setVisibility( View.VISIBLE );
                binding.poNoCodLl.setVisibility( View.VISIBLE );
                binding.poNoLl.setVisibility( View.GONE );
                binding.poCopyIvCodLl.setVisibility( View.VISIBLE );
                binding.poCopyIvLl.setVisibility( View.GONE );
                binding.vatChallanCopyIvCodLl.setVisibility( View.VISIBLE );
                binding.vatChallanCopyLl.setVisibility( View.GONE );
                binding.fridgeImageCodLl.setVisibility( View.VISIBLE );
                binding.fridgeImageLl.setVisibility( View.GONE );


            } else {
                binding.codChallanNoLl.setVisibility( View.GONE );
                binding.challanNoLl.setVisibility( View.VISIBLE );
                binding.paymentAmountLl.setVisibility( View.GONE );
                binding.paymentImageLl.setVisibility( View.GONE );
                binding.poNoCodLl.setVisibility( View.GONE );
                binding.poNoLl.setVisibility( View.VISIBLE );
                binding.poCopyIvCodLl.setVisibility( View.GONE );
                binding.poCopyIvLl.setVisibility( View.VISIBLE );
                binding.vatChallanCopyIvCodLl.setVisibility( View.GONE );
                binding.vatChallanCopyLl.setVisibility( View.VISIBLE );
                binding.fridgeImageCodLl.setVisibility( View.GONE );
                binding.fridgeImageLl.setVisibility( View.VISIBLE );
                // With the payment rows hidden, non-"1" invoices always carry an amount of "0" and
                // an empty payment image name.
                paymentAmount = "0";
                paymentImg = "";
            }
        }
    }

    private void initListeners() {
        // Button codes: 1 challan receipt (shared by both layouts), 2 and 3 PO copy (COD and
        // plain), 4 and 5 VAT challan copy, 6 and 7 fridge photo, 8 payment photo. The code
        // decides which field and slot the next photo fills.
        binding.pickChallanReceiptBtn.setOnClickListener( view -> {
            try {
                // On Android 13 and later only CAMERA is checked. When it is missing, the request
                // uses code 1, which onRequestPermissionsResult ignores, and no button code is
                // stored, so the camera opens only on a later tap. On older versions the code is
                // stored before the request, so the grant handler's openCamera fills the right
                // slot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        session.setWhichBtnClick( 1 );
                        openCamera();

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        session.setWhichBtnClick( 1 );
                        openCamera();
                    } else {
                        session.setWhichBtnClick( 1 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickPOCopyCodBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        session.setWhichBtnClick( 2 );
                        openCamera();

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        session.setWhichBtnClick( 2 );
                        openCamera();
                    } else {
                        session.setWhichBtnClick( 2 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickPOCopyBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        // Here the code is stored after launch; launch returns before any result
                        // arrives, so the result callback still reads this new code.
                        session.setWhichBtnClick( 3 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 3 );
                    } else {
                        session.setWhichBtnClick( 3 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickVatChallanCopyCodBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        session.setWhichBtnClick( 4 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 4 );
                    } else {
                        session.setWhichBtnClick( 4 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickVatChallanCopyBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        session.setWhichBtnClick( 5 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 5 );
                    } else {
                        session.setWhichBtnClick( 5 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickFridgeImageCodBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        session.setWhichBtnClick( 6 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 6 );
                    } else {
                        session.setWhichBtnClick( 6 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickFridgeImageBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        session.setWhichBtnClick( 7 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 7 );
                    } else {
                        session.setWhichBtnClick( 7 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        binding.pickpaymentImageBtn.setOnClickListener( view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkCameraAndStoragePermissionFor13()) {
                        openCamera();
                        session.setWhichBtnClick( 8 );

                    } else {
                        takePermissionFor13();
                    }
                } else {
                    if (checkCameraAndStoragePermission()) {
                        openCamera();
                        session.setWhichBtnClick( 8 );
                    } else {
                        session.setWhichBtnClick( 8 );
                        takeCameraAndStoragePermission();
                    }
                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
        // Both back buttons go through onBackPressed, which already clears the session.
        binding.backBtn.setOnClickListener( view -> {
            onBackPressed();
            session.clearImageSession();
        } );
        binding.downBackBtn.setOnClickListener( view -> {
            onBackPressed();
            session.clearImageSession();
        } );
        binding.deliverBtn.setOnClickListener( view -> deliverBtnAction() );

    }

    /**
     * Clearing here drops any photos taken on this screen, so an order left unfinished starts with
     * empty slots next time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        session.clearImageSession();
    }

    /**
     * Reads the fields of the visible layout, then stops at the first failed check with a field
     * error or a toast. Type "1" needs a payment amount and the challan receipt photo. Other types
     * need a challan number, a PO number and photos in slots 1 to 4. For example, a non-"1" order
     * with both numbers and a challan photo but no PO copy stops at the PO copy toast.
     */
    private void deliverBtnAction() {
        if (paymentTypeId.equals( "1" )) {
            vatChallanNo = binding.codChallanNoEt.getText().toString().trim();
            // po_no is overwritten with the typed value, so any prefill from the intent is
            // replaced by what is in the field now.
            po_no = binding.poNoCodEt.getText().toString().trim();
        } else {
            vatChallanNo = binding.challanNoEt.getText().toString().trim();
            po_no = binding.poReceiptNoEt.getText().toString().trim();
        }
        // Read for type "1" only, so other types keep the "0" set in getIntentData.
        if (paymentTypeId.equals( "1" )) {
            paymentAmount = binding.paymentAmountEt.getText().toString().trim();
        }


        if (!paymentTypeId.equals( "1" )) {
            if (vatChallanNo.isEmpty()) {
                binding.challanNoEt.setError( "Plz Enter vat challan no" );
                binding.challanNoEt.requestFocus();
                return;
            }
            if (po_no.isEmpty()) {
                binding.poReceiptNoEt.setError( "Plz Enter PO receipt no" );
                binding.poReceiptNoEt.requestFocus();
                return;
            }
        }

        if (paymentTypeId.equals( "1" )) {
            if (paymentAmount.isEmpty()) {
                binding.paymentAmountEt.setError( "Plz Enter Payment Amount" );
                binding.paymentAmountEt.requestFocus();
                return;
            }
        }

        // A slot holding "0" counts as no photo. Slot 1 is filled only by button 1, which both
        // layouts share, so every payment type needs it.
        if (session.getImg1Uri().equals( "0" )) {
            Toast.makeText( activity, "Plz Pick Challan Receipt Image", Toast.LENGTH_SHORT ).show();
            return;
        }
        // The COD layout needs no PO, VAT challan or fridge photo, and the payment photo in slot 5
        // is not checked for any type.
        if (!paymentTypeId.equals( "1" )) {
            if (session.getImg2Uri().equals( "0" )) {
                Toast.makeText( activity, "Plz Pick PO Copy Image", Toast.LENGTH_SHORT ).show();
                return;
            }
            if (session.getImg3Uri().equals( "0" )) {
                Toast.makeText( activity, "Plz Pick VAT Challan Copy Image", Toast.LENGTH_SHORT ).show();
                return;
            }
            if (session.getImg4Uri().equals( "0" )) {
                Toast.makeText( activity, "Plz Pick Fridge Image", Toast.LENGTH_SHORT ).show();
                return;
            }
        }
        setupData();

    }

    /**
     * Concatenating with "" turns a null field into the text "null" instead of passing null. For
     * example, a missing REASON_ID extra is stored as "null".
     */
    private void setupData() {
        InvoiceDetails invoice = new InvoiceDetails();
        invoice.setOrderId( orderId + "" );
        invoice.setReasonId( reasonId + "" );
        invoice.setTotalBill( totalBill + "" );
        invoice.setVatChallanNo( vatChallanNo + "" );
        invoice.setPoReceiptNo( po_no + "" );
        invoice.setPaymentAmount( paymentAmount + "" );
        invoice.setChallanReceiptImg( challanReceiptImg + "" );
        invoice.setPoImg( poImg + "" );
        invoice.setVatChallanImg( vatChallanImg + "" );
        invoice.setFridgeImg( fridgeImg + "" );
        invoice.setPaymentImg( paymentImg + "" );
        submitInvoice( invoice );
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. NO only closes it, and the fields and
     * photos stay as they were, so the user can submit again.
     */
    private void submitInvoice( InvoiceDetails invoice ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( activity );
        builder.setTitle( R.string.app_name );
        builder.setIcon( R.drawable.polar_logo );
        builder.setMessage( getString( R.string.delivery_confirmation ) )
                .setCancelable( false )
                .setPositiveButton( "YES", ( dialog, id ) -> {
                    {
                        // The invoice is saved first and the order status is changed to "5"
                        // second, both before leaving the screen.
                        viewModel.submitInvoiceReceive( invoice );
                        viewModel2.updateStatus( orderId, "5" );
                        Toast.makeText( this, getString( R.string.invoice_submit ), Toast.LENGTH_SHORT ).show();
                        Log.d( TAG, "submitInvoice: " + new Gson().toJson( invoice ) );
                        // Opens the invoice list with the clear-task and clear-top flags, and the
                        // session is cleared only after that call.
                        Intent intent = new Intent( this, InvoiceListActivity.class );
                        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                        startActivity( intent );
                        session.clearImageSession();
                    }
                } )
                .setNegativeButton( "NO", ( dialog, id ) -> {
                    dialog.cancel();
                } );
        builder.create().show();
    }


    /**
     * registerCameraLauncher must run during onCreate, because registerForActivityResult throws
     * once the activity is started. The session is created here, before any button can be tapped.
     */
    private void initVariables() {
        activity = this;
        viewModel = new PrimarySalesOrderModel( getContentResolver(), activity );
        viewModel2 = new ViewModelProvider( this ).get( OrderViewModel.class );
        mainActivityViewModel = new ViewModelProvider( this ).get( MainActivityViewModel.class );
        registerCameraLauncher();
        session = new ImageSession( this );
        AppUtility.getInstance();
    }

    /**
     * Writes the bitmap as a full-quality JPEG under DCIM/Polar and sets the file name field
     * chosen by the stored button code. It returns a FileProvider URI for the file, or null when
     * writing fails.
     */
    private Uri saveImage( Bitmap bitmapImage ) {
        FileOutputStream fos = null;
        Random random = new Random();
        // n is 0 to 99 and goes before the yyyyMMdd_HHmmss stamp, so the name is "img_" plus n
        // plus the stamp plus ".jpg". For example, n = 42 gives "img_42" followed by the stamp.
        // The random part keeps two photos taken within the same second apart.
        int n = random.nextInt( 100 );
        File destination;
        Uri loaded = null;
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.US ).format( new Date() );
        File dir = new File( Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM ), "Polar" );
        try {
            dir.mkdirs();
            destination = new File( dir, "img_" + n + timeStamp + ".jpg" );
            fos = new FileOutputStream( destination );
            bitmapImage.compress( Bitmap.CompressFormat.JPEG, 100, fos );
            // ImageModel.saveImage gets the full absolute path. Only after that is the field cut
            // to the text after the last "/", so ".../DCIM/Polar/img_42<stamp>.jpg" becomes
            // "img_42<stamp>.jpg".
            if (session.getWhichBtnClick() == 1) {
                challanReceiptImg = destination.getAbsolutePath();
                ImageModel im = new ImageModel( this.getContentResolver() );
                im.saveImage( challanReceiptImg );
                challanReceiptImg = challanReceiptImg.substring( challanReceiptImg.lastIndexOf( "/" ) + 1 );
                Log.d( TAG, "challanReceiptImg: " + challanReceiptImg );
            }
            // Codes 2 and 3 are the COD and plain buttons for the same PO copy, so both fill
            // poImg. The same pairing holds for codes 4 and 5 and for codes 6 and 7.
            if (session.getWhichBtnClick() == 2 || session.getWhichBtnClick() == 3) {
                poImg = destination.getAbsolutePath();
                ImageModel im = new ImageModel( this.getContentResolver() );
                im.saveImage( poImg );
                poImg = poImg.substring( poImg.lastIndexOf( "/" ) + 1 );
                Log.d( TAG, "poImg: " + poImg );

            }
            if (session.getWhichBtnClick() == 4 || session.getWhichBtnClick() == 5) {
                vatChallanImg = destination.getAbsolutePath();
                ImageModel im = new ImageModel( this.getContentResolver() );
                im.saveImage( vatChallanImg );
                vatChallanImg = vatChallanImg.substring( vatChallanImg.lastIndexOf( "/" ) + 1 );
                Log.d( TAG, "vatChallanImg: " + vatChallanImg );

            }
            if (session.getWhichBtnClick() == 6 || session.getWhichBtnClick() == 7) {
                fridgeImg = destination.getAbsolutePath();
                ImageModel im = new ImageModel( this.getContentResolver() );
                im.saveImage( fridgeImg );
                fridgeImg = fridgeImg.substring( fridgeImg.lastIndexOf( "/" ) + 1 );
                Log.d( TAG, "fridgeImg: " + fridgeImg );

            }
            if (session.getWhichBtnClick() == 8) {
                paymentImg = destination.getAbsolutePath();
                ImageModel im = new ImageModel( this.getContentResolver() );
                im.saveImage( paymentImg );
                paymentImg = paymentImg.substring( paymentImg.lastIndexOf( "/" ) + 1 );
                Log.d( TAG, "paymentImg: " + paymentImg );

            }

            fos.flush();
            fos.close();
            // The authority must match a FileProvider declared for this package, and the file must
            // lie under one of its configured paths. On an IOException loaded stays null and the
            // user sees a toast.
            Uri photoUri = FileProvider.getUriForFile( getApplicationContext(), getPackageName() + ".fileprovider", destination );
            loaded = photoUri;
        } catch (IOException e) {
            Log.d( TAG, "saveImage: " + e.getLocalizedMessage() );
            Toast.makeText( activity, "Plz Try Again, Image Not Saved", Toast.LENGTH_SHORT ).show();
        }

        return loaded;
    }

    private void registerCameraLauncher() {
        // A result with no data intent is ignored, so the slots and views stay as they were.
        cameraLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                if (result.getData() != null) {
                    Bundle extras = result.getData().getExtras();
                    // The "data" extra is the small bitmap the camera returns when no output
                    // location is given, and openCamera gives none.
                    Bitmap imageBitmap = (Bitmap) extras.get( "data" );
                    // If saveImage returned null, uri.toString() throws when the matching slot is
                    // reached. The catch below logs it, and the views after that point are not
                    // refreshed.
                    Uri uri = saveImage( imageBitmap );
                    if (session.getWhichBtnClick() == 1) {
                        session.setImg1Uri( uri.toString() );
                    }
                    // After each capture every view is reloaded from its session slot, not just
                    // the one that changed. The COD and plain views share a slot, and only one of
                    // them is visible.
                    binding.challanReceiptIv.setImageURI( Uri.parse( session.getImg1Uri() ) );

                    if (session.getWhichBtnClick() == 2 || session.getWhichBtnClick() == 3) {
                        session.setImg2Uri( uri.toString() );
                    }
                    binding.poCopyCodIv.setImageURI( Uri.parse( session.getImg2Uri() ) );
                    binding.poCopyIv.setImageURI( Uri.parse( session.getImg2Uri() ) );

                    if (session.getWhichBtnClick() == 4 || session.getWhichBtnClick() == 5) {
                        session.setImg3Uri( uri.toString() );
                    }
                    binding.vatChallanCopyCodIv.setImageURI( Uri.parse( session.getImg3Uri() ) );
                    binding.vatChallanCopyIv.setImageURI( Uri.parse( session.getImg3Uri() ) );

                    if (session.getWhichBtnClick() == 6 || session.getWhichBtnClick() == 7) {
                        session.setImg4Uri( uri.toString() );
                    }
                    binding.fridgeImageCodIv.setImageURI( Uri.parse( session.getImg4Uri() ) );
                    binding.fridgeImageIv.setImageURI( Uri.parse( session.getImg4Uri() ) );

                    if (session.getWhichBtnClick() == 8) {
                        session.setImg5Uri( uri.toString() );
                    }
                    binding.paymentImageIv.setImageURI( Uri.parse( session.getImg5Uri() ) );

                }
            } catch (Exception e) {
                Log.e( TAG, "Exception: " + e.getLocalizedMessage() );
            }
        } );
    }

    private void openCamera() {
        // No output location is passed, so the camera returns only a thumbnail bitmap in the
        // result extras.
        Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        cameraLauncher.launch( takePictureIntent );

    }

    private boolean checkCameraAndStoragePermission() {
        // Before Android 13, the camera flow needs both CAMERA and WRITE_EXTERNAL_STORAGE, since
        // saveImage writes to shared DCIM storage.
        boolean result1 = ContextCompat.checkSelfPermission( this,
                android.Manifest.permission.CAMERA )
                == PackageManager.PERMISSION_GRANTED;
        boolean result2 = ContextCompat.checkSelfPermission( this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE )
                == PackageManager.PERMISSION_GRANTED;
        return result1 && result2;
    }

    private boolean checkCameraAndStoragePermissionFor13() {
        boolean result1 = ContextCompat.checkSelfPermission( this,
                android.Manifest.permission.CAMERA )
                == PackageManager.PERMISSION_GRANTED;
        return result1;
    }

    private void takeCameraAndStoragePermission() {
        // Below Android 6 nothing is requested, because permissions there are granted at install
        // time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions( this,
                    PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY,
                    500 );
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // Only request code 500 is handled here. A grant opens the camera without setting a new
        // button code, so the code stored by the tap that made the request decides which slot the
        // photo fills.
        if (requestCode == 500) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && checkCameraAndStoragePermission()) {

                // A grant is confirmed by re-checking both permissions rather than reading
                // grantResults, so a partial grant falls through to the denial branch.
                openCamera();
            } else {

                Toast.makeText( activity,
                        getString( R.string.error_permission_camera_storage_en ),
                        Toast.LENGTH_SHORT ).show();
                // On denial the user sees a toast and then the dialog from
                // AppUtility.cameraAlertDialog.
                AppUtility.cameraAlertDialog( activity );
            }
        }
    }

    private void takePermissionFor13() {
        // Asks for nine permissions under request code 1. onRequestPermissionsResult does not
        // react to code 1, so the answer only changes what the next CAMERA check finds.
        ActivityCompat.requestPermissions( this,
                new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.NEARBY_WIFI_DEVICES,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                1 );
    }
}
