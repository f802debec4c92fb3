package com.lanlalin.blockymods.entity;

/**
 * The answer listing the VIP products; no caller reads its fields yet.
 */
public class VipProductResponse {

}
