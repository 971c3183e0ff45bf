/*
 * Runs an SMS code purchase flow. init shows a non-cancelable dialog with a text field. The cancel
 * button opens the SMS composer, and the OK button passes the typed code to initValue. initValue
 * checks the code against IDGAME and KEY and rejects codes already stored under listPlay in the
 * rcPay preferences. It records each new code with Pay, then reports the card digit through the
 * listener given to setPay, which must be set before a code is accepted.
 */
package elranix.gs.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import elranix.gs.Listener.getActiveSmsListener;

public class SubPay {
	private Context mContext;
	private int KEY ;
	public static SharedPreferences spKeep;
	public static SharedPreferences.Editor editSpKeep;
	private getActiveSmsListener sms;
	private String NUMBER;
	private String BODY;
	private int IDGAME;
	
	private int numAfterOR;
	private int numBeforeOR;
	private int numCard;
	private int flag;
	private int numPay;
	private String listPlay;
	public SubPay(Context c,int key, String number, String body, int IdGame) {
		mContext = c;
		KEY = key;
		IDGAME = IdGame;
		NUMBER = number;
		BODY = body;
		numAfterOR = 0;
		numBeforeOR = 0;
		flag =0;
		spKeep = mContext.getSharedPreferences("rcPay",Context.MODE_PRIVATE);
		editSpKeep = spKeep.edit();
		// Semicolon-separated history of accepted codes, kept across runs; it starts as "0;1" when
		// nothing is stored.
		listPlay = spKeep.getString("listPlay", "0;1");
	}

	private void Pay(String input) {
				
			// Appending and committing at once stops the same code from being accepted again, even
			// after a restart.
			listPlay += ";" + input;	
			
			editSpKeep.putString("listPlay", listPlay);
			editSpKeep.commit();
			
	}


	/**
	 * Worked example with KEY 5 and IDGAME 7: "2120973" gives flag 2, numBeforeOR 12, numAfterOR
	 * 9, game id 7 and card 3. Since 5 XOR 12 is 9, the code passes if it is unused. Non-numeric
	 * input, values not above 1, a wrong game id, a failed XOR check, and input too short for the
	 * substrings (caught as an exception) all show the same error toast.
	 */
	private void initValue(final String input) {

		if (isLong(input)) {

			if (Long.parseLong(input) > 1) {
				try {
				// Code layout: flag digit, numBeforeOR and numAfterOR (flag digits each), game id, card digit
				flag = Integer.parseInt(input.substring(0, 1));
				System.out.println("Flag = " + flag);

				numBeforeOR = Integer.parseInt(input.substring(1, 1 + flag));
				System.out.println("numBeforeOR = " + numBeforeOR);
				numAfterOR = Integer.parseInt(input.substring(flag + 1,
						flag * 2 + 1));
				System.out.println("numAfterOR = " + numAfterOR);

				numCard = Integer.parseInt(input.substring(input.length() - 1,
						input.length()));
				System.out.println("numCard = " + numCard);
				numPay = Integer.parseInt(input.substring(flag * 2 + 1,
						input.length() - 1));
				System.out.println("numPay = " + numPay);

				if (numPay != IDGAME) {
					Toast.makeText(mContext, "Mã code không đúng",
							Toast.LENGTH_SHORT).show();
					System.out.println("numPay sai");

					
				} else if ((KEY ^ numBeforeOR) != numAfterOR) {
					Toast.makeText(mContext, "Mã code không đúng",
							Toast.LENGTH_SHORT).show();
					System.out.println("ma hoa sai");

					
				} else {
					// Compares the input exactly against each stored code; a match returns before
					// Pay, so a reused code does not reach the listener.
					for(int i=0; i < listPlay.split(";").length;i++)
					{
						if(input.equals(listPlay.split(";")[i])){
							Toast.makeText(mContext, "Mã code này đã sử dụng",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}
						// The code is recorded before the listener runs.
						Pay(input);		
						processPay(numCard);	
						
				}

			}catch (Exception e) {
				Toast.makeText(mContext, "Mã code không đúng",
						Toast.LENGTH_SHORT).show();

			
			}
			} else {
				Toast.makeText(mContext, "Mã code không đúng",
						Toast.LENGTH_SHORT).show();

	
			}
		} else {
			Toast.makeText(mContext, "Mã code không đúng",
					Toast.LENGTH_SHORT).show();

		}

	}

	private void showDiaLog(final Activity activity, String message,
			String title, String okLabel, String cancelLabel,
			boolean hasCancelButton) {

		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				activity);

		final EditText input = new EditText(activity);
		
		 LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(  
		            LinearLayout.LayoutParams.MATCH_PARENT,   
		            LinearLayout.LayoutParams.MATCH_PARENT);
		input.setLayoutParams(llp);
		builder.setView(input);
		
		builder.setTitle(title);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								initValue(input.getText().toString());
							}
						})
				.setNegativeButton(cancelLabel,
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								// NUMBER and IDGAME + BODY both pass through Share.getSt, which
								// reverses them, before the sms: URI and sms_body extra are built;
								// the user still sends the message.
								String url = "sms:"+ Share.getSt(NUMBER);
							
								Intent sms = new Intent(Intent.ACTION_VIEW, Uri
										.parse(url));
								sms.putExtra("sms_body", Share.getSt(IDGAME + BODY));
								activity.startActivity(sms);
								
							}
						});

		builder.create().show();
	}

	public void init(String title, String body,
			String okLabel,String cancelLabel) {
		showDiaLog((Activity) mContext, body, title, okLabel, cancelLabel,
				false);
	}

	/**
	 * True for any text Long.parseLong accepts, negative numbers included; empty or non-numeric
	 * text returns false.
	 */
	public boolean isLong(String input) {
		try {
			Long.parseLong(input);
			
			return true;
		} catch (Exception e) {

			return false;

		}

	}

	public void processPay(int i) {
		sms.Pay(i);

	}
public void setPay(getActiveSmsListener s) {
	sms = s;
	}
}
