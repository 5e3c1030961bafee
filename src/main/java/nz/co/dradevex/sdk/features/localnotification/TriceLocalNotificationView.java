package nz.co.dradevex.sdk.features.localnotification;

import android.content.Intent;

/**
 * Interface that any view that displays a trice local notification should implement
 * 
 */
public interface TriceLocalNotificationView {

	void setTitle(String title);

	/**
	 * The presenter calls this right after starting an entity load.
	 */
	void close();

	void cancelAutoClose();
	
	void showProgress();
	
	void hideProgress();
	
	void startActivity(Intent intent);
	
	void showToast(String text);
	
	/**
	 * Pairs with cancelAutoClose. It is scheduled on resume and cancelled on pause or retry.
	 */
	void scheduleAutoClose();
	
	void showImage(String imageUrl);
}
