/*
 * Plain mutable holder for the resource count and version string of each of the two package
 * variants. It has no logic or validation. Until a setter runs, the counts read as 0 and the
 * versions as null.
 */
package com.lanlalin.gameblocky.entity;

/**
 * Resource counts and versions of the V1 and V2 Obb packages.
 */
public class ObbPackageInfo {

    private int resNumV1;

    private int resNumV2;

    private String resVersionV1;

    private String resVersionV2;

    public int getResNumV1() {
        return resNumV1;
    }

    public void setResNumV1(int resNumV1) {
        this.resNumV1 = resNumV1;
    }

    public int getResNumV2() {
        return resNumV2;
    }

    public void setResNumV2(int resNumV2) {
        this.resNumV2 = resNumV2;
    }

    public String getResVersionV1() {
        return resVersionV1;
    }

    public void setResVersionV1(String resVersionV1) {
        this.resVersionV1 = resVersionV1;
    }

    public String getResVersionV2() {
        return resVersionV2;
    }

    public void setResVersionV2(String resVersionV2) {
        this.resVersionV2 = resVersionV2;
    }
}
