package com.lanlalin.blockymods.entity;

/**
 * The signature of a payment order.
 */
public class PaySignatureInfo {

    private String signature;

    public String getSignature() {
        return signature;
    }
}
