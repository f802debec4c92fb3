/*
 * Keeps one shared pair of observable integers, an integral and a red-point total, both starting
 * at 0, so views bound to them update when they change. setChestRedPoint replaces the total with
 * the sum of three counts, and the add and sub methods then adjust it by one.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.ObservableField;

public class ChestCenter {
    private static ChestCenter instance;
    public ObservableField<Integer> integral = new ObservableField<>(0);
    public ObservableField<Integer> redPointTotal = new ObservableField<>(0);

    public static ChestCenter newInstance(){
        if (instance == null){
            instance = new ChestCenter();
        }

        return instance;
    }

    public void setChestRedPoint(ChestRedPoint chestRedPoint){
        // Overwrites rather than adds: counts of 1, 2 and 0 set the total to 3, whatever it was
        // before. The argument must be non-null.
        redPointTotal.set(chestRedPoint.getDiamondFree() + chestRedPoint.getGoldFree() + chestRedPoint.getIntegralReward());
    }

    public void subRedPointTotal(){
        int total = redPointTotal.get();
        redPointTotal.set(total - 1);
    }

    public void addRedPointTotal(){
        int total = redPointTotal.get();
        redPointTotal.set(total + 1);
    }
}
