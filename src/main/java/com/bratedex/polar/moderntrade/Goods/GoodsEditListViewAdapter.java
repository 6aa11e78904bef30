/*
 * Fills each row of a goods-edit list from one GoodsListviewModel. For the row's SKU it fetches
 * the case size through SkuModelOrder. It uses that size to split two piece counts, the received
 * quantity and the ordered quantity, into whole cases plus leftover pieces. It then looks up the
 * SKU's display name in the SKU table of the content provider and shows the model's status and
 * comments text as they are.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class GoodsEditListViewAdapter extends ArrayAdapter<GoodsListviewModel> {
    /**
     * Kept for the content-provider lookups in getView and skuName.
     */
    private final Context context;
    /**
     * One helper reused for every row's case-size lookup.
     */
    private final SkuModelOrder skuModel;

    public GoodsEditListViewAdapter(Context context, int resource, List<GoodsListviewModel> modelList) {
        super(context, resource, modelList);
        this.context = context;
        skuModel= new SkuModelOrder();

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled row is reused as is; every field is overwritten below, so no text from an
        // earlier position survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.outletitemsssedit, parent, false);
        }
        GoodsListviewModel user = getItem(position);



        LinearLayout linelayout=(LinearLayout)convertView.findViewById(R.id.line);
        TextView sku_name = (TextView) convertView.findViewById(R.id.tv_sku_name);
        TextView rec_case = (TextView) convertView.findViewById(R.id.tv_rec_case);
        TextView rec_pcs = (TextView) convertView.findViewById(R.id.tv_rec_pcs);
        TextView status = (TextView) convertView.findViewById(R.id.title3);
        TextView order_case = (TextView) convertView.findViewById(R.id.tv_order_case);
        TextView order_pcs = (TextView) convertView.findViewById(R.id.tv_order_pcs);
        TextView comments = (TextView) convertView.findViewById(R.id.title5);


        // Both the case size and the received count arrive as strings; a null or non-numeric value
        // makes parseInt throw and the row cannot be built.
        int caseSize=Integer.parseInt(skuModel.getCaseSize(context,user.getSku()));
        int recdQt=Integer.parseInt(user.getQty_received());

        // Worked example with caseSize 12: recdQt 30 shows 2 cases and 6 pcs, while recdQt 5 takes
        // the else branch and shows 0 cases and 5 pcs.
        if(caseSize<= recdQt){
            String showReCase=String.valueOf(recdQt/caseSize);
            String showRePcs=String.valueOf(recdQt%caseSize);

            rec_case.setText(String.valueOf(showReCase));
            rec_pcs.setText(String.valueOf(showRePcs));
        }else{
            String showRePcs=String.valueOf(recdQt);
            rec_case.setText(String.valueOf(0));
            rec_pcs.setText(String.valueOf(showRePcs));
        }

        // Same lookup again, this time for the ordered quantity, which comes from getQtyss.
        int caseSize2=Integer.parseInt(skuModel.getCaseSize(context,user.getSku()));
        int reQt=Integer.parseInt(user.getQtyss());

        // Same split as above: reQt 25 with caseSize 12 gives 2 cases and 1 pc.
        if(caseSize2<= reQt){
            String showOrderCase=String.valueOf(reQt/caseSize2);
            String showOrderPcs=String.valueOf(reQt%caseSize2);

            order_case.setText(String.valueOf(showOrderCase));
            order_pcs.setText(String.valueOf(showOrderPcs));
        }else{
            String showOrderCase=String.valueOf(reQt);
            order_case.setText(String.valueOf(0));
            order_pcs.setText(String.valueOf(showOrderCase));
        }


        String sname=user.getSku();
        Context contextt =context;
        sku_name.setText(skuName(sname,contextt));

        status.setText(user.getStatus());
        comments.setText(user.getComments());


        return convertView;
    }

    /**
     * Returns the sku_name of the SKU row whose sku_id equals the given value, or an empty string
     * when no row matches.
     */
    private String skuName(String skuName,Context mContext) {

        ContentResolver cr = mContext.getContentResolver();
        String[] columnProjection = new String[]{"sku_name"};

        String selection = "sku_id = ?";
        String[] selectionArg = new String[]{String.valueOf(skuName)};

        Cursor cursor = cr.query(DataContract.SkuEntry.CONTENT_URI, columnProjection, selection, selectionArg, null);

        String id = "";

        // If several rows match, the loop leaves the last one's name in id.
        if (cursor.moveToFirst()) {
            do {
                id = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        // Closing here releases the cursor on both the match and the no-match paths.
        cursor.close();
        return id;
    }

}
