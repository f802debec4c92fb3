/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hex characters, with an
 * option to lowercase them. Both encrypt methods hash the input's bytes and hand the 16-byte
 * digest to byteToString, which turns each byte into text through byteToArrayString.
 */
package io.rong.imlib;

import io.rong.common.RLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final String TAG = "MD5";

    private static final String[] strDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    /**
     * Java bytes are signed, so adding 256 turns -1 into 255 before the value is split into high
     * and low hex digits. For example, 255 gives 15 and 15, so "FF", and 10 gives "0A".
     */
    private static String byteToArrayString(byte bByte) {
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return strDigits[iD1] + strDigits[iD2];
    }

    private static String byteToString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToArrayString(bByte[i]));
        }
        return sBuffer.toString();
    }

    public static String encrypt(String strObj) {
        String resultString = null;
        try {
            // If MD5 is unavailable, the error is logged and this copy of the input is returned
            // unhashed. A null input throws NullPointerException here, outside the catch. getBytes
            // uses the platform default charset.
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = byteToString(md.digest(strObj.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            RLog.e(TAG, "encrypt", e);
        }
        return resultString;
    }

    /**
     * MD5加密
     *
     * @param strObj  需要加密的字符串
     * @param isLower true--->小写；false--->大写
     * @return 加密后的字符串
     */
    public static String encrypt(String strObj, boolean isLower) {
        String resultString = null;
        try {
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = byteToString(md.digest(strObj.getBytes()));
            // The result is lowercased only after a successful hash.
            if (isLower) resultString = resultString.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            RLog.e(TAG, "encrypt", e);
        }
        return resultString;
    }
}
