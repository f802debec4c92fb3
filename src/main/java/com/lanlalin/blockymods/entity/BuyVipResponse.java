package com.lanlalin.blockymods.entity;

/**
 * The answer to a VIP purchase; no caller reads its fields (the VIP is reloaded after it).
 */
public class BuyVipResponse {

}
