package com.bratedex.polar.moderntrade.Primary_Sales.Model;

/**
 * A bank spinner item for BankAdapter.
 */
public class BankName {

    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }
}
