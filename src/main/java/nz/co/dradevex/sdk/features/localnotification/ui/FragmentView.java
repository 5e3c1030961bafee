/*
 * Implements the presenter's view contract on top of TriceLocalNotificationFragment, reading and
 * writing the fragment's handler, closeRunnable, progressDialog, nameView and imageView fields
 * directly. The fragment must have bound its views and created its handler before any of these
 * methods are called.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationView;
import nz.co.dradevex.sdk.views.LoadingDialog;

class FragmentView implements TriceLocalNotificationView {

	final TriceLocalNotificationFragment fragment;

    FragmentView(TriceLocalNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void close() {
		FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(fragment);
		ft.commit();

		// Runs the removal now rather than on a later pass, so the fragment is already gone when
		// close returns.
		fm.executePendingTransactions();
	}

	@Override
	public void cancelAutoClose() {
		fragment.handler.removeCallbacks(fragment.closeRunnable);
	}

	@Override
	public void showProgress() {
		// Dismisses any earlier dialog first, so only one dialog is referenced and none is left
		// showing.
		hideProgress();

		fragment.progressDialog = LoadingDialog.createIndeterminate(fragment.getActivity());
		fragment.progressDialog.setOnCancelListener(new CancelListener(this));
		fragment.progressDialog.show();
	}

	@Override
	public void hideProgress() {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
			fragment.progressDialog = null;
		}
	}

	@Override
	public void startActivity(Intent intent) {
		fragment.getActivity().startActivity(intent);
	}

	@Override
	public void showToast(String text) {
		Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void scheduleAutoClose() {
		// Each schedule stores a new runnable, and cancelAutoClose removes whichever one is
		// stored, so schedule and cancel must stay paired.
		fragment.closeRunnable = new AutoCloseRunnable(this);
		fragment.handler.postDelayed(fragment.closeRunnable, TriceLocalNotificationFragment.CLOSE_DELAY_MS);
	}

	@Override
	public void setTitle(String title) {
		fragment.nameView.setText(title);
	}
	
	@Override
	public void showImage(String imageUrl) {
		if(!TextUtils.isEmpty(imageUrl)) {
			Glide.with(fragment.getActivity()).load(imageUrl).into(fragment.imageView);
		} else {
			// With no image URL the image view is hidden instead of leaving an empty slot.
			fragment.imageView.setVisibility(View.GONE);
		}
	}
}
