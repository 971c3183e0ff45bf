package elranix.gs.Listener;

public interface tabjoyListener {
	public void clickdongy(int i);
}
