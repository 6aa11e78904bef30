/*
 * Runs the screen for registering a new outlet. It collects text fields, five spinner choices, a
 * location and up to two photos, checks them, and hands them to OutletCreateDetails and
 * NewOutletModel before requesting an upload sync and a download sync. onCreate sets things up in
 * a fixed order: variables and result launchers first, then views, then spinners, then listeners.
 * Each spinner listener and the photo-saving code write plain String fields that submitForm reads
 * when Save is tapped. The shared int whichBtnClick decides whether a returning photo fills the
 * visicooler slot or the outlet slot. Camera access is gated by runtime permissions, which are
 * checked differently on Android 13 and above.
 */
package com.bratedex.polar.moderntrade.Outlet;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.DB_Models.NewOutletModel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForChannel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForGrade;
import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForOutlet;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletCategory;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletChannel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletGrade;
import com.bratedex.polar.moderntrade.Outlet.SharedPreference.OutletCreateDetails;
import com.bratedex.polar.moderntrade.Outlet.ViewModel.OutletViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.FormValidate;
import com.bratedex.polar.moderntrade.utils.LatLonActivity;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Extends LatLonActivity in order to use its inherited getCurrentLocation, which the location
 * button calls with the latitude and longitude TextViews.
 */
public class NewOutletActivityNew extends LatLonActivity {

    private static final String TAG = "NewOutletActivity";

    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;

    private TextView tvLat, tvLong;
    /**
     * Both start as "0". submitForm replaces them with the text the latitude and longitude
     * TextViews show at save time, so they carry displayed text, not parsed numbers.
     */
    private String lat = "0", lons = "0";

    private ArrayList<Double> latArrayList = new ArrayList<>();
    private ArrayList<Double> lonArrayList = new ArrayList<>();
    private String credit_start_date = "yyyy-MM-dd";

    private Location loc;
    private Button btnLocation, btnSave;

    private NewOutletModel newoutlet;
    private EditText etOutletname, etOutletaddress, etOutletHomeAddress, etOwnername, etOwnercontact, etNid, etDate, etFridgeInfo, etOutletNameBn;
    private LinearLayout imageContainer;
    private Context mContext;
    private double lan, lon;
    private ImageView ivBack;
    private String outlet_name = "";
    private String outletNameBn = "";
    private String outlet_code = "";
    private String outlet_address = "";
    private String outlet_home_address = "";
    private String outlet_owner = "";
    private String birthDate = "";
    private String owner_contact = "";
    private String fridgeInfo = "";
    /**
     * Set by the category spinner to the selected category code. submitForm refuses to save while
     * it is empty or equal to "0".
     */
    private String outlet_category = "";
    /**
     * Set by the fridge-type spinner to the selected grade id. submitForm rejects it when empty or
     * "0", the same as the category.
     */
    private String outlet_grade = "";
    private String outlet_channel = "";
    private String outlet_type = "";
    /**
     * Holds the visicooler spinner position as text; for example, position 2 becomes "2". Only "0"
     * keeps the visicooler photo section hidden.
     */
    private String outlet_visi_cooler = "";
    /**
     * Each holds only the file name, without its folder, of the last photo saved for that slot by
     * saveImage. outletImage must also pass validateImage before a save goes through.
     */
    private String outletImage = "";
    private String vesicularImage = "";

    private TextInputLayout tilOutletName, tilOutletAddress, tilHomeAddress, tilOwnerName, tilOwnerPhone, tilImage;
    private TextInputLayout tilOutletNameBn, tilOutletCategory, tilLatLong;
    private Activity activity;
    private Spinner spOutletCategory;
    private Spinner spOutletChannel;
    private Spinner spOutletType;
    private Spinner spOutletGrade;
    private Spinner spVisicular;
    private ImageView pickOutletImageBtn, outletIv;
    private ImageView pickVesicularImageBtn, vesicularIv;

    private OutletCreateDetails outletCreateDetails;

    private ContentResolver resolver;
    /**
     * Set by the two photo buttons before the camera opens. A value of 1 routes the next photo to
     * the visicooler field and view; any other value, such as the outlet button's 2, routes it to
     * the outlet field and view.
     */
    private int whichBtnClick;
    private OutletViewModel viewModel;
    private OutletCategory selectedOutlet;
    private List<OutletGrade> routetLists;
    private OutletGrade selectedOutletGrade;
    /**
     * Channel rows loaded from the content provider. The same list backs both the channel spinner
     * and the type spinner.
     */
    private List<OutletChannel> routetListss;
    private OutletChannel selectedOutletChannel;


    //initialize EnglishAlphabet String
    String englishCharacter;
    /**
     * Both must be registered during onCreate, because registerForActivityResult has to be called
     * before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<String> galleryLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_outlet);

        // initVariables has to run first. It sets activity, mContext and viewModel, which the
        // watchers in initViews and the spinner setups use, and it registers the result launchers.
        initVariables();
        initViews();    // Initialization Views..
        setupOutletCategorySpinner();
        setupFridgeTypeSpinner();
        // initFunctionality fills routetListss through the channel spinner before the type spinner
        // reuses that list, so this call order matters.
        initFunctionality();    // Do Functionality
        initListeners();
    }

    private void initVariables() {
        this.activity = this;
        this.mContext = getApplicationContext();
        this.resolver = getContentResolver();
        this.routetListss = new ArrayList<>();
        this.outletCreateDetails = new OutletCreateDetails(mContext);
        this.newoutlet = new NewOutletModel(resolver, mContext);
        this.viewModel = new ViewModelProvider(this).get(OutletViewModel.class);
        // The Latin letters a to z and A to Z. The Bangla-name watcher flags the field when the
        // text's last character appears in this string.
        this.englishCharacter = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

        registerCameraLauncher();

        registerGalleryLauncher();
    }

    private void initViews() {
        this.etOutletname = findViewById(R.id.outlet1);
        this.etOutletaddress = findViewById(R.id.addres1);
        this.etOutletHomeAddress = findViewById(R.id.et_outlet_home_address);
        this.etOwnername = findViewById(R.id.ownerName1);
        this.etOwnercontact = findViewById(R.id.ownerPhone1);
        this.etNid = findViewById(R.id.nidEt);
        this.etDate = findViewById(R.id.dateTv);
        this.imageContainer = findViewById(R.id.visico);
        this.etFridgeInfo = findViewById(R.id.et_fridge_info);

        // The visicooler photo section starts hidden. It becomes visible only when the visicooler
        // spinner moves away from position 0.
        this.imageContainer.setVisibility(View.GONE);
        this.tvLat = findViewById(R.id.latTv);
        this.tvLong = findViewById(R.id.lonTv);
        this.etOutletNameBn = findViewById(R.id.outlet_name_bn);
        this.ivBack = findViewById(R.id.backBtn);

        this.tilOutletNameBn = findViewById(R.id.til_bangla_outlet);
        this.spOutletCategory = findViewById(R.id.sp_outlet_category);

        this.spOutletGrade = findViewById(R.id.fridgeTypeSp);
        this.spOutletChannel = findViewById(R.id.outletChannel);
        this.spOutletType = findViewById(R.id.outletType);
        this.spVisicular = findViewById(R.id.visicular);
        this.pickOutletImageBtn = findViewById(R.id.pickOutletImageBtn);
        this.outletIv = findViewById(R.id.outletIv);
        this.pickVesicularImageBtn = findViewById(R.id.pickVesicularImageBtn);
        this.vesicularIv = findViewById(R.id.vesicularIv);
        this.btnSave = findViewById(R.id.saveBtn);
        this.btnLocation = findViewById(R.id.locationBtn);


        this.tilOutletName = findViewById(R.id.til_outlet_name);
        this.tilOutletAddress = findViewById(R.id.til_outlet_address);
        this.tilHomeAddress = findViewById(R.id.til_home_address);
        this.tilOwnerName = findViewById(R.id.til_owner_name);
        this.tilOwnerPhone = findViewById(R.id.til_owner_phone);
        this.tilImage = findViewById(R.id.til_outlet_image);

        // Each of these four watchers gets the field it watches plus the same five
        // TextInputLayouts. The home-address, NID, date, fridge-info and Bangla-name fields get no
        // FormValidate watcher here.
        this.etOutletname.addTextChangedListener(new FormValidate.MyTextWatcher(this.etOutletname, mContext, activity, this.tilOutletName, this.tilOutletAddress, this.tilHomeAddress, this.tilOwnerName, this.tilOwnerPhone));
        this.etOutletaddress.addTextChangedListener(new FormValidate.MyTextWatcher(this.etOutletaddress, mContext, activity, this.tilOutletName, this.tilOutletAddress, this.tilHomeAddress, this.tilOwnerName, this.tilOwnerPhone));
        this.etOwnername.addTextChangedListener(new FormValidate.MyTextWatcher(this.etOwnername, mContext, activity, this.tilOutletName, this.tilOutletAddress, this.tilHomeAddress, this.tilOwnerName, this.tilOwnerPhone));
        this.etOwnercontact.addTextChangedListener(new FormValidate.MyTextWatcher(this.etOwnercontact, mContext, activity, this.tilOutletName, this.tilOutletAddress, this.tilHomeAddress, this.tilOwnerName, this.tilOwnerPhone));

    }

    private void initListeners() {
        // The back icon behaves like the system back button.
        this.ivBack.setOnClickListener(view -> onBackPressed());

        spVisicular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is stored as text, and any position other than 0 reveals the photo
                // container. Hiding it again does not clear a visicooler photo already taken.
                outlet_visi_cooler = String.valueOf(position);
                if (outlet_visi_cooler.equals("0")) {
                    imageContainer.setVisibility(View.GONE);
                } else {
                    imageContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        pickVesicularImageBtn.setOnClickListener(v -> {
            try {
                // Set before the permission check, so a camera opened from the permission result
                // also stores the photo as the visicooler image.
                whichBtnClick = 1;
                // On Android 13 and above, only the CAMERA permission gates the camera. Below
                // that, CAMERA and WRITE_EXTERNAL_STORAGE must both be granted. When a check
                // fails, permission is requested instead of opening the camera.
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


        pickOutletImageBtn.setOnClickListener(v -> {
            try {
                // The value 2 sends the photo to the outlet slot, since saveImage and the camera
                // callback treat every value other than 1 that way.
                whichBtnClick = 2;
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

        etOutletNameBn.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count > 0 means characters were added, so deletions leave the current error
                // untouched. Only the last character of the whole text is tested. Typing "ab" sets
                // the error at each letter, and a Bangla letter typed after them clears it again.
                if (count > 0) {
                    char ch[] = etOutletNameBn.getText().toString().toCharArray();
                    if (englishCharacter.contains(ch[ch.length - 1] + "")) {
                        tilOutletNameBn.setError(mContext.getString(R.string.error_outlet_name_bn));
                    } else {
                        tilOutletNameBn.setError("");
                    }
                }
            }

            public void afterTextChanged(Editable editable) {

            }
        });

        // Passes the two TextViews to the inherited getCurrentLocation. submitForm later reads
        // latitude and longitude back from their text.
        btnLocation.setOnClickListener(view -> getCurrentLocation(tvLat, tvLong));
        btnSave.setOnClickListener(view -> {
            try {
                submitForm();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        // The picked date is written into the date field as text. submitForm trims it and sends it
        // as birthDate.
        etDate.setOnClickListener(view -> SSCalendar.pickDate(activity, s -> etDate.setText("" + s)));

    }

    private void submitForm() throws IOException {

        // stop only when every field fails
        if (!(
                //inputName
                FormValidate.validateOutletName(activity, mContext, etOutletname, tilOutletName) ||
                // inputAddress
                FormValidate.validateAddress(activity, mContext, etOutletaddress, tilOutletAddress) ||
                // outletNameBn
                FormValidate.validateOutletNameBN(activity, mContext, etOutletNameBn, tilOutletNameBn) ||
                // ownerName
                FormValidate.validateOwnerName(activity, mContext, etOwnername, tilOwnerName) ||
                // ownerPhone
                FormValidate.validateOwnerPhone(activity, mContext, etOwnercontact, tilOwnerPhone) ||
                // image
                FormValidate.validateImage(activity, mContext, outletImage, tilImage))) {
            return;
        }

        // The || chain above stops at the first validator that passes, so it returns only when
        // every check fails. These checks then enforce each field in a fixed order, and the first
        // failure stops the save. The home address is never validated.
        if (!FormValidate.validateOutletName(activity, mContext, etOutletname, tilOutletName)) {
            return;
        }
        if (!FormValidate.validateAddress(activity, mContext, etOutletaddress, tilOutletAddress)) {
            return;
        }
        if (!FormValidate.validateOutletNameBN(activity, mContext, etOutletNameBn, tilOutletNameBn)) {
            return;
        }

        if (!FormValidate.validateOwnerName(activity, mContext, etOwnername, tilOwnerName)) {
            return;
        }

        if (!FormValidate.validateOwnerPhone(activity, mContext, etOwnercontact, tilOwnerPhone)) {
            return;
        }

        // The form values are read only after the text validators have passed. Latitude and
        // longitude come from the displayed TextView text, not from a stored Location.
        outlet_name = etOutletname.getText().toString();
        outlet_address = etOutletaddress.getText().toString();
        outlet_home_address = etOutletHomeAddress.getText().toString();
        outlet_owner = etOwnername.getText().toString();
        owner_contact = etOwnercontact.getText().toString();

        outlet_name = etOutletname.getText().toString();
        outlet_address = etOutletaddress.getText().toString();
        outlet_owner = etOwnername.getText().toString();
        birthDate = etDate.getText().toString().trim();
        fridgeInfo = etFridgeInfo.getText().toString().trim();
        owner_contact = etOwnercontact.getText().toString();
        lat = tvLat.getText().toString();
        lons = tvLong.getText().toString();
        outletNameBn = etOutletNameBn.getText().toString();

        // categoryType
        if (TextUtils.isEmpty(outlet_category) || outlet_category.equals("0")) {
            Toast.makeText(mContext, getString(R.string.e_select_outlet_category), Toast.LENGTH_LONG).show();
            return;
        }

        // fridgeType
        if (TextUtils.isEmpty(outlet_grade) || outlet_grade.equals("0")) {
            Toast.makeText(mContext, getString(R.string.e_select_fridge_type), Toast.LENGTH_LONG).show();
            return;
        }
        // latLon
        if (!FormValidate.validateLocation(activity, tvLat)) {
            return;
        }

        // image
        if (!FormValidate.validateImage(activity, mContext, outletImage, tilImage)) {
            return;
        }

        // Hands the collected values, together with the literal arguments shown, to
        // OutletCreateDetails. vesicularImage and outlet_type may still be empty here if no
        // visicooler photo or type was chosen.
        outletCreateDetails.outletCreate(
                outlet_name,
                "0",
                outlet_address,
                "",
                outlet_owner,
                owner_contact,
                outlet_category,
                outlet_grade,
                "9",
                outlet_type,
                outlet_visi_cooler,
                outletImage,
                vesicularImage,
                birthDate,
                fridgeInfo,
                outletNameBn);
        // Runs after outletCreate has received the form values. It gets the latitude and longitude
        // text plus the NID field's text, which no validator checks.
        newoutlet.insertNewOutlet(lat, lons, etNid.getText().toString());
        // The toast uses the application context, so it still appears after finish() closes the
        // screen. Sync requests follow in the order upload, then download.
        finish();
        Toast.makeText(mContext, "নতুন আউটলেট তৈরি হয়েছে...", Toast.LENGTH_SHORT).show();
        SyncUtils.TriggerRefresh("up");
        SyncUtils.TriggerRefresh("down");
    }


    private void initFunctionality() {

        spinnerOutletChannel();
        spinnerOutletType();
    }

    private void setupOutletCategorySpinner() {

        // The categories come from the view model. Each row view produced by the adapter carries
        // its OutletCategory object as a tag.
        CustomSpinnerForOutlet outlet = new CustomSpinnerForOutlet(getApplicationContext(), android.R.layout.simple_spinner_item, viewModel.getOutletCategory());
        spOutletCategory.setAdapter(outlet);
        spOutletCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // If the lookup, the cast or getCategoryCode throws, the exception is printed
                    // and outlet_category keeps its previous value, which starts as empty and so
                    // blocks saving.
                    selectedOutlet = (OutletCategory) view.findViewById(R.id.sptextView).getTag();

                    outlet_category = selectedOutlet.getCategoryCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void setupFridgeTypeSpinner() {

        // Grades come from viewModel.getFridgeType. A selection stores the grade id that
        // submitForm checks against empty and "0".
        CustomSpinnerForGrade grade = new CustomSpinnerForGrade(getApplicationContext(), viewModel.getFridgeType());
        spOutletGrade.setAdapter(grade);
        spOutletGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    selectedOutletGrade = (OutletGrade) view.findViewById(R.id.sptextView).getTag();

                    outlet_grade = selectedOutletGrade.getGradeId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void spinnerOutletChannel() {

        ContentResolver context = getContentResolver();
        TextView cat = findViewById(R.id.channelText);
        String[] projection = {
                "channel_id",
                "name",
                "code",
        };
        // Clearing first stops rows from being added twice if this method runs again on the same
        // list.
        if (!routetListss.isEmpty()) {
            routetListss.clear();
        }
        // Columns are read by index, so 0, 1 and 2 follow the projection order: channel_id, name,
        // code. The OutletChannel constructor takes them in the order id, code, name. When the
        // cursor is empty, both spinners get an empty list.
        Cursor crs = context.query(DataContract.TblOutletChannel.CONTENT_URI, projection, null, null, null);
        if (crs.moveToFirst()) {
            do {
                String channelId = crs.getString(0);
                String channelName = crs.getString(1);
                String channelCode = crs.getString(2);
                routetListss.add(new OutletChannel(channelId, channelCode, channelName));

            } while (crs.moveToNext());
        }
        CustomSpinnerForChannel channel = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, routetListss);
        spOutletChannel.setAdapter(channel);

        try {

            spOutletChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        selectedOutletChannel = (OutletChannel) view.findViewById(R.id.sptextView).getTag();
                        // Shows the chosen channel's name in the label next to the spinner and
                        // keeps its id in outlet_channel.
                        cat.setText(selectedOutletChannel.getChannel_name());
                        outlet_channel = selectedOutletChannel.getChannel_id();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePermissionFor13() {
        // Asks for nine permissions in one request. On these versions, however, the button
        // handlers only check CAMERA before opening the camera.
        ActivityCompat.requestPermissions(NewOutletActivityNew.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    private void spinnerOutletType() {
        TextView cat = findViewById(R.id.typeText);

        // Reuses routetListss, so it must run after spinnerOutletChannel has filled the list. Both
        // spinners therefore offer the same channels.
        CustomSpinnerForChannel channel = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, routetListss);
        spOutletType.setAdapter(channel);

        try {

            spOutletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Shares selectedOutletChannel with the channel spinner, so that field
                        // holds whichever spinner changed last. outlet_type receives the id chosen
                        // in this spinner.
                        selectedOutletChannel = (OutletChannel) view.findViewById(R.id.sptextView).getTag();
                        cat.setText(selectedOutletChannel.getChannel_name());
                        outlet_type = selectedOutletChannel.getChannel_id();
                        Log.e("DamageNames", "onItemSelected:-" + selectedOutletChannel.getChannel_code() + "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {

        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    public double getMedian(ArrayList m) {
        Collections.sort(m);
        int middle = m.size() / 2;
        if (m.size() % 2 == 1) {
            return (double) m.get(middle);
        } else {
            return (double) (m.get(middle - 1)) ;
        }
    }

    private void pickImage() {
        CharSequence[] options = {"From Camera", "From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Image...");
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {// From Camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraLauncher.launch(intent);
            }

            if (which == 1) {// From Gallery
                galleryLauncher.launch("image/*");

            } else {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a Polar folder under the public DCIM
     * directory, then records it in the slot chosen by whichBtnClick. It returns a FileProvider
     * content URI for display, or null if an IOException occurs before that URI is built.
     */
    private Uri saveImage(Bitmap bitmapImage) {
        Uri imgUri = null;
        Random rand = new Random();
        int randomnumber = rand.nextInt(100);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formattedDate = df.format(new Date());
        FileOutputStream fos;
        File galleryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);

        File destination = new File(galleryPath, "Polar");

        try {
            destination.mkdirs();
            // The name is "img_", then a random number from 0 to 99, then a yyyyMMdd_HHmmss
            // timestamp. Two photos in the same second can share a name only if they also draw the
            // same number.
            File imagePath = new File(destination, "img_" + randomnumber + formattedDate + ".jpg");
            fos = new FileOutputStream(imagePath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            if (whichBtnClick == 1) {
                vesicularImage = imagePath.getAbsolutePath();
                ImageModel imageModel = new ImageModel(getContentResolver());
                // ImageModel receives the full path, and only afterwards is the field cut down to
                // the file name. For example, a path ending "/Polar/img_42<stamp>.jpg" becomes
                // "img_42<stamp>.jpg".
                imageModel.saveImage(vesicularImage);
                vesicularImage= vesicularImage.substring(vesicularImage.lastIndexOf("/") + 1);
                Log.d(TAG, "vesicularImage: " + vesicularImage);
            } else {
                outletImage = imagePath.getAbsolutePath();
                ImageModel imageModel = new ImageModel(getContentResolver());
                imageModel.saveImage(outletImage);
                outletImage= outletImage.substring(outletImage.lastIndexOf("/") + 1);
                Log.d(TAG, "outletImage: " + outletImage);
            }
            fos.flush();
            fos.close();
            // The URI authority is the package name plus ".fileprovider", which has to match a
            // FileProvider that this app declares.
            imgUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", imagePath);

        } catch (IOException e) {
            Log.d(TAG, "saveImage: " + e.getLocalizedMessage());
        }
        return imgUri;
    }

    private void registerCameraLauncher() {
        // With no output URI set, ACTION_IMAGE_CAPTURE returns a small thumbnail Bitmap under the
        // "data" extra. The thumbnail is saved through saveImage and then shown from the returned
        // URI. A result with no Intent is ignored, and any other failure is only logged.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {

                        if (result.getData() != null) {
                            Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                            Uri CameraImageUri = saveImage(bitmap);
                            Log.d(TAG, "CameraImageUri: " + CameraImageUri);

                            // Reads whichBtnClick as it stands when the photo returns, which is
                            // the value the tapped button set before the camera opened.
                            if (whichBtnClick == 1) {
                                vesicularIv.setImageURI(CameraImageUri);
                            } else {
                                outletIv.setImageURI(CameraImageUri);
                            }
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                    }

                });

    }

    /**
     * Launches the system camera. The result arrives in the callback registered by
     * registerCameraLauncher.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(intent);
    }

    private boolean checkCameraAndStoragePermission() {
        // Used on versions below Android 13, both by the button handlers and again in the
        // permission result callback for request code 500.
        boolean camera = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean storage = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        return camera && storage;
    }

    private boolean checkCameraAndStoragePermissionFor13() {
        // Only CAMERA is checked here, even though takePermissionFor13 requests many more
        // permissions.
        boolean camera1 = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        return camera1;
    }

    private void takeCameraAndStoragePermission() {
        // Below API 23, permissions are granted at install time, so nothing is requested on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, PermissionUtils.CAMERA_AND_STORAGE_PERMISSION_ARRAY, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 500 from takeCameraAndStoragePermission opens the camera once
        // permission is granted. The Android 13 request uses code 1 and falls to default, so the
        // user has to tap again. whichBtnClick keeps the value the tapped button set.
        switch (requestCode) {
            case 500:
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before the camera opens.
                if (grantResults.length > 0 && checkCameraAndStoragePermission()) {
                    openCamera();

                } else {
                    Toast.makeText(mContext, getString(R.string.error_permission_camera_storage), Toast.LENGTH_SHORT).show();
                    AppUtility.cameraAlertDialog(activity);
                }
                break;
            default:
                break;
        }
    }

    private void registerGalleryLauncher() {
        // GetContent returns null when the user backs out, and that case is skipped. The picked
        // image is decoded and copied through saveImage so the form records a file name, while the
        // view shows the original picked URI rather than the copy.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    Log.d(TAG, "GalleryImageUri: " + uri);
                    if (uri != null) {
                        try {
                            // Decoding or copying can throw IOException. In that case the slot's
                            // file name and image view are left as they were.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            saveImage(bitmap);

                            if (whichBtnClick == 1) {
                                vesicularIv.setImageURI(uri);
                            } else {
                                outletIv.setImageURI(uri);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

}
