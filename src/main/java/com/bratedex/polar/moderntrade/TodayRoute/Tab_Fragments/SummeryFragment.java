/*
 * Shows the order summary for the current outlet and submits the order. On view creation it splits
 * each stored order entry and each market-missing entry on "-" and adds up cartons, pieces and
 * amounts. It also builds the JSON line list for the server and fills the labels, including
 * discount and net amount. Submit requires an order, a PO reference and a PO date, then posts. A
 * non-empty column_id in the response saves the order locally, clears the stored order and visit
 * data and closes the activity.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.DB_Models.SalesOrderModel;
import com.bratedex.polar.moderntrade.DB_Models.VisicularOrderModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissingShared;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.SalesOrderModelView;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.gson.Gson;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummeryFragment extends Fragment {
    private static final String TAG = "SummeryFragment";
    private TextView CaseDm, Damagedsku;
    private Button btnSubmit;
    private TextView numberSku, skuCase, skuPsc, amount, due, PcsDm, outletName;
    private EditText poNoEt;
    private SalesOrderModelView salesOrderModelView;
    private VisicularOrderModel vsModel;
    private SalesOrderModel sales;
    private VesicularSharedPref vesicularSharedPref;
    /**
     * countCasePcsOfSku adds into the ordered totals with +=, so initVariables zeroes all of these
     * before counting.
     */
    private int numberOfSku, ttlOrderedCase, ttlOrderedPcs, ttlMissingCase, ttlMissingPcs;
    /**
     * The sum of line amounts minus line discounts over entries flagged "No" at index 11; it is
     * posted and saved as the order total.
     */
    private double ttlActualAmount;

    private UserSessionManager sessionManager;
    private List<PrefData> mPrefDataList;

    private List<PrefData> missingList;
    private MarketMissingShared marketMissingShared;
    private TextView dateTv;
    /**
     * Cleared when a post starts and set again only when the response lacks a column_id, so
     * repeated taps cannot post twice.
     */
    private boolean isSubmit = true;
    private EmployeeDetails employeeDetails;
    private Context mContext;
    private ImageView ivPrinter;
    public static HsBluetoothPrintDriver BLUETOOTH_PRINTER;
    private TextView tvDiscount, tvNetAmount;
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Holds one JSON object per stored order entry; countCasePcsOfSku builds it and postSalesOrder
     * sends it.
     */
    private JSONArray dataList;

    public SummeryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_summery, container, false);

        initView(view);
        initVariables();
        initListener();

        return view;
    }

    private void initListener() {
        dateTv.setOnClickListener(view -> {
            // The picked date's text becomes the PO date that submit reads.
            SSCalendar.pickDate(requireActivity(), date -> dateTv.setText(date + ""));
        });

        btnSubmit.setOnClickListener(view -> {
            String poNo = poNoEt.getText().toString().trim();
            String poDate = dateTv.getText().toString().trim();

            try {
                // Checks run in this order: nothing ordered, missing PO reference, missing PO
                // date. A post starts only when all pass and no other post is pending.
                if (ttlOrderedCase == 0 && ttlOrderedPcs == 0)
                    Toast.makeText(getActivity(), "Please order first...", Toast.LENGTH_LONG).show();
                else if (poNo.isEmpty()) {
                    poNoEt.setError("Plz Enter PO Ref");
                    poNoEt.requestFocus();
                } else if (poDate.isEmpty())
                    Toast.makeText(mContext, "Plz Select PO Date", Toast.LENGTH_SHORT).show();
                else if (isSubmit) {
                    // Cleared before posting, so further taps during the network call fall through
                    // every branch and do nothing.
                    isSubmit = false;
                    // The same unique number fills two arguments of the post and is reused for the
                    // local insert, so both records share it.
                    String uniqueNumber = Maths.getUniqueNumber();

                    salesOrderModelView.postSalesOrder(uniqueNumber, employeeDetails.getPartyId(), "1",
                            uniqueNumber, employeeDetails.getOUTLET_ID(), sessionManager.getDbId(),
                            sessionManager.getEmpId() + "", SSCalendar.getCurrentDate(), ttlActualAmount + "", poNo, poDate, dataList, getActivity()).
                            observe(requireActivity(), response -> {
                                // A failed post gives no response; submit opens again, as for an
                                // empty column_id.
                                String columnId = response == null ? "" : response.get("column_id");
                                // The local save uses the same values as the post, except that the
                                // coolers from VesicularSharedPref replace the JSON line list.
                                if (!columnId.isEmpty()) {
                                    // Save
                                    sales.insertSalesOrder(uniqueNumber, employeeDetails.getPartyId(), "1",
                                            uniqueNumber, employeeDetails.getOUTLET_ID(), sessionManager.getDbId(),
                                            sessionManager.getEmpId() + "", SSCalendar.getCurrentDate(), ttlActualAmount + "", poNo, poDate, vesicularSharedPref.getCoolers());
                                    // Clears all PrefUtil entries, which hold the ordered SKUs
                                    // counted earlier, so the next order starts without them.
                                    PrefUtil.getPref(mContext).edit().clear().apply();
                                    btnSubmit.setVisibility(View.GONE);

                                    // PdfInfoFragment sets this flag to "0" when it saves a cooler
                                    // photo. The flag must be read before the session is cleared
                                    // just below.
                                    if (employeeDetails.getOUTLET_VISICULAR().equals("0"))
                                        vsModel.insertSalesOrder(uniqueNumber);

                                    employeeDetails.clearUserSession();
                                    vesicularSharedPref.clearUserSession();
                                    Toast.makeText(mContext, "Order is successfully submitted", Toast.LENGTH_SHORT).show();
                                    // Closes the host activity. mContext is the application
                                    // context, so the toast above can still show afterwards.
                                    requireActivity().finish();
                                } else {
                                    // Reopens submit so the user can retry.
                                    isSubmit = true;
                                }
                            });


                }
            } catch (Exception e) {
                // Covers only exceptions raised while the tap is handled; the observer callback
                // runs later, outside this try.
                AppUtility.alertDialog(requireActivity(), "Something ERROR!! Clear data and login again.");
            }
        });
    }

    private void initVariables() {
        ttlOrderedCase = 0;
        ttlOrderedPcs = 0;
        numberOfSku = 0;
        ttlActualAmount = 0;
        ttlMissingCase = 0;
        ttlMissingPcs = 0;
        // The application context is used for prefs, the session manager and toasts, and stays
        // valid after the activity finishes.
        mContext = requireActivity().getApplicationContext();
        sessionManager = new UserSessionManager(mContext);

        // Scoped to this fragment, so the view model lives as long as the fragment does.
        salesOrderModelView = new ViewModelProvider(this).get(SalesOrderModelView.class);
        vsModel = new VisicularOrderModel(requireActivity().getContentResolver(), getActivity());
        employeeDetails = new EmployeeDetails(getActivity());
        // The selected outlet is stored as JSON in EmployeeDetails; its name fills the outlet
        // label below.
        Party selectedParty = new Gson().fromJson(employeeDetails.getPartyData(), Party.class);

        sales = new SalesOrderModel(requireActivity().getContentResolver(), getActivity());
        marketMissingShared = new MarketMissingShared(getActivity());
        // Both lists must be loaded before the two counting methods run, and missingList must be
        // loaded before its size is read.
        mPrefDataList = PrefUtil.getAllValues(getActivity());
        vesicularSharedPref = new VesicularSharedPref(requireContext());
        missingList = marketMissingShared.getAllValues(requireActivity());
        // Fills dataList and the ordered totals. The labels set below read those totals, so this
        // call must come first.
        countCasePcsOfSku();
        getMissingValuesCasePcs();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        ivPrinter.setVisibility(View.GONE);
        int missSku = missingList.size();
        employeeDetails.setTOTAL(String.valueOf(ttlActualAmount));
        employeeDetails.setEND_TIME(SSCalendar.getCurrentTimeStamp());

        outletName.setText(selectedParty.getName());
        due.setText(employeeDetails.getoutletDue());
        amount.setText("" + AppUtility.format(ttlActualAmount));
        numberSku.setText(String.valueOf(numberOfSku));
        Damagedsku.setText(String.valueOf(missSku));
        skuCase.setText(ttlOrderedCase + " CTN");
        skuPsc.setText(ttlOrderedPcs + " PCS");

        CaseDm.setText(ttlMissingCase + " CTN");
        PcsDm.setText(ttlMissingPcs + " PCS");
        // Discount and priyojon amounts are stored as text and parsed here, and both are
        // subtracted from the total. For example, a total of 1000 with 50 and 20 shows a discount
        // of 70 and a net amount of 930. A missing or non-numeric value throws.
        double discountAmount = Double.parseDouble(employeeDetails.getDiscountAmount());
        double priyojonAmount = Double.parseDouble(employeeDetails.getPriyojonAmount());
        double sumToPerform = discountAmount + priyojonAmount;
        tvDiscount.setText("" + AppUtility.format(sumToPerform));
        double netAmount = ttlActualAmount - sumToPerform;
        tvNetAmount.setText("" + AppUtility.format(netAmount));
    }

    private void initView(View v) {
        outletName = v.findViewById(R.id.storeID);
        numberSku = v.findViewById(R.id.skuID);
        skuCase = v.findViewById(R.id.CaseID);
        skuPsc = v.findViewById(R.id.PcsID);
        amount = v.findViewById(R.id.amountID);
        due = v.findViewById(R.id.dueID);
        Damagedsku = v.findViewById(R.id.skusID);
        CaseDm = v.findViewById(R.id.skuCSEID);
        PcsDm = v.findViewById(R.id.skuPCSID);
        poNoEt = v.findViewById(R.id.poNoEt);
        dateTv = v.findViewById(R.id.dateTv);
        btnSubmit = v.findViewById(R.id.saveBtn);
        ivPrinter = v.findViewById(R.id.iv_printerReport);
        tvDiscount = v.findViewById(R.id.tv_discount);
        tvNetAmount = v.findViewById(R.id.tv_net_amount);
    }

    /**
     * Splits each stored entry on "-": index 1 holds cartons, 2 pieces, 3 amount, 8 discount and
     * 11 a flag compared with "No". Indexes 4 and 6 go into the JSON as quantity ordered and unit
     * price. Every entry needs at least 12 parts, or indexing throws.
     */
    public void countCasePcsOfSku() {
        dataList =new JSONArray();
        int column_id = 0;
        double ttlDiscountAmount = 0, ttlTotalAmount = 0;
        // Only entries flagged "No" add to the totals and the SKU count, but every entry still
        // gets a JSON line. Commas are stripped first, so "1,200" counts as 1200.
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData pd = mPrefDataList.get(i);
            column_id++;
            String[] parts = pd.getValue().split("-");
            String isKA = parts[11];
            if (isKA.equals("No")) {
                String c = parts[1];
                c = c.replace(",", "");
                ttlOrderedCase += Integer.parseInt(c);
                numberOfSku++;

                String p = parts[2];
                p = p.replace(",", "");
                ttlOrderedPcs += Integer.parseInt(p);

                String amount = parts[3];
                amount = amount.replace(",", "");
                ttlTotalAmount += Double.parseDouble(amount);

                String discountAmount = parts[8];
                discountAmount = discountAmount.replace(",", "");

                ttlDiscountAmount += Double.parseDouble(discountAmount);
            }

            Map<String, String> params = new HashMap<>();
            // column_id counts every entry from 1, flagged or not, so the first line gets "1".
            params.put("column_id", "" + column_id);
            params.put("sku_id", pd.key);
            params.put("unit_sale_price", parts[6]);
            params.put("quantity_ordered", parts[4]);
            JSONObject json = new JSONObject(params);
            dataList.put(json);
        }
        // For example, amounts 500 and 300 with discounts 20 and 0 give 780.
        ttlActualAmount = ttlTotalAmount - ttlDiscountAmount;
    }


    /**
     * Sums cartons (index 1) and pieces (index 2) over every missing entry after stripping commas,
     * with no flag filter. An empty list leaves both totals at 0.
     */
    public void getMissingValuesCasePcs() {
        int ttlMCse = 0, ttlMPcs = 0;

        for (int i = 0; i < missingList.size(); i++) {
            PrefData prefData = missingList.get(i);
            String[] parts = prefData.getValue().split("-");

            String c = parts[1];
            c = c.replace(",", "");
            ttlMCse += Integer.parseInt(c);

            String p = parts[2];
            p = p.replace(",", "");
            ttlMPcs += Integer.parseInt(p);
        }
        ttlMissingCase = ttlMCse;
        ttlMissingPcs = ttlMPcs;
    }

}
