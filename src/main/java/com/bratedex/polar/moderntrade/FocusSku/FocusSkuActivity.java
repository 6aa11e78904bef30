/*
 * Shows the focus-SKU records as rows in a TableLayout. onCreate sets the layout, wires the back
 * button to onBackPressed and then calls generate_focus. That method queries every row of the
 * focus-SKU provider table on the calling thread and appends one inflated table row per record.
 */
package com.bratedex.polar.moderntrade.FocusSku;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

public class FocusSkuActivity extends AppCompatActivity {
    private TableLayout tblSalesOrderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_sku);

        tblSalesOrderHistory=findViewById(R.id.tblSalesOrderHistory);

        ImageView back = findViewById(R.id.backBtn);

        back.setOnClickListener(v -> onBackPressed());

        generate_focus();
    }

    /**
     * Rows are appended after any children the layout already has; an empty table adds nothing.
     */
    private void generate_focus() {
        Cursor cursor;
        ContentResolver resolver = getContentResolver();
        String focusSkuProj [] = {"id", "column_id", "sku_id"};

        cursor = resolver.query(DataContract.tbld_focus_sku.CONTENT_URI, focusSkuProj, null, null, null);
        if (cursor.moveToFirst()) {
            do {
               String Hbd_name_str = cursor.getString(0);
                String hbd_key_str = cursor.getString(1);
                String hbd_value_str = cursor.getString(2);

                // Inflated with no parent, so the layout params are supplied when the row is added
                // below.
                TableRow row = (TableRow) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.sales_sku_table_row, null);

                TextView ID1 = (TextView) row.findViewById(R.id.ID1);
                TextView ID2 = (TextView) row.findViewById(R.id.ID2);
                TextView ID3 = (TextView) row.findViewById(R.id.ID3);

                // The column order differs from the projection: ID1 gets column_id, ID2 gets
                // sku_id and ID3 gets id.
                ID1.setText(hbd_key_str);
                ID2.setText(hbd_value_str);
                ID3.setText(Hbd_name_str);
                Log.e("Focus", "generate_focus: "+Hbd_name_str );
                tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
