/*
 * Shows a local notification card and wires its widgets to the injected presenter. newInstance
 * packs the notification fields into arguments. onViewCreated binds the views, injects the
 * presenter and starts it, and the lifecycle hooks arm and disarm auto-close and release the
 * presenter. Taps, swipes, dialog cancels and the auto-close runnable reach the presenter through
 * package classes that hold this fragment. Each of them checks for a null presenter, because
 * onDestroy clears it.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationPresenter;
import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.views.SwipeDismissTouchListener;

/**
 * Displays information about a trice local notification
 * 
 */
public class TriceLocalNotificationFragment extends Fragment {

	/**
	 * Ten seconds, stored as 10000 ms: the wait before the scheduled auto-close calls openEntity.
	 */
	static final int CLOSE_DELAY_MS = (int)TimeUnit.SECONDS.toMillis(10);

	TextView nameView;

	ImageView imageView;

	private View rootView;

	TriceLocalNotificationPresenter presenter;

	ProgressDialog progressDialog;
	
	Handler handler;
	
	Runnable closeRunnable;

	public static TriceLocalNotificationFragment newInstance(String name, String URI, String poiUid, String imageUrl) {
		TriceLocalNotificationFragment fragment = new TriceLocalNotificationFragment();
		Bundle args = new Bundle();

		// Keys must match those read in the presenter's start: name, URI and image.
		args.putString("name", name);
		args.putString("URI", URI);
		args.putString("poi_uid", poiUid);
		args.putString("image", imageUrl);
		
		fragment.setArguments(args);
		return fragment;
	}

	private final TriceLocalNotificationView view = new FragmentView(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.trice_local_notification_fragment, container, false);
	}

	private void bindViews(View view) {
		// Created here so that scheduleAutoClose, called from onResume, has a handler to post to.
		handler = new Handler();

		nameView = ButterKnife.findById(view, ViewIds.trice_local_notification_fragment_name);

		nameView.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getRallavoLocalNotification());

		imageView = ButterKnife.findById(view, ViewIds.trice_local_notification_fragment_image);

		rootView = ButterKnife.findById(view, ViewIds.trice_local_notification_fragment_root);
		rootView.setOnClickListener(new RootClickListener(this));

		SwipeDismissTouchListener touchListener = new SwipeDismissTouchListener(rootView, null,
				new RootTouchCallback(this));

		rootView.setOnTouchListener(touchListener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound before the presenter starts, because start immediately sets the title
		// and image on them.
		bindViews(view);

		// Fills the presenter field, so it must come before start.
		SdkApplication.getComponent().injectLocalNotification(this);
		presenter.start(this.view, getArguments());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.pause();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// null out view references
		rootView = null;
		nameView = null;
		imageView = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (presenter != null) {
			// Cleared after release so that pending runnables and listeners see null and do
			// nothing.
			presenter.release();
			presenter = null;
		}
	}

}
