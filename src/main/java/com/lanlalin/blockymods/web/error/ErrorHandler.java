package com.lanlalin.blockymods.web.error;

/**
 * The error tips of the chest and campaign screens: the same as WebErrorHandler's.
 */
public class ErrorHandler extends WebErrorHandler {
}
