/*
 * Shows one outlet's details in a window 80% of the screen wide. onCreate sizes the window and
 * binds the text views. It then finds the route-table row whose outlet_code matches the
 * "outletName" extra and copies that row's name, code, owner fields and grade into the views.
 */
package com.bratedex.polar.moderntrade.Outlet;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

public class OutletDetailsActivity extends AppCompatActivity {

    private TextView Name, Code, Due;
    private TextView OwnerName, OwnerPhone,tvDFType;
    private String outcode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_outlet_details );

        resizeThisActivity();
        initViews();

        Details( getIntent().getExtras().getString( "outletName") );
    }

    private void initViews() {
        Name = findViewById( R.id.outletName );
        Code = findViewById( R.id.outletCode );
        OwnerPhone = findViewById( R.id.ownerName );
        OwnerName = findViewById( R.id.ownerPhone );
        tvDFType = findViewById( R.id.tv_df_type );
    }

    /**
     * The width is 80% of the display width truncated to int, so 1080 px gives 864; the height
     * wraps the content.
     */
    private void resizeThisActivity() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
        int width = displayMetrics.widthPixels;
        getWindow().setLayout( (int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT );
    }

    private void Details(String outcode) {

        ContentResolver resolver = getContentResolver();

        String[] column = new String[]{
                "outlet_name",
                "outlet_code",
                "address",
                "owner_name",
                "owner_phone_no",
                "outlet_grade_name"};
        // The code is bound through the "?" selection argument, and cursor indexes 0 to 5 follow
        // the order of column.
        Cursor cursor = resolver.query( DataContract.RouteEntry.CONTENT_URI,
                column, "outlet_code = ?", new String[]{ String.valueOf( outcode ) }, null );

        // Every matching row overwrites the views, so with several rows the last one shows; with
        // none, the views keep their layout text.
        if (cursor.moveToFirst()) {
            do {
                String outletName = cursor.getString( 0 );
                String outletCode = cursor.getString( 1 );
                String outletAddress = cursor.getString( 2 );
                String ownerName = cursor.getString( 3 );
                String ownerPhone = cursor.getString( 4 );
                String osa = cursor.getString( 5 );

                Name.setText( outletName );
                Code.setText( outletCode );
                // The owner views are bound crossed in initViews and filled crossed here, so
                // owner_phone_no lands in R.id.ownerPhone and owner_name in R.id.ownerName.
                OwnerName.setText(ownerPhone );
                OwnerPhone.setText( ownerName );
                tvDFType.setText( osa );
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

}
