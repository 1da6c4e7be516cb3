package com.myhayo.dsp.view;

/**
 * Stand-in for the second ad network's splash ad (that SDK is not served by any registry). Only
 * the type is used: this app never loads one.
 */
public class SplashAd {
}
