/*
 * Ordered list of SalesOrderLine entries. subtrackSKU lowers the quantity of every line whose SKU
 * id matches, so several lines for one SKU are each reduced by the full amount.
 */
package com.bratedex.polar.moderntrade.Promotions;

import java.util.ArrayList;

public class SalesOrderLineList {
    ArrayList<SalesOrderLine> salesOrderLineArray = new ArrayList<>();


    public ArrayList<SalesOrderLine> getSalesOrderLineArray() {
        return salesOrderLineArray;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setSalesOrderLineArray(ArrayList<SalesOrderLine> salesOrderLineArray) {
        this.salesOrderLineArray = salesOrderLineArray;
    }

    public void add(SalesOrderLine salesOrderLine)
    {
        this.salesOrderLineArray.add(salesOrderLine);
    }

    public void subtrackSKU(int sku_id, int qty)
    {
        for (SalesOrderLine s: salesOrderLineArray)
        {
            if(s.getSkuId()==sku_id)
            {
                s.subQty(qty);
            }
        }
    }
}
