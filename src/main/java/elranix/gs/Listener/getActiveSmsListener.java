package elranix.gs.Listener;

/**
 * Callback that SubPay invokes with the card digit of an accepted code.
 */
public interface getActiveSmsListener {
	public void Pay(int i);
}
