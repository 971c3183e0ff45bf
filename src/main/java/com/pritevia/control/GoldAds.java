/*
 * Wraps one ad banner, an innerstitial ad and Tapjoy point handling for an activity behind a
 * single object. The constructor stores the ad ids and placement code and builds the layout.
 * initBanner fills that layout and attaches it, and showBanner and hideBanner only toggle its
 * visibility. Tapjoy calls depend on the static flag Share.isconnecttapjoy, which connectTapjoy
 * sets from its callbacks. getOffer and getFullscreen record a pending request in Share while
 * disconnected, and connectSuccess replays it. Award, get and spend callbacks all write the
 * returned balance into TapjoyPoint.
 */
package com.pritevia.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.Hashtable;

import elranix.gs.Listener.tapjoyListener;
import elranix.gs.model.InnerstitialAds;
import elranix.gs.model.Share;

public class GoldAds {
/**
 * Container for the banner; it only appears on screen once paddingAds adds it to the activity
 * content.
 */
private LinearLayout ll;
private Activity mActivity;
private AdView adView;
private String idadsmod;
/**
 * Last point balance reported by any award, get or spend callback. It is written asynchronously,
 * so it stays 0 until the first response arrives and can lag behind the server.
 */
public int TapjoyPoint;
/**
 * Set to true once the offer wall or a full-screen ad is shown, and reset to false by either
 * dialog button.
 */
public boolean goldfree;
private String idInnerAds;
private InnerstitialAds inner;
/**
 * Placement code from 0 to 5, read by paddingAds.
 */
private int padding;
private tapjoyListener tapjoy;
public GoldAds(Activity ac,String idAdsMod,String idInner,int padding){
	mActivity=ac;
	idadsmod=idAdsMod;
	idInnerAds=idInner;
	this.padding=padding;
	ll= new LinearLayout(mActivity);
	goldfree=false;
}
/**
 * Maps the placement code to a gravity inside a full-screen layout and then adds that layout over
 * the activity content. Any value outside 0 to 5 falls to the empty default, so the layout is
 * never attached and the banner stays off screen.
 */
private void paddingAds(int padding,Activity ac){
	
	// For example, padding 2 anchors the banner at the bottom-right corner and padding 3 at the
	// top centre.
	switch(padding){
	case 0:
		ll.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
	case 1:
		ll.setGravity(Gravity.BOTTOM|Gravity.LEFT);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
	case 2:
		ll.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
	case 3:
		ll.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
	case 4:
		ll.setGravity(Gravity.TOP|Gravity.RIGHT);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
	case 5:
		ll.setGravity(Gravity.TOP|Gravity.LEFT);
		ac.addContentView(ll,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		break;
		default:
	}
}
/**
 * Plain product with no overflow check: 5 and 20 give 100, and very large inputs wrap around as
 * int.
 */
public int MeasuresTapjoy(int giatri,int sotapjoy){
	return giatri*sotapjoy;
}
/**
 * Starts the connection with logging enabled, using the app id and key held in Share. The result
 * arrives later through the notifier.
 */
public void connectTapjoy(Activity ac){
	Hashtable<String, String> connectFlags = new Hashtable<String, String>();
	
	connectFlags.put("enable_logging", "true");
	
	// Required Tapjoy call to initiate a connection
	TapjoyConnect.requestTapjoyConnect(ac, Share.tapjoyID, Share.tapjoySecretKey, connectFlags, new TapjoyConnectNotifier()
	{
	@Override
	public void connectFail() {
		Share.isconnecttapjoy=false;
	}

	@Override
	public void connectSuccess() {
		// The flag must be set before the pending request is replayed, because getOffer and
		// getFullscreen would otherwise defer again. If both are pending, only the offer wall
		// runs.
		Share.isconnecttapjoy=true;
		
		if(Share.istapjoyoffer==true)
			{getOffer();}
		else if(Share.istapjoyfullscreen==true){
			getFullscreen();
		}
		
	
	}
	});
	}
/**
 * Adds sopoint to the balance. It does nothing when not connected, and a failure response is
 * ignored.
 */
public void freePoint(int sopoint){
	if(Share.isconnecttapjoy==true)
	TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(sopoint, new TapjoyAwardPointsNotifier()
    {
            public void getAwardPointsResponse(String currencyName, int pointTotal)
            {
                    TapjoyPoint=pointTotal;
                   
                   
            }

            public void getAwardPointsResponseFailed(String errorMessage)
            {

            }
 
    });
}

/**
 * When connected, requests a full-screen ad and shows it as soon as it has loaded. Otherwise it
 * marks the request as pending for connectSuccess.
 */
public void getFullscreen(){
	if(Share.isconnecttapjoy==true){
	TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(
			new TapjoyFullScreenAdNotifier(){
				@Override
				public void getFullScreenAdResponse() {
					goldfree=true;
					TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();	
					 
				}

				@Override
				public void getFullScreenAdResponseFailed(int errorCode) {
				}
			});}
	else{
		Share.istapjoyfullscreen=true;
	}
}
/**
 * Sets goldfree right after opening the offer wall, without waiting for any result from it.
 */
public void getOffer(){

	if(Share.isconnecttapjoy==true){
	  TapjoyConnect.getTapjoyConnectInstance().showOffers();
	   goldfree=true;}
	else{Share.istapjoyoffer=true;}
}
/**
 * Fetches the current balance into TapjoyPoint when connected, and otherwise does nothing.
 */
public void getPoint(){
	if(Share.isconnecttapjoy==true)
	TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier()
  {

          public void getUpdatePoints(String currencyName, int pointTotal)
          {
                  TapjoyPoint=pointTotal;
                 
          }

		@Override
		public void getUpdatePointsFailed(String errorMessage) {
			
		}


  });
}
/**
 * GONE also frees the banner's layout space. Any exception is swallowed.
 */
public void hideBanner(){
	try{
	ll.setVisibility(View.GONE);}
	catch(Exception e){
		
	}
	
}
/**
 * The AdView is added to the layout and its load starts before paddingAds attaches the layout to
 * the screen.
 */
public void initBanner(){
	adView= new AdView(mActivity,AdSize.BANNER,idadsmod);
	ll.addView(adView);
	AdRequest adr= new AdRequest();
	adView.loadAd(adr);
	paddingAds(padding,mActivity);
	
}
public void initInner(){
    inner= new InnerstitialAds(mActivity,idInnerAds);
	inner.AddInnerAds();
	
}

/**
 * Must be called before the dialog's positive button is tapped, since that handler calls the
 * listener.
 */
public void setTapjoyListener(tapjoyListener td){
	tapjoy=td;
}

public void showBanner(){
	
	try{
	ll.setVisibility(View.VISIBLE);}
	catch(Exception e){
		
	}
}



/**
 * Shows a dialog that can't be cancelled, titled namepoint and showing point. The positive button
 * reports point and spends sopoint; the negative button only clears goldfree.
 */
public void showdialogtapjoy(String namepoint,final int point,final int sopoint,Activity ac){

LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
AlertDialog.Builder builder = new AlertDialog.Builder(ac);
builder.setTitle(namepoint);
builder.setMessage("Bạn nhận được "+point+" vàng")
       .setCancelable(false)
       .setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
        	   goldfree=false;
        	   // The listener must be set with setTapjoyListener first. The point value is
        	   // reported before the async spend of sopoint, which is skipped when not connected.
        	   tapjoy.clickdongy(point);
        spendPoint(sopoint);}
       	})
       .setNegativeButton("Bỏ qua", new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
        	   goldfree=false;
           }
       });
AlertDialog alert = builder.create();
alert.show();

}
/**
 * Deducts sope from the balance when connected and stores the new total. A failure response is
 * ignored.
 */
public void spendPoint(int sope){
	if(Share.isconnecttapjoy==true)
	TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(sope, new TapjoySpendPointsNotifier()
    {
            public void getSpendPointsResponse(String currencyName, int pointTotal)
            {
                    TapjoyPoint=pointTotal;
                   
                   
              
            }

            public void getSpendPointsResponseFailed(String errorMessage)
            {

            }
 
    });
}
}
