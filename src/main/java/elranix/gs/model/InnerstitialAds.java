/*
 * Loads an interstitial ad for the given activity and ad unit id, then shows it as soon as it
 * arrives. Each AddInnerAds call builds a fresh ad and request, and onReceiveAd shows only the ad
 * from the latest call. The other listener callbacks do nothing.
 */
package elranix.gs.model;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class InnerstitialAds implements AdListener{
	private Activity ac;
	private InterstitialAd interstitial;
	private String idadInner;
	
	public InnerstitialAds(Activity ac,String idadInner){
		this.ac=ac;
		this.idadInner=idadInner;
	}
	public void AddInnerAds() 
	{
		interstitial = new InterstitialAd(ac, idadInner);
		AdRequest ar = new AdRequest();
		interstitial.loadAd(ar);
		interstitial.setAdListener(this);
	}
	@Override
	public void onReceiveAd(Ad ad) {
		if(ad==interstitial){
			interstitial.show();
		}
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode code) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}
}
