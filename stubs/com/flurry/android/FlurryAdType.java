/*
 * Stand-in for the Flurry ad service's ad type, which FlurryAdsShim only hands on; the stand-in
 * shows no ads, so it has no types.
 */
package com.flurry.android;

public enum FlurryAdType {
}
