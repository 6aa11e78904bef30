/*
 * Reorders SKU lists by their serial number, parsed from the string returned by getSlNo as an int.
 * A non-numeric value throws NumberFormatException. getSortedSkuBySlNo sorts the whole list.
 * getOutletWiseSort first groups the items by outlet, in the order of the given id list, and then
 * orders each group through sortSkuOfAOutlet. Items with equal numbers keep their input order.
 */
package com.bratedex.polar.moderntrade.utils;

import android.util.Log;

import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkuUtils {

    public static List<SKU> getSortedSkuBySlNo(List<SKU> dataList) {
        List<SKU> sortedList = new ArrayList<>();
        List<Integer> slNoList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            slNoList.add(Integer.parseInt(dataList.get(i).getSlNo()));
        }
        Collections.sort(slNoList);
        for (int i = 0; i < slNoList.size(); i++) {
            // Skipping repeated numbers stops equal-numbered items from being added twice.
            // Example: slNos "3","1","3" sort to [1,3,3]; index 2 is skipped, so the output is the
            // item numbered 1, then both 3s in their input order.
            if (i > 0 && slNoList.get(i).equals(slNoList.get(i - 1))) continue;
            for (int j = 0; j < dataList.size(); j++) {
                if (Integer.parseInt(dataList.get(j).getSlNo()) == slNoList.get(i)){
                    sortedList.add(dataList.get(j));
                }
            }
        }
        Log.d("TAG", "SortedList"+new Gson().toJson(sortedList));
        return sortedList;
    }

    public static List<SKU> getOutletWiseSort(List<String> outletIdList, List<SKU> dataList) {
        List<SKU> sortedList = new ArrayList<>();
        List<SKU> eachOutletDataList = new ArrayList<>();
        List<Integer> slNoList = new ArrayList<>();

        // The two working lists are reused and cleared for each outlet, which is possible because
        // sortSkuOfAOutlet copies into a new list. SKUs whose outlet id is not in outletIdList are
        // left out of the result.
        for (int i = 0; i < outletIdList.size(); i++) {
            eachOutletDataList.clear();
            slNoList.clear();
            for (int j = 0; j < dataList.size(); j++) {
                if (outletIdList.get(i).equals(dataList.get(j).getOutletId())){
                    slNoList.add(Integer.parseInt(dataList.get(j).getSlNo()));
                    eachOutletDataList.add(dataList.get(j));
                }
            }
            sortedList.addAll(sortSkuOfAOutlet(slNoList, eachOutletDataList));
        }
        return sortedList;
    }

    private static List<SKU> sortSkuOfAOutlet(List<Integer> slList, List<SKU> outletDataList) {
        List<SKU> sortedList = new ArrayList<>();
        Collections.sort(slList);
        for (int i = 0; i < slList.size(); i++) {
            for (int j = 0; j < outletDataList.size(); j++) {
                // slList contains a repeated number once per item that has it, so the contains
                // check (using SKU.equals) keeps an item from being added again on the later
                // passes.
                if (Integer.parseInt(outletDataList.get(j).getSlNo()) == slList.get(i) && !sortedList.contains(outletDataList.get(j))){
                    sortedList.add(outletDataList.get(j));
                }
            }
        }
        return sortedList;
    }

}
