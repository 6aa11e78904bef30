/*
 * Shows the signed-in user's profile and the app version. onCreate binds the views and decides
 * from the session role code whether to show the distributor-house row. It builds the version
 * label from the package info and then calls profile_info. profile_info reads the profile table
 * through the content provider and fills the text views from the returned row. It also loads the
 * profile photo with Picasso from ApiUrls.BASE_URL plus the stored image path. When more than one
 * profile row exists, each row overwrites the views, so the last row is what stays on screen.
 */
package com.bratedex.polar.moderntrade.Profile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends AppCompatActivity
{
    /**
     * Views filled by profile_info; each one matches one column of its projection.
     */
    private TextView empid, name, designation, email, contact, address, dbhouse, userid, tvVersion;
    private Context mContext;
    private ContentResolver resolver;
    private ImageView img;
    private UserSessionManager session;
    private LinearLayout llDbHouse;
    private static final String TAG = "ProfileActivity";
    private String version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mContext = this;
        llDbHouse = findViewById(R.id.ll_db_house);
        resolver=getContentResolver();
        empid=findViewById(R.id.EmpID);
        name=(TextView)findViewById(R.id.nameID);
        designation=(TextView)findViewById(R.id.designationID);
        email=(TextView)findViewById(R.id.emailID);
        contact=(TextView)findViewById(R.id.contactID);
        address=(TextView)findViewById(R.id.addressID);
        dbhouse=(TextView)findViewById(R.id.dbID);
        userid=(TextView)findViewById(R.id.proID);
        tvVersion=(TextView)findViewById(R.id.tv_version);
        img=(ImageView)findViewById(R.id.profileID);

        ImageView back = findViewById(R.id.backBtn);
        session = new UserSessionManager(mContext);

        // Only role codes 1 and 2 see the distributor-house row. Every other role code, including
        // any unset default, hides it with GONE, so it takes no space in the layout.
        if (session.getRoleCode() == 1 || session.getRoleCode() == 2){
            llDbHouse.setVisibility(View.VISIBLE);
        }else {
            llDbHouse.setVisibility(View.GONE);
        }

        // The label is "Polar-" plus versionName plus ".apk"; for example, versionName 2.3 gives
        // "Polar-2.3.apk".
        try {
            String pkg = mContext.getPackageName();
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkg, 0);
            String str="Polar-";
            String str1=".apk";
            version =str+ info.versionName+str1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText(""+ version);
        back.setOnClickListener(view -> finish());
        profile_info();
    }
    public  void profile_info()
    {
        // The order of this projection fixes the getString indexes used below, from 0 for emp_id
        // through 8 for the image path.
        String[] projections = {"emp_id",
                "name",
                "designation",
                "email",
                "contact_no",
                "address_name",
                "dbhouse_name",
                "user_id",
                "image"
        };
        Cursor cursor = resolver.query(DataContract.ProfileEntry.CONTENT_URI, projections, null, null, null);
        // When the query returns no rows, the views keep whatever text the layout gave them.
        if (cursor.moveToFirst())
        {
            do
            {
                empid.setText(cursor.getString(0));
                name.setText(cursor.getString(1));
                designation.setText(cursor.getString(2));
                email.setText(cursor.getString(3));
                contact.setText(cursor.getString(4));
                address.setText(cursor.getString(5));
                dbhouse.setText(cursor.getString(6));
                userid.setText(cursor.getString(7));

                // The catch logs any failure while building the URL or starting the load, so a bad
                // image path never stops the text fields from showing.
                try
                {
                    // The stored value is a path relative to BASE_URL; Picasso fetches it, scales
                    // it to 50 by 50 pixels with a center crop, and shows profile_pic until the
                    // load finishes.
                    String profileImgUrl = ApiUrls.BASE_URL+cursor.getString(8);
                    Log.e("urls", "onBindViewHolder: "+profileImgUrl);
                   Picasso.get().load(profileImgUrl).resize(50, 50)
                            .centerCrop().placeholder(R.drawable.profile_pic).into(img);

                }catch (Exception e){
                    Log.e(TAG, "Exception: "+e.getLocalizedMessage());
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

}
