/*
 * Holds static Tapjoy flags and credentials, plus getSt, which returns its input reversed; SubPay
 * uses getSt to build its SMS address and body.
 */
package elranix.gs.model;

public class Share {
	public static boolean istapjoyoffer=false;
	public static boolean istapjoyfullscreen=false;
	public static boolean istapjoybanner=false;
	public static boolean isconnecttapjoy=false;
	public static String tapjoyID;
	public static String tapjoySecretKey;
	/**
	 * Appends characters from last to first, so "abc" gives "cba"; an empty string gives an empty
	 * string.
	 */
	public static String getSt(String st){
		String ss ="";
		char[]array = st.toCharArray();
		for(int i=array.length - 1 ; i>= 0;i--){
			ss +=array[i];
		}
		return ss;
	}
	

}
