/*
 * Turns stored entries into printable sales rows: each entry's value is a dash-separated record
 * whose fields are parsed into a SalesModel, with the product name wrapped onto several lines. The
 * rows are returned and also kept in the static list, which each call replaces.
 */
package com.bratedex.polar.moderntrade.Print.model;

import android.util.Log;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;

public class SalesModel {


    String productShortName;

    int Case;
    int Pcs;
    int FQty;
    Double Total;
    Double unitSalesCost;
    Double discount;

    /**
     * Holds the rows from the latest generatedMoneyReceipt call; a new list is assigned on every
     * call, so earlier results are not kept here.
     */
    public static ArrayList<SalesModel> salesModels;


    public SalesModel(String productSName, int Cases, int PCS, Double total, int freeQty, Double unitSCost, Double Discount) {

        productShortName = productSName;
        Case = Cases;
        Pcs = PCS;
        FQty = freeQty;

        unitSalesCost = unitSCost;
        Total = total;
        discount = Discount;

    }

    public SalesModel() {

    }


    public static ArrayList<SalesModel> generatedMoneyReceipt(List<PrefData> prefData, String[] title) {

        salesModels = new ArrayList<>();

        Log.d("getData1", "" + prefData.size());
        Log.d("getData1", "" + title.length);

        for (int i = 0; i < prefData.size(); i++) {



            // Each value needs at least ten dash-separated fields; fields 1, 2 and 9 must parse as
            // int and fields 3, 6 and 8 as double, or the call throws. A dash inside the name
            // would shift every later field.
            String [] PreFPValueSplit = prefData.get(i).getValue().split("-");
            StringBuilder tempPP = new StringBuilder();
            int temp1 = 1;
            for (int j = 0; j < PreFPValueSplit[0].length(); j++) {

                tempPP.append(PreFPValueSplit[0].charAt(j));
                // A newline follows the characters at positions 5, 10, 15 and so on, but not the
                // last character: the 12-character name ABCDEFGHIJKL becomes ABCDEF, GHIJK and L
                // on three lines.
                if (j == 5 * temp1  && j!= PreFPValueSplit[0].length()-1) {

                    tempPP.append("\n");
                    temp1++;
                }
            }


                salesModels.add(new SalesModel(tempPP.toString(), Integer.parseInt(PreFPValueSplit[1])
                        , Integer.parseInt(PreFPValueSplit[2]), Double.parseDouble(PreFPValueSplit[3])
                        ,Integer.parseInt(PreFPValueSplit[9]) ,Double.parseDouble(PreFPValueSplit[6]),Double.parseDouble(PreFPValueSplit[8])));
        }

        return salesModels;
    }


    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public int getCase() {
        return Case;
    }

    public void setCase(int aCase) {
        Case = aCase;
    }

    public int getPcs() {
        return Pcs;
    }

    public void setPcs(int pcs) {
        Pcs = pcs;
    }

    public int getFQty() {
        return FQty;
    }

    public void setFQty(int FQty) {
        this.FQty = FQty;
    }

    public Double getTotal() {
        return Total;
    }

    public void setTotal(Double total) {
        Total = total;
    }

    public Double getUnitSalesCost() {
        return unitSalesCost;
    }

    public void setUnitSalesCost(Double unitSalesCost) {
        this.unitSalesCost = unitSalesCost;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
