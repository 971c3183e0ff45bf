/*
 * Loads map settings from the asset map/dulieumap_pikachu.txt into the shared static listMap and
 * offers static helpers that decode a map's packed strings. The constructor allocates maTranMap
 * from Share.ngang and Share.doc, then parses each entry of the JSON "map" array into a mapObj.
 * ChuyenMaTran writes one entry's grid into maTranMap, so it needs a constructor call first. The
 * other Chuyen helpers only convert a string into Points or integers.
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

import vn.calvevik.model.Share;

public class readDataMap {

	public static ArrayList<mapObj> listMap = new ArrayList<mapObj>();
	/**
	 * Indexed [column][row], that is maTranMap[i][j] with i below Share.ngang and j below
	 * Share.doc.
	 */
	public static int[][] maTranMap;
	 
	public readDataMap( Context c ){
		
		Log.e( "bat dau read data" , "bat dau read data");
		
		// Reallocated on every construction, dropping any grid loaded earlier, while listMap keeps
		// accumulating entries.
		maTranMap = new int[Share.ngang][Share.doc];
		
		String text = ReadFromfile( "map/dulieumap_pikachu.txt", c );
		
		JSONObject j;
		JSONArray jArr;
		// Any JSONException stops parsing, including the one thrown for an empty string when the
		// asset cannot be read; entries added before it remain.
		try {
			j = new JSONObject( text );
			jArr = j.getJSONArray("map");
		
			for ( int i = 0; i < jArr.length(); i++ ) {
		
				JSONObject obj = jArr.getJSONObject(i);
				mapObj kv = new mapObj();
				
				kv.setTenMap( obj.getString( "TenMap" ) );
				kv.setChieuDoc( obj.getInt( "ChieuDoc" ) );
				kv.setChieuNgang( obj.getInt( "ChieuNgang" ) );
				kv.setSoPikachu( obj.getInt( "SoPikachu" ) );
				kv.setThoiGianChoi( obj.getInt( "ThoiGianChoi" ) );
				kv.setSoLuot( obj.getInt( "SoLuot" ) );
				kv.setMocDiem1( obj.getInt( "MocDiem1" ) );
				kv.setMocDiem2( obj.getInt( "MocDiem2" ) );
				kv.setMocDiem3( obj.getInt( "MocDiem3" ) );
				kv.setPhaNen( obj.getInt( "PhaNen" ) );
				kv.setSoBuom( obj.getInt( "SoBuom" ) );
				
				kv.setThuThap( obj.getString( "ThuThap" ) );
				kv.setVatPham( obj.getString( "VatPham" ) );
				kv.setPhanBo( obj.getString( "PhanBo" ) );
				kv.setTrongLuc( obj.getString( "TrongLuc" ) );
				kv.setDacBiet( obj.getString( "DacBiet" ) );
				kv.setMaTran( obj.getString( "MaTran" ) );
				listMap.add( kv );
			}

		} catch (JSONException e) {		
			e.printStackTrace();	
		}		
	}
	
	/**
	 * stt must be a valid index into listMap, otherwise get throws IndexOutOfBoundsException.
	 */
	public static void logMap( int stt ){
		
		Log.e( "log mapppp" , "" + listMap.get( stt ).getTenMap() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getChieuDoc() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getChieuNgang() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getSoPikachu() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getThoiGianChoi() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getSoLuot() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getMocDiem1() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getMocDiem2() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getMocDiem3() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getPhaNen() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getSoBuom() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getThuThap() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getVatPham() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getPhanBo() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getTrongLuc() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getDacBiet() );
		Log.e( "log mapppp" , "" + listMap.get( stt ).getMaTran() );

	}
	
	
	/**
	 * The grid string is read row by row, one digit per cell: cell (i, j) comes from character
	 * j*Share.ngang + i, so with Share.ngang at 10, column 3 of row 2 is character 23. Each value
	 * is a single digit from 0 to 9, and a non-digit character throws NumberFormatException.
	 */
	public static void ChuyenMaTran( int stt ){
		
		logMap( stt );
		
		for( int j=0 ; j< Share.doc ; j++ ){
			for( int i=0 ; i< Share.ngang ; i++ ){
				String so = "" + listMap.get( stt ).getMaTran().charAt( j*Share.ngang + i );
				maTranMap[i][j] = Integer.parseInt( so );
			}
		}
		
		// hieu chinh phan tu dau tien không phai = -1
		if( maTranMap[0][0] < 0 ){
			maTranMap[0][0] = 0;
		}
		
		// This dump prints columns 0 to 9 of each row, so it needs Share.ngang of at least 10.
		for( int j=0 ; j< Share.doc ; j++ ){
			Log.e( "" + j, maTranMap[0][j] + " " + maTranMap[1][j] + " " + maTranMap[2][j] + " " + maTranMap[3][j]+ " " + 
					maTranMap[4][j] + " " + maTranMap[5][j] + " " + maTranMap[6][j] + " " + maTranMap[7][j]+ " " + 
					maTranMap[8][j] + " " + maTranMap[9][j]);
		}				
	}
	
	/**
	 * Reads the string as pairs of single digits, the first of each pair as x and the second as y,
	 * so "1234" gives (1,2) and (3,4). With an odd length the last digit is stored in x but never
	 * added as a point.
	 */
	public static ArrayList<Point> ChuyenToaDo( String toaDo ){
		
		ArrayList<Point> listPoint = new ArrayList<Point>();
		int x = 0, y = 0;
		int dem = 1;
		for( int i = 0 ; i< toaDo.length() ; i++ ){
			
			if( dem < 2 ){
				dem++;
				x = Integer.parseInt( "" + toaDo.charAt( i ) );
			}
			else{
				dem = 1;
				y = Integer.parseInt( "" + toaDo.charAt( i ) );
				listPoint.add( new Point( x, y ) );
			}
			
		}
		
		return listPoint;
	}
	
	/**
	 * The string "0" means no points and yields an empty list. With a comma, two four-digit codes
	 * are read from characters 0 to 3 and 5 to 8, each split into a two-digit x and y, so
	 * "0102,1305" gives (1,2) and (13,5); character 4 is not checked. Without a comma only the
	 * first four characters are read, so "1205" gives (12,5).
	 */
	public static ArrayList<Point> ChuyenThuThap( String str ){
				
		ArrayList<Point> listPoint = new ArrayList<Point>();
		
		int x = 0, y = 0;
		
		if( !str.equals( "0" ) ){
			// de trong [,] khong ????
			if( str.contains( "," ) ){
				
				x = Integer.parseInt( "" + str.charAt( 0 ) ) * 10;
				x = x + Integer.parseInt( "" + str.charAt( 1 ) );
				y = Integer.parseInt( "" + str.charAt( 2 ) ) * 10;
				y = y + Integer.parseInt( "" + str.charAt( 3 ) );
				listPoint.add( new Point( x, y ) );
				x = Integer.parseInt( "" + str.charAt( 5 ) ) * 10;
				x = x + Integer.parseInt( "" + str.charAt( 6 ) );
				y = Integer.parseInt( "" + str.charAt( 7 ) ) * 10;
				y = y + Integer.parseInt( "" + str.charAt( 8 ) );
				listPoint.add( new Point( x, y ) );
				
			}
			else{
				x = Integer.parseInt( "" + str.charAt( 0 ) ) * 10;
				x = x + Integer.parseInt( "" + str.charAt( 1 ) );
				y = Integer.parseInt( "" + str.charAt( 2 ) ) * 10;
				y = y + Integer.parseInt( "" + str.charAt( 3 ) );
				listPoint.add( new Point( x, y ) );
			}
			for( int i = 0 ; i< listPoint.size() ; i++ ){
				Log.e("", "list thu thap: " + listPoint.get( i ).x + " " + listPoint.get( i ).y);
			}
		}
		return listPoint;
	}
	
	/**
	 * Reads single digits at positions 0, 2 and 4, skipping whatever separates them, so "1,2,3"
	 * gives [1, 2, 3]; the string needs at least five characters.
	 */
	public static ArrayList<Integer> ChuyenVatPham( String str ){
				
		ArrayList<Integer> listVatPham = new ArrayList<Integer>();

		listVatPham.add( Integer.parseInt( "" + str.charAt( 0 ) ) );
		listVatPham.add( Integer.parseInt( "" + str.charAt( 2 ) ) );
		listVatPham.add( Integer.parseInt( "" + str.charAt( 4 ) ) );
		
		return listVatPham;
	}
	
	/**
	 * Reads seven two-digit numbers starting at every third character, so "05,10,15,20,25,30,35"
	 * gives [5, 10, 15, 20, 25, 30, 35]; the string needs at least 20 characters.
	 */
	public static ArrayList<Integer> ChuyenPhanBo( String str ){
		
		ArrayList<Integer> listPhanBo = new ArrayList<Integer>();

		listPhanBo.add( Integer.parseInt( "" + str.charAt( 0 ) ) * 10 + Integer.parseInt( "" + str.charAt( 1 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 3 ) ) * 10 + Integer.parseInt( "" + str.charAt( 4 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 6 ) ) * 10 + Integer.parseInt( "" + str.charAt( 7 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 9 ) ) * 10 + Integer.parseInt( "" + str.charAt( 10 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 12 ) ) * 10 + Integer.parseInt( "" + str.charAt( 13 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 15 ) ) * 10 + Integer.parseInt( "" + str.charAt( 16 ) ) );
		listPhanBo.add( Integer.parseInt( "" + str.charAt( 18 ) ) * 10 + Integer.parseInt( "" + str.charAt( 19 ) ) );
		
		return listPhanBo;
	}
	
	/**
	 * Every character must be a digit, and each becomes one list entry: "102" gives [1, 0, 2] and
	 * an empty string gives an empty list. Any separator throws NumberFormatException.
	 */
	public static ArrayList<Integer> ChuyenDacBiet( String str ){
		
		ArrayList<Integer> listPoint = new ArrayList<Integer>();
		
		for( int i = 0 ; i < str.length() ; i++ ){
			listPoint.add( Integer.parseInt( "" + str.charAt( i ) ) );
		}
		
		return listPoint;
	}
	
	/**
	 * Reads the same way as readDataKhuVuc.ReadFromfile: lines are joined without separators,
	 * exceptions are swallowed, and partial or empty text is returned on failure.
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
