/*
 * Handles login and posting to the user's wall through the Session-based Facebook Android SDK.
 * startFB sets up or restores the active session and calls updateView, which opens the feed dialog
 * when the session is open, or otherwise starts login through onClickLogin. SessionStatusCallback
 * reruns updateView on every session state change. The public static flags are shared by all
 * instances and act as guards, so repeated callbacks do not restart login or reopen the dialog.
 * onStart, onStop and updateView dereference the active session, so startFB must have set one
 * first.
 */
package vn.calvevik.process;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.facebook.widget.WebDialog;
import com.pritevia.sweetlinkpro.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class FacebookLib{
	/**
	 * isSessionClose tells onClickLogin to replace a closed session with a new one; isLogout is
	 * written and logged here but never tested.
	 */
	public static boolean isLogout;	public static boolean isSessionClose;
	/**
	 * check_login stops updateView from starting login twice; check_session stops a second feed
	 * dialog until onComplete or onClickLogin clears it.
	 */
	public static boolean check_login;	public static boolean check_session;
	/**
	 * checkQuyenShare is set when publish permission is requested; while it is true updateView
	 * will not open the dialog, and nothing in this class clears it after the constructor.
	 */
	public static boolean checkQuyenShare;	public static ProgressDialog progress;
	/**
	 * One callback object is used by every open request and by onStart and onStop, so
	 * removeCallback detaches the same object that was added.
	 */
	public Session.StatusCallback statusCallback = new SessionStatusCallback();	Activity activity;
		
	String fUser;		String fID;		String femail;

	/**
	 * The constructor fills this with the same names as the permission array, but the login
	 * request in onClickLogin passes the array.
	 */
	List<String> permissions = new ArrayList<String>();
	String permission[]={ 
        "publish_actions",
        "user_friends",
        "friends_birthday",
        "user_about_me",
        "user_status",
        "user_activities",
        "friends_about_me",
        "friends_photos",
        "friends_activities",
        "manage_friendlists",
        "friends_status",
        "read_friendlists"
    };
	
	/**
	 * Resets the five static flags to false, so a new instance also clears guard state left by an
	 * earlier one.
	 */
	public FacebookLib(Activity act) {
		activity = act;
		fID = "";
		Log.e("FBLib::FacebooLib", "bat dau class");
		check_login = false;        // DA LOGIN CHUA?
        check_session=false;  // CO LOI SESSION CHUA?
        checkQuyenShare=false;  // CO DANH QUYEN UPDATE TRANG THAI KHONG?
        isLogout=false;  //  DA LOG OUT
        isSessionClose=false;  //  SESSION CLOSE CHUA?
        permissions.add("publish_actions");
        permissions.add("user_friends");
        permissions.add("friends_birthday");
        permissions.add("user_about_me");
        permissions.add("user_status");
        permissions.add("user_activities");
        permissions.add("friends_about_me");
        permissions.add("friends_photos");
        permissions.add("friends_activities");
        permissions.add("manage_friendlists");
        permissions.add("friends_status");
        permissions.add("read_friendlists");
    }

	public void startFB(Bundle savedInstanceState){
        check_login=false;
        Session session = Session.getActiveSession();
        // Records whether an existing session is already closed, so that onClickLogin later knows
        // to replace it.
        if((session!=null) && session.isClosed())	isSessionClose=true;
        else isSessionClose = false;
        
        // Only when there is no active session: restore the one saved by onSaveInstanceState, or
        // else create a fresh one, and open it for reading at once if a cached token was loaded.
        if (session == null) {     
            if (savedInstanceState != null) 
            {
               session = Session.restoreSession(activity, null, statusCallback, savedInstanceState);
            }
            if (session == null) {          session = new Session(activity);      }
            Session.setActiveSession(session);
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                session.openForRead(new Session.OpenRequest(activity)
                      .setCallback(statusCallback));
            }       
        }
	 
	  Log.e("start FB", ""+ session);
	  Log.e("", "update view start");
	  
	    // Runs even while an open is still pending; the status callback calls updateView again
	    // when the state changes.
	    updateView();  
	}
	
	public void updateView() {
		Log.e("FBLib::UpdateView", "bat dau up dateview");
	        Session session = Session.getActiveSession();
	        Log.e("", "update view log session: " + session.isOpened() + " " + session.isClosed());
	        // For an open session the dialog is shown only once, and it is built through
	        // runOnUiThread whichever thread called updateView.
	        if (session.isOpened()) {
	        	Log.e("FBLib::UpdateView", "session open");
	            if (!checkQuyenShare && !check_session) {
                    check_session=true;
                    isSessionClose=false;
                    Share.checkFacebook=true;
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            publishFeedDialog();
                        }
                    });
	            	
	            }
	        } else {
	        	Log.e("FBLib::UpdateView", "session close check login: " + check_login + " islogout: " + isLogout);
	               // Login starts only the first time; check_login stays true, so callbacks during
	               // the login flow do not restart it, until startFB clears it.
	               if(check_login==false){
	            	   check_login=true;
	            	   onClickLogin();}
	            	   
	        }
	}
	 public void onClickLogin() {
		 Log.e("facebookLib::onClickLogin", "bat dau onClickLogin: ");
			  check_session=false;
		        isLogout = false;
		        Session session = Session.getActiveSession();
		        Log.e("", "log session: " + session.isOpened() + " " + session.isClosed());
		        // A created but unopened session: open for publish with the permission array, with
		        // SUPPRESS_SSO so that login runs in a web dialog rather than the native Facebook
		        // app.
		        if (!session.isOpened() && !session.isClosed()) {
		        	Session.OpenRequest openRequest = new Session.OpenRequest(activity);
		        	openRequest.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
		        	openRequest.setPermissions(Arrays.asList(permission));
		        	openRequest.setCallback(statusCallback);
		        	session.openForPublish(openRequest);
	        	session.openForRead(new Session.OpenRequest(activity)  
	        		      .setCallback(statusCallback));
	        	Log.e("facebookLib::onClickLogin", "mo session moi");
	        }else{
	        	Log.e("facebookLib::onClickLogin", "session cu");
	        	if (session != null && session.isOpened()) {  
	        		updateView();
	        	}
	        	if ((session != null) && session.isClosed()) {
	        		Log.e("4 session", "closed: " +isSessionClose);
	        		// A closed session cannot be reopened, so a new one is made active and the
	        		// method recurses; the new session is neither open nor closed, so that call
	        		// takes the login branch. checkSession only logs here.
	        		if(isSessionClose == true) {
	        			session = new Session(activity);	      
			          Session.setActiveSession(session); 
			           checkSession();
			            onClickLogin();  
	        		}
	           }
	        }
	    }
	
	public void onClickLogout(){
		Log.e("", "bat dau log out");
		  // Share.checkFacebook is set by updateView once the session opened, so it marks the
		  // logged-in state.
		  if(Share.checkFacebook) {
			  Log.e("", "log in r\u1ed3i");
			  Share.checkFacebook=false;
			   // check_login keeps updateView from starting login again when the closing session
			   // fires the callback, and isSessionClose lets the next onClickLogin replace the
			   // closed session.
			   check_login = true;
	           isSessionClose = true;
	           isLogout = true;
	           Session.getActiveSession();
	           disconnectFacebookAccount();
	          // The toast is posted on the UI thread of ResourcesManager.activity but uses this
	          // class's activity as its context.
	          ResourcesManager.activity.runOnUiThread(new Runnable() { 
		       		  public void run() {
		       			  Toast.makeText(activity, "Signed out.", Toast.LENGTH_SHORT).show();}});
		   }
		  else {
			  Log.e("", "");
		        
		        ResourcesManager.activity.runOnUiThread(new Runnable() { 
		       		  public void run() {
		       			  Toast.makeText(activity, "Please login facebook", Toast.LENGTH_SHORT).show();}});
		       }
	
	}
	

	public void updateStatus(String access_token , String description)
	{
	    // The request runs synchronously. I/O failures are only logged; the toast shows only once
	    // the request has returned.
	    try
	    {
	        // The app id comes from resources, and the message is posted with the given token to
	        // the graph path me/feed.
	        Facebook mFacebook = new Facebook(activity.getString(R.string.app_id));
	        Bundle bundle = new Bundle();
	        bundle.putString("message", description);
	        bundle.putString("access_token", access_token);
	        String response = mFacebook.request("me/feed", bundle, "POST");
	        Log.d("UPDATE RESPONSE", "" + response);
	        Toast.makeText(activity, "Shared", Toast.LENGTH_SHORT).show();
	    }
	    catch (MalformedURLException e)
	    {
	        Log.e("MALFORMED URL", "" + e.getMessage());
	    }
	    catch (IOException e)
	    {
	        Log.e("IOEX", "" + e.getMessage());
	    }
	}

	public void publishFeedDialog() {  
		Session session = Session.getActiveSession();
		Log.e("", "share facebook session: " + session);
		// Without publish_actions, permission is requested and checkQuyenShare is set; the dialog
		// below is still built and shown straight away with the current token.
		if (!hasPublishPermission()) {
			Log.e("", "ko co quyen");
		   checkQuyenShare = true;
	       session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, Arrays.asList("publish_actions", "manage_friendlists")));  
	       
		}
		
	  Bundle params = new Bundle();      
	  params.putString("access_token", session.getAccessToken());
	  params.putString("app_id", "2131230746");     
	  params.putString("name", activity.getResources().getString(R.string.app_name));     
	  params.putString("caption", "Sweet link - The most attractive game you ever played.");    
	  params.putString("description", "Unique new version, beautiful graphics , multi play modes (according to the level, timing, scoring ....).");   
	  params.putString("link", "https://play.google.com/store/books/details?id="+activity.getPackageName());     
	  params.putString("picture", "http://assets.example:8086/adicons/keo_512.png");     
	         
	  WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(activity,Session.getActiveSession(),params))
	   .setOnCompleteListener(new WebDialog.OnCompleteListener() {          
	   @Override         
	   public void onComplete(Bundle values, FacebookException error) {
	 	       // check_session is cleared whatever the outcome, so a later callback for an open
	 	       // session may show the dialog again.
	 	       if(check_session == true) check_session = false;
	 	     if (error == null) {              
	              // When the story is posted, a post id comes back
	              final String postId = values.getString("post_id");                                      
	              // No error but no post_id means the dialog closed without posting, so it is
	              // reported as a cancel.
	              if (postId != null) {
	           	   Toast.makeText(activity, "Shared", Toast.LENGTH_SHORT).show();

	               } else {                       
	            		 Toast.makeText(activity.getApplicationContext(),  "Cancel",  Toast.LENGTH_SHORT).show();
	                  
	              }        
	          } else if (error instanceof FacebookOperationCanceledException) {              
	           
	        	  Toast.makeText(activity.getApplicationContext(),  "Cancel",  Toast.LENGTH_SHORT).show();              
	           
	          }else {   
	        	  Toast.makeText(activity.getApplicationContext(),  "Facebook error",  Toast.LENGTH_SHORT).show();
	          }       
	      }   
	 })
	 .build();     
	 feedDialog.show(); 
	}

/**
 * Saves the active session into the bundle that startFB later passes to restoreSession when the
 * activity is recreated.
 */
protected void onSaveInstanceState(Bundle outState) {
	    Session session = Session.getActiveSession();
	   Session.saveSession(session, outState);
	}
	
	public void onStart() {
		// Call this paired with onStop, after startFB has made a session active.
		Session.getActiveSession().addCallback(statusCallback);
	}
	
	public void onStop() {
		Session.getActiveSession().removeCallback(statusCallback);
	}
	/**
	 * Returns true only for an open active session; the other checks only log.
	 */
	public boolean checkSession() {
		Session session = Session.getActiveSession();
		boolean check = false;
		if(session==null) Log.e("1 check session", "=null");
		if(session!=null) Log.e("2 check session", "!=null");
		if((session!=null) && session.isOpened())	{Log.e("3 check session", "opened"); check = true;}
		if((session!=null) && session.isClosed())	Log.e("4 check session", "closed");
		if((session!=null) && !session.isClosed())	Log.e("5 check session", "not closed");
		if((session!=null) && session.isOpened())	Log.e("6 check session", "not opened");
		if((session!=null) && !session.isClosed() && !session.isOpened())	Log.e("7  check session", "not closed and not open");
		return check;
	}
	
	
	public void disconnectFacebookAccount() {

	    // The token is closed and cleared on a background thread; the Boolean result goes to an
	    // empty onPostExecute.
	    new AsyncTask<Void, Void, Boolean>() {

	        @Override
	        protected Boolean doInBackground(Void... params) {
	            Session session = Session.getActiveSession();
	            if (Session.getActiveSession() != null) {
	                session.closeAndClearTokenInformation();
	            }
	            Session.getActiveSession().closeAndClearTokenInformation();
	            return true;
	        }

	        @Override
	        protected void onPostExecute(Boolean result) {
	        }

	    }.execute();
	}
	
	/**
	 * Returns false when there is no active session; otherwise it looks for publish_actions among
	 * the granted permissions.
	 */
	private boolean hasPublishPermission() {    
		Session session = Session.getActiveSession(); 
		return session != null && session.getPermissions().contains("publish_actions"); 
		
	}

	/**
	 * Every session state change goes to updateView, which uses the static flags to choose between
	 * login, the dialog, or nothing.
	 */
	public class SessionStatusCallback implements Session.StatusCallback 
	{   
		 @Override
	     public void call(Session session, SessionState state, Exception exception) {
	         Log.e("", "update view callback: " + exception);
	         updateView();
	     }
	 }

}
