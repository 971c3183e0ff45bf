/*
 * Loads the area list from the asset map/dulieukhuvuc_pikachu.txt into the shared static listKV.
 * The constructor reads the whole file as text through ReadFromfile and parses it as JSON. Each
 * entry of the "map" array becomes a KhuVucObj, and addListPoint turns its coordinate strings into
 * Points before the object is appended. logKhuVuc prints one stored entry, so it only has data
 * after a constructor has run.
 */
package vn.calvevik.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class readDataKhuVuc {

	/**
	 * Static, so it is shared by every instance and outlives them; each constructor call appends
	 * again, so building twice leaves duplicate entries.
	 */
	public static ArrayList<KhuVucObj> listKV = new ArrayList<KhuVucObj>();
	 
	public readDataKhuVuc( Context c ){
		
		Log.e( "" , "bat dau read data khu vuc");
		
		String text = ReadFromfile( "map/dulieukhuvuc_pikachu.txt", c );
		
		JSONObject j;
		JSONArray jArr;
		// A missing key, a wrong type, or unreadable text all throw JSONException. ReadFromfile
		// returns an empty string on failure, which JSONObject rejects. The stack trace is
		// printed, and entries added before the failure stay in listKV.
		try {
			j = new JSONObject( text );
			jArr = j.getJSONArray("map");
		
			for ( int i = 0; i < jArr.length(); i++ ) {
		
				JSONObject obj = jArr.getJSONObject(i);
				KhuVucObj kv = new KhuVucObj();
				
				kv.tenMap = obj.getInt( "tenMap" );
				kv.batDau = obj.getInt( "batDau" );
				
				kv.toaDo1 = obj.getString( "toaDo1" );
				kv.toaDo2 = obj.getString( "toaDo2" );
				kv.toaDo3 = obj.getString( "toaDo3" );
				kv.toaDo4 = obj.getString( "toaDo4" );
				kv.toaDo5 = obj.getString( "toaDo5" );
				kv.toaDo6 = obj.getString( "toaDo6" );
				kv.toaDo7 = obj.getString( "toaDo7" );
				kv.toaDo8 = obj.getString( "toaDo8" );
				kv.toaDo9 = obj.getString( "toaDo9" );
				kv.toaDo10 = obj.getString( "toaDo10" );
				kv.toaDo11 = obj.getString( "toaDo11" );
				kv.toaDo12 = obj.getString( "toaDo12" );
				kv.toaDo13 = obj.getString( "toaDo13" );
				
				// Points are derived here once, so later edits to the toaDo strings do not update
				// listPoint.
				kv.listPoint = addListPoint( kv );
				
				listKV.add( kv );
			}

		} catch (JSONException e) {		
			e.printStackTrace();	
		}		
	}
	
	/**
	 * Each toaDo string must be in the form "XXX,YYY": characters 0 to 2 give x and 4 to 6 give y,
	 * so "012,345" becomes Point(12, 345). The exact text "000,000" marks an empty slot and is
	 * skipped, and slots are taken in order from toaDo1 to toaDo13. A shorter string or
	 * non-numeric characters throw StringIndexOutOfBoundsException or NumberFormatException, which
	 * the constructor's JSONException handler does not catch.
	 */
	public ArrayList<Point> addListPoint( KhuVucObj kv ){
		
		ArrayList<Point> listPoint = new ArrayList<Point>();
		
		if( !kv.toaDo1.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo1.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo1.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo2.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo2.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo2.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo3.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo3.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo3.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo4.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo4.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo4.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo5.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo5.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo5.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo6.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo6.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo6.substring( 4, 7 )) ) );
		}

		if( !kv.toaDo7.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo7.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo7.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo8.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo8.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo8.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo9.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo9.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo9.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo10.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo10.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo10.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo11.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo11.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo11.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo12.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo12.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo12.substring( 4, 7 )) ) );
		}
		
		if( !kv.toaDo13.equals( "000,000" ) ){
			listPoint.add( new Point( Integer.parseInt( "" + kv.toaDo13.substring( 0, 3 )), Integer.parseInt( "" + kv.toaDo13.substring( 4, 7 )) ) );
		}
		
		return listPoint;
		
	}
	
	/**
	 * stt must be a valid index into listKV. Only the first two raw coordinate strings are logged,
	 * followed by every parsed point as "x y".
	 */
	public static void logKhuVuc( int stt ){
		
		Log.e( "" , "");
		Log.e( "log khu vuc" , "" + listKV.get( stt ).tenMap );
		Log.e( "log khu vuc" , "" + listKV.get( stt ).batDau );
		Log.e( "log khu vuc" , "" + listKV.get( stt ).toaDo1 );
		Log.e( "log khu vuc" , "" + listKV.get( stt ).toaDo2 );
		
		for( int i = 0 ; i < listKV.get( stt ).listPoint.size() ; i++ ){
			Log.e( "log khu vuc", listKV.get( stt ).listPoint.get( i ).x + " " + listKV.get( stt ).listPoint.get( i ).y);
		}
		
	}
	
	
/**
 * Returns the asset's lines joined with no separator between them, which is enough for JSON as
 * long as no token is split across lines. Any exception is swallowed, and whatever text was read
 * before it is returned, possibly an empty string. The finally block closes whichever reader and
 * stream were opened.
 */
public String ReadFromfile(String fileName, Context context) {
		
	    StringBuilder ReturnString = new StringBuilder();
	    InputStream fIn = null;
	    InputStreamReader isr = null;
	    BufferedReader input = null;
	    try {
	        fIn = context.getResources().getAssets()
	                .open(fileName, AssetManager.ACCESS_STREAMING);
	        isr = new InputStreamReader(fIn);
	        input = new BufferedReader(isr);
	        String line = "";
	        while ((line = input.readLine()) != null) {
	            if (line == " " && line == "\t") {
	            } else {
	                ReturnString.append((line));
	            }
	        }
	    } catch (Exception e) {
	        e.getMessage();
	    } finally {
	        try {
	            if (isr != null)
	                isr.close();
	            if (fIn != null)
	                fIn.close();
	            if (input != null)
	                input.close();
	        } catch (Exception e2) {
	            e2.getMessage();
	        }
	    }
	    return ReturnString.toString();
	}
	
}
