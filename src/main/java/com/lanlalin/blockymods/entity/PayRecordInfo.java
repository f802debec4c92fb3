/*
 * Holds one recharge or spending record as read-only data: the creation time as text, the
 * direction, quantity, currency, status and transaction type. It implements Serializable, so it
 * can be passed whole through Java serialization.
 */
package com.lanlalin.blockymods.entity;

/**
 * A recharge or spending record: inoutType 0 income, currency 1 diamonds, status 0/1 done.
 */
public class PayRecordInfo implements java.io.Serializable {

    private String created;
    /**
     * The class comment marks 0 as income; other values are not described here.
     */
    private int inoutType;
    private int qty;
    private int currency;
    private int status;
    private int transactionType;

    public String getCreated() {
        return created;
    }

    public int getInoutType() {
        return inoutType;
    }

    public int getQty() {
        return qty;
    }

    public int getCurrency() {
        return currency;
    }

    public int getStatus() {
        return status;
    }

    public int getTransactionType() {
        return transactionType;
    }
}
