/*
 * Lets the user record received quantities for the lines of one purchase order, whose id comes in
 * the "id" extra. On create it loads the order's lines, then copies the ordered quantity into any
 * line whose received quantity is empty. onResume runs after onCreate and after each return from
 * GoodspopActivity, and it reloads the lines so those values show. Tapping a line opens
 * GoodspopActivity with the received quantity split into cases and pieces. The Received button
 * writes every line back, totals the value at lifting price, marks the order status 5 and
 * unsynced, and triggers an "up" sync.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.ArrayList;
import java.util.List;

public class GoodsEditActivity extends AppCompatActivity {

    ListView goodsView;
    List<GoodsListviewModel> goodlist;
    String in;
    EditText input;
    String po_id;
    UserSessionManager session;
    /**
     * Sum of received quantity times lifting price, added to by updatePurchaseOrderLine and
     * written as total_delivered; it starts at 0 for each new activity instance.
     */
    double totalAmount = 0.0;
    GoodsEditListViewAdapter adapter;

    Context mContext;
    SkuModelOrder skuModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        mContext = this.getApplicationContext();
        session = new UserSessionManager(getApplicationContext());
        goodlist = new ArrayList<>();
        skuModel = new SkuModelOrder();
        ImageView imageView = (ImageView) findViewById(R.id.backBtn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goodsView = findViewById(R.id.routeListLv);
        TextView chalanNo = findViewById(R.id.chalanNo);
        // getExtras must not be null, so the caller has to pass an "id" extra; the same id labels
        // the screen and selects the lines.
        chalanNo.setText("PO ID: " + getIntent().getExtras().getString("id"));
        po_id = getIntent().getExtras().getString("id");
        // Needs po_id to be set on the line above, because the query filters on it.
        GoodSkuList();

        goodsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                final GoodsListviewModel itemValues = (GoodsListviewModel) goodsView.getItemAtPosition(position);
                // Both quantities go through Integer.parseInt, which throws NumberFormatException
                // for an empty or non-numeric value, so the tapped line needs numeric ordered and
                // received quantities.
                final int ord_qty = Integer.parseInt(itemValues.getQtyss());
                final int rev_qty = Integer.parseInt(itemValues.getQty_received());
                final String sku = itemValues.getSku();
                final String comm = itemValues.getComments();
                final String status = itemValues.getStatus();
                final String qtyss = itemValues.getQtyss();
                Intent goodpop = new Intent(getApplicationContext(), GoodspopActivity.class);
                // The case size of the tapped SKU, also parsed as an int, is used to split the
                // received count.
                int casesize = Integer.parseInt(skuModel.getCaseSize(mContext, itemValues.getSku()));
                if (rev_qty != 0) {
                    // Below one case size the whole received quantity is passed as pieces
                    int caseQty = 0;
                    int pcsQty = rev_qty;

                    // With a case size of 12 and 30 received, this gives 2 cases and 6 pieces.
                    // With 5 received, it gives 0 cases and 5 pieces.
                    if (casesize <= rev_qty) {
                        caseQty = rev_qty / casesize;
                        pcsQty = rev_qty % casesize;
                    }
                    goodpop.putExtra("sku", sku);
                    goodpop.putExtra("caseQty", String.valueOf(caseQty));
                    goodpop.putExtra("pcsQty", String.valueOf(pcsQty));
                } else {
                    goodpop.putExtra("sku", sku);
                    // Nothing received yet: the ordered quantity goes in caseQty, with no pieces.
                    goodpop.putExtra("caseQty", String.valueOf(ord_qty));
                    goodpop.putExtra("pcsQty", "");

                }

                // A null comment or status is sent as an empty string, so the popup always gets a
                // value.
                if (comm == null) {
                    goodpop.putExtra("comment", "");
                } else {
                    goodpop.putExtra("comment", comm);
                }
                if (status == null) {
                    goodpop.putExtra("status", "");
                } else {
                    goodpop.putExtra("status", status);
                }
                goodpop.putExtra("orderQty", qtyss);
                goodpop.putExtra("po_id", po_id);

                startActivity(goodpop);

            }
        });

        Button okbtna = (Button) findViewById(R.id.Received);
        okbtna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty PO id shows a message and keeps the screen open instead of saving.
                if (!po_id.equals("")) {

                    // Saved before the sync request, so the rows already have is_synced 0 when the
                    // upload runs.
                    updatepurchalineComments(po_id);
                    SyncUtils.TriggerRefresh("up");
                    Toast.makeText(mContext, "Goods received successfully", Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "PO ID is Empty!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        Button cann = (Button) findViewById(R.id.can);
        cann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });

        // Runs after GoodSkuList, so the list built there still shows the values read before these
        // defaults; the reload in onResume picks them up.
        qtyUpdateIntoReceived();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses the adapter already set on the ListView and empties it; GoodSkuList then queries
        // the lines again and sets a new adapter.
        adapter = ((GoodsEditListViewAdapter) goodsView.getAdapter());
        adapter.clear();

        GoodSkuList();

        Log.e("Resssss", "onResume: res");
    }

    /**
     * Appends one GoodsListviewModel per line of the current po_id to goodlist, in cursor order,
     * then binds a new adapter to that list.
     */
    public void GoodSkuList() {
        ContentResolver contentResolver = getContentResolver();
        String[] columnss = {
                "sku_id",
                "quantity_order",
                "status",
                "quantity_received",
                "comments",

        };
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI, columnss,
                "po_id = ?", new String[]{po_id}, null);
        if (cursor.moveToFirst()) {
            do {
                String Tqty = cursor.getString(1);
                String sku = cursor.getString(0);
                String status = cursor.getString(2);
                String Rqty = cursor.getString(3);
                String comment = cursor.getString(4);
                goodlist.add(new GoodsListviewModel(sku, Tqty, status, Rqty, comment));
            } while (cursor.moveToNext());
        }
        cursor.close();
        adapter = new GoodsEditListViewAdapter(getApplicationContext(), R.layout.outletitemsssedit, goodlist);
        goodsView.setAdapter(adapter);
    }

    /**
     * The order of steps matters: updatePurchaseOrderLine must run first because it fills
     * totalAmount, which is then stored on the order header with status 5 and is_synced 0. For
     * example, lines with 3 and 2 received at prices 10.5 and 4 give 31.5 + 8 = 39.5, saved as
     * "39.5".
     */
    public void updatepurchalineComments(String lifting_ids) {

        updatePurchaseOrderLine(lifting_ids);
        ContentResolver contentResolver = getContentResolver();
        ContentValues newValues = new ContentValues();
        newValues.put("total_delivered", String.valueOf(totalAmount));
        newValues.put("status", 5);
        newValues.put("is_synced", 0);
        Log.e("ssss", "updatepurchaline: " + lifting_ids);
        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI, newValues,
                "id = ?", new String[]{lifting_ids});
    }

    public void updatePurchaseOrderLine(String lifting_ids) {
        ContentResolver contentResolver = getContentResolver();
        ContentValues newValues = new ContentValues();
        // One ContentValues object is reused, and each pass overwrites the same three keys before
        // its update.
        for (GoodsListviewModel o : goodlist) {
            newValues.put("is_synced", 0);
            newValues.put("db_id", session.getDbId());
            // Quantities come from the in-memory goodlist, so they are the values loaded at the
            // last reload, not values read again from the table.
            newValues.put("quantity_received", o.getQty_received());
            contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, newValues,
                    "po_id = ? AND sku_id = ?", new String[]{lifting_ids, o.getSku()});

            // Both values are parsed as doubles. A SKU with no price row makes
            // totalAmountDelivered return null, and parseDouble then throws NullPointerException.
            double totalbalance = Double.parseDouble(o.getQty_received())
                    * Double.parseDouble(totalAmountDelivered(o.getSku()));
            totalAmount += totalbalance;
        }
    }

    /**
     * Returns db_lifting_price for the SKU from the primary SKU table. With several matching rows
     * the last one read wins, and with none the result is null.
     */
    public String totalAmountDelivered(String sku_id) {

        ContentResolver contentResolver = getContentResolver();
        String db_compnay_price = null;
        String[] columnss = {
                "db_lifting_price",

        };
        Cursor cursor = contentResolver.query(DataContract.tbl_primary_sku.CONTENT_URI, columnss, "sku_id = ?", new String[]{sku_id}, null);
        if (cursor.moveToFirst()) {

            do {
                db_compnay_price = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return db_compnay_price;
    }


    /**
     * Only lines whose received quantity is null or empty are changed, and each gets its ordered
     * quantity written as received. Lines that already have a value keep it.
     */
    public void qtyUpdateIntoReceived() {
        ContentResolver contentResolver = getContentResolver();
        String[] columnss = {
                "sku_id",
                "quantity_order",
                "status",
                "quantity_received",
                "comments",

        };
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI, columnss,
                "po_id = ?", new String[]{po_id}, null);
        if (cursor.moveToFirst()) {
            do {
                String Tqty = cursor.getString(1);
                String sku = cursor.getString(0);
                String status = cursor.getString(2);
                String Rqty = cursor.getString(3);
                String comment = cursor.getString(4);
                // Lines without a received quantity default to the ordered quantity
                if (TextUtils.isEmpty(Rqty)) {
                    updatepurchaline(Tqty, sku);

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // This method does not change goodlist, so the new adapter shows the same rows as before
        // the updates.
        adapter = new GoodsEditListViewAdapter(getApplicationContext(), R.layout.outletitemsssedit, goodlist);
        goodsView.setAdapter(adapter);
    }

    /**
     * Matches the row by the activity's po_id plus the second argument as sku_id.
     */
    public void updatepurchaline(String quantity_order, String chalan_ids) {
        ContentResolver contentResolver = getContentResolver();
        ContentValues newValues = new ContentValues();
        newValues.put("quantity_received", quantity_order);
        Log.e("ssss", "updatepurchaline: " + chalan_ids);
        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, newValues,
                "po_id = ? AND sku_id = ?", new String[]{po_id, chalan_ids});
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing this screen, and nothing
        // is written to the tables by it.
        super.moveTaskToBack(false);
    }
}
