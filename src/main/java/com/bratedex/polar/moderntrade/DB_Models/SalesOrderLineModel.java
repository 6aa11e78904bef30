/*
 * Turns saved preference entries into sales order line rows. The constructor reads all entries
 * once through PrefUtil.getAllValues. insertSalesOrderLineList then splits each value on '-' and
 * inserts one line for every entry whose first field is not empty, working out quantities, prices
 * and discount totals from the fields.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesOrderLineModel {
    private final ContentResolver resolver;
    /**
     * Reused for each entry in the loop and holds the most recently split value.
     */
    private String[] split;
    private List<PrefData> mPrefDataList;
    private static final String TAG = "SalesOrderLineModel";

    public SalesOrderLineModel(ContentResolver resolver, Context context) {
        this.resolver = resolver;
        mPrefDataList = new ArrayList<>();
        mPrefDataList = PrefUtil.getAllValues(context);
    }

    /**
     * Each kept entry needs at least eleven '-' fields: 4 boxes, 5 pieces, 6 unit price, 7 SKU id,
     * 8 discount, 9 discount type, 10 promotion id. A shorter value throws
     * ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException; either
     * way, lines already inserted stay.
     */
    public void insertSalesOrderLineList(String so_id) {
        int qt = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            Map<String, String> newOrderItem = new HashMap();
            split = mPrefDataList.get(i).getValue().split("-");
            if (!split[0].isEmpty()) {

                double skuSalePrice = Double.parseDouble(split[6]);

                // Parsed as a whole number and then widened to double, so a value such as 2.5
                // throws.
                double discount = Integer.parseInt(split[8]);
                int discntType = Integer.parseInt(split[9]);
                int totalQty;
                String order_type;
                if (discntType > 0) {
                    // discounted line: quantity comes from the discount field alone
                    order_type = "2";
                    totalQty = discntType;
                } else {
                    int BoxQty = Integer.parseInt(split[4]);
                    int PiecesQty = Integer.parseInt(split[5]);
                    order_type = "1";
                    totalQty = BoxQty + PiecesQty;
                }
                // qt counts only kept entries, so the lines of order "S1" get column ids "S11",
                // "S12" and so on.
                qt++;

                double skusalprice = skuSalePrice * totalQty;
                // Example: price 50, 2 boxes, 3 pieces, discount 10 and type 0 give quantity 5,
                // total_sell 250 and bill 240. With type 4, the quantity is 4, the total 200 and
                // the bill 190.
                double bill = skusalprice - discount;

                ContentValues values = new ContentValues();
                values.put("so_id", so_id);
                values.put("column_id", so_id + qt);

                String skuid = split[7];
                String promotionId = split[10];
                values.put("so_line_id", skuid);
                values.put("sku_id", skuid);
                values.put("sku_order_type_id", order_type);
                values.put("promotion_id", promotionId);
                values.put("valid_line_item", order_type);

                values.put("quantity_ordered", totalQty + "");
                values.put("quantity_confirmed", totalQty + "");
                values.put("quantity_delivered", "0");

                values.put("unit_sale_price", split[6]);
                values.put("total_sell", AppUtility.format(skusalprice));
                values.put("total_discount_amount", AppUtility.format(discount));
                values.put("total_billed_amount", AppUtility.format(bill));
                values.put("is_synced", "0");

                resolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, values);
            }
        }
    }
}
