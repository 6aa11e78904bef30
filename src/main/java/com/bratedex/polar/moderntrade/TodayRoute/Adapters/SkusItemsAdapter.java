/*
 * Shows the order-entry list of SKUs, where carton and piece quantities are edited per row with
 * plus and minus buttons or by typing. Every accepted change checks cartons times carton size plus
 * pieces against the SKU's stock. It then writes the ordered quantities and the line price back
 * into the SKU object and reports to the registered getSelectedData listener. The rows shown come
 * from filteredSkuList, which getFilter replaces with name matches. The listener always receives
 * the full skuList. Rows are highlighted when a saved preference entry for the SKU id has "No" in
 * its twelfth dash-separated field.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SkusItemsAdapter extends RecyclerView.Adapter<SkusItemsAdapter.RouteViewHolder> implements Filterable {
    private static final String TAG = "SkusItemsAdapter";
    private final Activity mActivity;
    /**
     * Full, unfiltered list; it is the search source for getFilter and is what itemClick receives.
     */
    private final List<SKU> skuList;
    /**
     * Starts as the same list object as skuList and is replaced by publishResults. All positions
     * in onBindViewHolder and getItemCount index this list.
     */
    private List<SKU> filteredSkuList;
    /**
     * Callback for every accepted quantity change. Arguments are the row's adapter position,
     * cartons, pieces, pieces per carton, unit price and the full list.
     */
    public interface getSelectedData {
        void itemClick(int position, int ctn, int pcs, int ctnSize, double unitPrice, List<SKU> Sku);
    }
    /**
     * Stays null until setItemListener is called; every call site checks for null, so quantity
     * edits still update the SKU without a listener.
     */
    private getSelectedData getSelectedData;
    private final Context context;
    private final EmployeeDetails ED;


    public SkusItemsAdapter(Context mCtx, List<SKU> skuList, Activity activity) {
        this.context = mCtx;
        this.mActivity = activity;
        this.skuList = skuList;
        this.filteredSkuList = skuList;
        ED = new EmployeeDetails(mCtx);

    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflater uses the adapter's context, and attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.order_sku_list, parent, false);
        return new RouteViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, final int position) {
        // Read from the filtered list, so the SKU object mutated by the handlers below is the same
        // instance held in skuList.
        final SKU SKuitem = filteredSkuList.get(position);
        Log.d(TAG, "Sku: " + new Gson().toJson(SKuitem));
        // One-element arrays let the lambdas and watchers below change these values, since
        // captured locals must be effectively final.
        final int[] ctnValue = {0};
        final int[] pcsValue = {0};
        final double amar[] = {0.0};
        // A non-recyclable holder is not handed to another position from the pool. The text
        // watchers added below therefore stay tied to this row's SKU.
        holder.setIsRecyclable(false);
        holder.name.setText(SKuitem.getSkuName());
        holder.tvCase.setText(SKuitem.getCtn() + " CTN");
        holder.tvPcs.setText(SKuitem.getPcs() + " PCS");

        // A Qty of "1" means the SKU is sold by the piece. The carton row is hidden and the price
        // is labelled per piece; any other value shows cartons and a per-carton price.
        if (SKuitem.getQty().equals("1")) {
            holder.ctnLl.setVisibility(View.GONE);
            holder.price.setText(context.getString(R.string.per_pcs, SKuitem.getPrice()));
        } else {
            holder.ctnLl.setVisibility(View.VISIBLE);
            holder.price.setText(context.getString(R.string.per_ctn, SKuitem.getPrice()));
        }

        // A null, "-1" or "0" ordered quantity shows as an empty field rather than a number. These
        // assignments run before the watchers are attached, so they do not trigger them.
        holder.etValueCtn.setText(SKuitem.getOrderedQty() == null || SKuitem.getOrderedQty().equals("-1") ||
                SKuitem.getOrderedQty().equals("0") ? "" : SKuitem.getOrderedQty());
        holder.etValuePcs.setText(SKuitem.getOrderedPcs() == null || SKuitem.getOrderedPcs().equals("-1") ||
                SKuitem.getOrderedPcs().equals("0") ? "" : SKuitem.getOrderedPcs());

        holder.tvSerialNo.setText(context.getString(R.string.serial_no, SKuitem.getSlNo()));

        // Brand images live under images/brand/ on the server; the same URL is reused for the
        // enlarged dialog.
        String imageUrl = ApiUrls.BASE_URL + "images/brand/" + SKuitem.getSkuImage();
        Picasso.get().load(imageUrl)
                .placeholder(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.polar_logo)))
                .error(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.polar_logo)))
                .resize(80, 80).into(holder.ivImage);

        // Tapping the thumbnail opens a dialog with a larger copy of the image and the SKU name.
        holder.ivImage.setOnClickListener(v -> showWelcomeView(imageUrl, SKuitem.getSkuName()));

        // The row background gets the highlight colour when getThecolumnIDs matches this SKU's id,
        // and white otherwise.
        boolean thecolumnIDs = getThecolumnIDs(SKuitem.getId());
        Log.e("ColorCheck", "onBindViewHolder: " + thecolumnIDs + SKuitem.getId());
        if (thecolumnIDs) {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        } else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }




      // Parsed once per bind and captured by every handler. Each line price below is the total
      // piece count times this unit price.
      double  unitPrice = Double.parseDouble(SKuitem.getUnitPrice());

      int   ctnSize = Integer.parseInt(SKuitem.getCtnSize());

        // Adds one carton only if the new total still fits stock. Example with ctnSize 12, 2 CTN,
        // 3 PCS and stock 40: 3*12+3 = 39 ≤ 40 is accepted; with stock 30 it is rejected.
        holder.ivAddCtn.setOnClickListener(v -> {
            int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ?
                    "0" : holder.etValueCtn.getText().toString());
            int pcsInput = Integer.parseInt(holder.etValuePcs.getText().toString().isEmpty() ?
                    "0" : holder.etValuePcs.getText().toString());

            // A missing or empty stock counts as 0, so any positive quantity is rejected.
            int stockInput = Integer.parseInt(SKuitem.getStock() == null || SKuitem.getStock().isEmpty() ?
                    "0" : SKuitem.getStock());

            if (ctnInput >= 0) {
                ctnValue[0]  = ctnInput + 1;
                int totalQty = ctnValue[0]*ctnSize  + pcsInput;

                // Calling setText on etValueCtn also fires its TextWatcher. That watcher repeats
                // the stock check and calls itemClick before this block does.
                if (totalQty <= stockInput) {
                    holder.etValueCtn.setText(ctnValue[0] + "");
                    SKuitem.setOrderedQty(ctnValue[0] + "");
                    amar[0] = totalQty*unitPrice;
                    SKuitem.setSkuOrderedPrice(amar[0] + "");

                    if (getSelectedData != null) {
                        Log.e(TAG, "amarPrice: ivAddCtn " + SKuitem.getSkuOrderedPrice());
                        // getAdapterPosition is read at click time, so it reflects the row's
                        // current position rather than the one it was bound at.
                        getSelectedData.itemClick(holder.getAdapterPosition(), ctnValue[0], pcsInput, ctnSize,unitPrice, skuList);
                    }
                } else {
                    // On overflow the carton field is reset to 0 and marked with an error. The
                    // reset passes through the watcher, which stores 0 cartons if the pieces alone
                    // fit stock.
                    holder.etValueCtn.setText("0");
                    holder.etValueCtn.setError("Stock is not available.");
                    Toast.makeText(context, "Stock is not available.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Removes one carton with no stock check, since the total can only shrink. An empty or 0
        // field gives -1 and is ignored.
        holder.ivDecreaseCtn.setOnClickListener(v -> {
            int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ?
                    "0" : holder.etValueCtn.getText().toString());
          int pcsInput = Integer.parseInt(!holder.etValuePcs.getText().toString().isEmpty() ? holder.etValuePcs.getText().toString() : "0");


            ctnValue[0] = ctnInput - 1;

            if (ctnValue[0] >= 0) {
                int totalQty = ctnValue[0]*ctnSize  + pcsInput;
                holder.etValueCtn.setText(ctnValue[0]+ "");
                SKuitem.setOrderedQty(ctnValue[0] + "");
                amar[0] = totalQty*unitPrice;
                SKuitem.setSkuOrderedPrice(amar[0] + "");

                if (getSelectedData != null) {
                    Log.e(TAG, "amarPrice: ivDecreaseCtn " + SKuitem.getSkuOrderedPrice());
                    getSelectedData.itemClick(holder.getAdapterPosition(), ctnValue[0], pcsInput, ctnSize,unitPrice, skuList);
                }
            }

        });
        // Handles typed carton input; it also runs for every setText made by the buttons and by
        // its own resets.
        holder.etValueCtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Text of 10 or more characters is parsed as 0 instead of its digits. Nine digits
                // at most stays within int range.
                int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ||
                        holder.etValueCtn.getText().length() >= 10 ? "0" : holder.etValueCtn.getText().toString());
                int pcsInput = Integer.parseInt(holder.etValuePcs.getText().toString().isEmpty() ?
                        "0" : holder.etValuePcs.getText().toString());

                int stockInput = Integer.parseInt(SKuitem.getStock() == null || SKuitem.getStock().isEmpty() ?
                        "0" : SKuitem.getStock());

                // Only input under 10 characters is checked; longer text is reset to 0 with a
                // warning toast.
                if (holder.etValueCtn.getText().length() < 10) {

                    if (ctnInput < 0) {
                        Toast.makeText(context,
                                "অর্ডার 0 এর কম হতে পারে না", Toast.LENGTH_SHORT).show();
                        holder.etValueCtn.setText("0");
                    } else {
                        // The multiplication is done in long, so a large carton count times
                        // ctnSize is compared to stock without wrapping.
                        long totalQty = (long) ctnInput*ctnSize + pcsInput;


                        // When accepted, only OrderedQty and the price change; OrderedPcs keeps
                        // whatever the piece handlers last stored.
                        if (totalQty <= stockInput) {
                            SKuitem.setOrderedQty(ctnInput + "");
                            amar[0]  = totalQty*unitPrice;

                            SKuitem.setSkuOrderedPrice(amar[0] + "");

                            if (getSelectedData != null) {
                                Log.e(TAG, "amarPrice: etValueCtn " + SKuitem.getSkuOrderedPrice());
                                getSelectedData.itemClick(holder.getAdapterPosition(), ctnInput, pcsInput, ctnSize,unitPrice, skuList);
                            }
                        } else {
                            // Resetting to "0" re-enters this watcher. That second pass accepts 0
                            // cartons when the pieces fit stock and reports it to the listener.
                            holder.etValueCtn.setText("0");
                            holder.etValueCtn.setError("Stock is not available.");
                            Toast.makeText(mActivity.getApplicationContext(), "Stock is not availale.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // This setText re-enters the watcher with "0", which then takes the normal
                    // path.
                    holder.etValueCtn.setText("0");
                    Toast.makeText(context,
                            "আপনার বৈধ পরিমাণ প্রদান করা উচিত", Toast.LENGTH_SHORT).show();
                }
            }


        });

        // Mirror of the carton plus button for pieces. Example with ctnSize 12, 1 CTN, 5 PCS and
        // stock 18: 12+6 = 18 ≤ 18 is accepted, and one more piece would be rejected.
        holder.ivAddPcs.setOnClickListener(v -> {
            int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ?
                    "0" : holder.etValueCtn.getText().toString());
            int pcsInput = Integer.parseInt(holder.etValuePcs.getText().toString().isEmpty() ?
                    "0" : holder.etValuePcs.getText().toString());

            int stockInput = Integer.parseInt(SKuitem.getStock() == null || SKuitem.getStock().isEmpty() ?
                    "0" : SKuitem.getStock());

            // The result is written to OrderedPcs and the price uses the recomputed total, so the
            // carton count on screen is included.
            if (pcsInput >= 0) {
                pcsValue[0] = pcsInput + 1;
                int totalQty = ctnInput*ctnSize  + pcsValue[0];

                if (totalQty <= stockInput) {
                    holder.etValuePcs.setText(pcsValue[0] + "");
                    SKuitem.setOrderedPcs(pcsValue[0] + "");
                    amar[0] = totalQty*unitPrice;
                    SKuitem.setSkuOrderedPrice(amar[0] + "");

                    if (getSelectedData != null) {
                        Log.e(TAG, "amarPrice: ivAddPcs " + SKuitem.getSkuOrderedPrice());
                        getSelectedData.itemClick(holder.getAdapterPosition(), ctnInput, pcsValue[0], ctnSize,unitPrice, skuList);
                    }
                } else {
                    holder.etValuePcs.setText("0");
                    holder.etValuePcs.setError("Stock is not available.");
                    Toast.makeText(context, "Stock is not available.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Removes one piece with no stock check. From an empty or 0 field the result is -1 and
        // nothing changes.
        holder.ivDecreasePcs.setOnClickListener(v -> {

            int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ?
                    "0" : holder.etValueCtn.getText().toString());
            int pcsInput = Integer.parseInt(!holder.etValuePcs.getText().toString().isEmpty() ? holder.etValuePcs.getText().toString() : "0");


            pcsValue[0] = pcsInput - 1;

            // The price is recomputed from the current carton field plus the new piece count. For
            // example, 2 CTN of 12 and 3-1 PCS gives 26 pieces times the unit price.
            if (pcsValue[0] >= 0) {
                int totalQty = ctnInput*ctnSize  + pcsValue[0];
                holder.etValuePcs.setText(pcsValue[0]+ "");
                SKuitem.setOrderedPcs(pcsValue[0] + "");
                amar[0] = totalQty*unitPrice;
                SKuitem.setSkuOrderedPrice(amar[0] + "");


                if (getSelectedData != null) {
                    Log.e(TAG, "amarPrice: ivDecreasePcs " + SKuitem.getSkuOrderedPrice());
                    getSelectedData.itemClick(holder.getAdapterPosition(), ctnInput, pcsValue[0], ctnSize ,unitPrice, skuList);
                }
            }

        });

        // Typed piece input follows the same rules as the carton watcher, except the total here is
        // computed in int.
        holder.etValuePcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                int ctnInput = Integer.parseInt(holder.etValueCtn.getText().toString().isEmpty() ?
                        "0" : holder.etValueCtn.getText().toString());
                // As in the carton watcher, 10 or more characters count as 0, which keeps parseInt
                // within int range.
                int pcsInput = Integer.parseInt(holder.etValuePcs.getText().toString().isEmpty() ||
                        holder.etValuePcs.getText().length() >= 10 ? "0" : holder.etValuePcs.getText().toString());

                int stockInput = Integer.parseInt(SKuitem.getStock() == null || SKuitem.getStock().isEmpty() ?
                        "0" : SKuitem.getStock());

                if (holder.etValuePcs.getText().length() < 10) {

                    if (pcsInput < 0) {
                        Toast.makeText(context,
                                "অর্ডার 0 এর কম হতে পারে না", Toast.LENGTH_SHORT).show();
                        holder.etValuePcs.setText("0");
                    } else {
                        int totalQty = ctnInput*ctnSize + pcsInput;


                        if (totalQty <= stockInput) {
                            SKuitem.setOrderedPcs(pcsInput + "");
                            amar[0]  = totalQty*unitPrice;

                            SKuitem.setSkuOrderedPrice(amar[0] + "");

                            if (getSelectedData != null) {
                                Log.e(TAG, "amarPrice: etValuePcs " + SKuitem.getSkuOrderedPrice());
                                getSelectedData.itemClick(holder.getAdapterPosition(), ctnInput, pcsInput, ctnSize,unitPrice, skuList);
                            }
                        } else {
                            // The reset re-enters this watcher with "0". It stores 0 pieces when
                            // the cartons alone fit stock.
                            holder.etValuePcs.setText("0");
                            holder.etValuePcs.setError("Stock is not available.");
                            Toast.makeText(mActivity.getApplicationContext(), "Stock is not available.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    holder.etValuePcs.setText("0");
                    Toast.makeText(context,
                            "আপনার বৈধ পরিমাণ প্রদান করা উচিত", Toast.LENGTH_SHORT).show();
                }
            }


        });


    }

    @Override
    public int getItemCount() {
        return filteredSkuList.size();
    }


    /**
     * Inner rather than static because the constructor uses the adapter's context for the
     * promotion list's layout manager.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {
        public TextView name, tvSerialNo;
        public TextView tvCase, tvPcs;
        public ImageView ivAddCtn, ivDecreaseCtn, ivImage;
        public EditText etValueCtn;
        public ImageView ivAddPcs, ivDecreasePcs, ivPromo;
        public EditText etValuePcs;
        public TextView price, tvPromotion;
        public LinearLayout ctnLl, line;
        public CardView cardView;
        public RecyclerView rvPromotion;

        public RouteViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            ctnLl = itemView.findViewById(R.id.ctnLl);
            cardView = itemView.findViewById(R.id.cvItem);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);
            ivAddCtn = itemView.findViewById(R.id.iv_add_ctn);
            ivDecreaseCtn = itemView.findViewById(R.id.iv_minus_ctn);
            etValueCtn = itemView.findViewById(R.id.et_value_ctn);
            ivAddPcs = itemView.findViewById(R.id.iv_add_pcs);
            ivDecreasePcs = itemView.findViewById(R.id.iv_minus_pcs);
            etValuePcs = itemView.findViewById(R.id.et_value_pcs);
            tvSerialNo = itemView.findViewById(R.id.tv_sl_no);
            ivPromo = itemView.findViewById(R.id.iv_promo);
            ivImage = itemView.findViewById(R.id.iv_sku);
            rvPromotion = itemView.findViewById(R.id.rv_promotion);
            // The nested promotion list gets a vertical LinearLayoutManager and fixed size, so its
            // own size does not change with its content.
            rvPromotion.setHasFixedSize(true);
            rvPromotion.setLayoutManager(new LinearLayoutManager(context));
            tvCase = itemView.findViewById(R.id.tv_case);
            tvPcs = itemView.findViewById(R.id.tv_pcs);
        }
    }

    /**
     * Returns true at the first saved preference whose key equals the SKU id and whose value has
     * "No" as the twelfth dash-separated field. It returns false when none match or nothing is
     * saved. Every bind rereads all preferences through PrefUtil.
     */
    public boolean getThecolumnIDs( String key) {
        boolean isTrue = false;
        List<PrefData> prefData = PrefUtil.getAllValues(context);
        for (int i = 0; i < prefData.size(); i++) {

            final PrefData pf = prefData.get(i);

            String value = pf.value;
            // Each stored value is a dash-joined record; only index 11 is checked here.
            String[] parts = value.split("-");
            Log.e("prievalue", "getvaluesOfPrice: " + pf.key);
            if (pf.key.equals(key) && parts[11].equals("No")) {
                isTrue = true;
                break;
            }

        }
        return isTrue;
    }
    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Filtering always searches the full skuList, so
        // narrowing a query never depends on the previous result.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SKU> result;
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    result = skuList;
                } else {
                    ArrayList<SKU> filteredList = new ArrayList<>();
                    for (SKU s : skuList) {
                        // Case-insensitive substring match on the SKU name. For example, "cola"
                        // matches "Diet COLA 500ml".
                        if (s.getSkuName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(s);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws all rows. Positions passed to itemClick then
                // refer to the filtered order.
                filteredSkuList = (ArrayList<SKU>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Keeps the default id behaviour; the adapter does not enable stable ids here.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every row uses the same view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Registers the single quantity-change listener and replaces any earlier one; passing null
     * turns reporting off.
     */
    public void setItemListener(SkusItemsAdapter.getSelectedData getSelectedData) {
        this.getSelectedData = getSelectedData;
    }

    /**
     * Builds a dialog from image_view_dialog showing the SKU name and its image. Each tap creates
     * and shows a new dialog.
     */
    private void showWelcomeView(String imageUrl, String sKuitem) {

        @SuppressLint("InflateParams") View mView = LayoutInflater.from(mActivity).inflate(R.layout.image_view_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        ImageView imageView = mView.findViewById(R.id.iv_image);
        TextView tvMessage = mView.findViewById(R.id.tv_message);
        builder.setView(mView);
        tvMessage.setText(sKuitem);

        // Uses the same URL as the thumbnail but at 150x150, with the logo while loading and on
        // failure.
        Picasso.get().load(imageUrl)
                .placeholder(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.polar_logo)))
                .error(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.polar_logo)))
                .resize(150, 150).into(imageView);


        AlertDialog thanksDialog = builder.create();
        thanksDialog.show();


    }

}
