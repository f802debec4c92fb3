/*
 * The share page URL ends in a random number from 50 up to 100, picked once when the interface is
 * first loaded.
 */
package com.lanlalin.blockymods.constant;

public interface ShareConstants {

    String shareUrl = "http://static.studio.example/app/activity/share/index.html?" + (50 + Math.random() * (100 - 50));
}
