/*
 * Stand-in for the Flurry ad service's listener: the events FlurryAdsShim handles.
 */
package com.flurry.android;

public interface FlurryAdListener {
    public boolean shouldDisplayAd(String name, FlurryAdType type);
    public void onAdClosed(String name);
    public void onApplicationExit(String name);
    public void onRenderFailed(String name);
    public void spaceDidReceiveAd(String name);
    public void spaceDidFailToReceiveAd(String name);
    public void onAdClicked(String name);
    public void onAdOpened(String name);
    public void onVideoCompleted(String name);
}
