package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The answer listing the VIP products: each one a ProductEntity with vip set, its level (1 VIP,
 * 2 VIP+, 3 MVP), its months and its price.
 */
public class VipProductResponse {

    private List<ProductEntity> products;

    public List<ProductEntity> getProducts() {
        return products;
    }
}
