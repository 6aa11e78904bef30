/*
 * Pairs a dpoName with an amount string, with two optional integer ids. Callers can read back only
 * the name and the amount, and can change only the id and the amount.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Model;

public class DpoAmount {
    private int coulmnId, id;
    private String dpoName, amount;


    public DpoAmount(int coulmnId, int id, String dpoName, String amount) {
        this.coulmnId = coulmnId;
        this.id = id;
        this.dpoName = dpoName;
        this.amount = amount;
    }

    /**
     * Fills only the name and the amount; for a new object both id fields stay at zero.
     */
    public DpoAmount(String dpoName, String amount) {
        this.coulmnId = coulmnId;
        this.id = id;
        this.dpoName = dpoName;
        this.amount = amount;
    }

    /**
     * Sets only the id and the name, leaving amount null.
     */
    public DpoAmount(int id, String dpoName) {
        this.id = id;
        this.dpoName = dpoName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDpoName() {
        return dpoName;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
