/*
 * Callback interface that receives one int value from its caller.
 */
package elranix.gs.Listener;

public interface tapjoyListener {
	public void clickdongy(int i);
}
