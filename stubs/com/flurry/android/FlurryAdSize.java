/*
 * Stand-in for the Flurry ad service's ad sizes: the ones FlurryAdsShim asks for.
 */
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_TOP, BANNER_BOTTOM, FULLSCREEN
}
