package nz.co.rallavo.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;

/**
 * Background task that downloads or reuses each floor plan image and publishes one
 * NativeFloorOptions per floor, delivered to the provider's delegate on the UI thread.
 */
class FloorImageTask extends AsyncTask<Void, NativeFloorOptions, Void> {

    final TriceFloorDataProvider mProvider;

    // We want to do a maximum number of passes through the floor data
    // to limit the number of network requests
    private Set<String> mFailedFloors;
    private final Queue<RallaVoFloor> mFloorQueue;

    private final String mSavedImagePath =
            RallaVoInjectorHolder.getInstance().getApplicationContext()
            .getCacheDir().getAbsolutePath();

    public FloorImageTask(TriceFloorDataProvider provider, List<RallaVoFloor> floorList) {
        mProvider = provider;
        mFloorQueue = new ConcurrentLinkedQueue<>(floorList);
        mFailedFloors = new HashSet<>();
    }

    public void cancel() {
        // An empty queue stops the loop after the floor currently in progress; a running download
        // is not interrupted.
        mFloorQueue.clear();
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (!mFloorQueue.isEmpty()) {
            RallaVoFloor floor = mFloorQueue.poll();
            if (floor == null) {
                break;
            }
            boolean downloadSuccess = false;
            // One cache file per floor uid in the app cache directory, so later loads of the same
            // floor reuse the image.
            String path = mSavedImagePath + File.separator + TriceFloorDataProvider.FILE_PREFIX + floor.getUid();

            // Try to load image from cache
            if (mProvider.isFileCached(path) || downloadBitmapToCache(floor.getFloorPlan(), path)) {
                downloadSuccess = true;
            }

            if (downloadSuccess) {
                // Populate the floor options
                NativeFloorOptions floorOptions = new NativeFloorOptions();
                floorOptions.width = floor.getWidth();
                floorOptions.height = floor.getHeight();
                floorOptions.id = floor.getLevel();
                floorOptions.texturePath = path;
                publishProgress(floorOptions);
            }
            else {
                // This is a failed floor.
                if (mFailedFloors.contains(floor.getUid())) {
                    // This floor has failed before and so we won't load the data again.
                    ++mProvider.mNumFailedFloors;
                }
                else {
                    // Remember the failure and retry this floor once more later.
                    mFailedFloors.add(floor.getUid());
                    // Re-queued at the tail, so the retry comes after all other floors; each floor
                    // gets at most two attempts.
                    mFloorQueue.offer(floor);
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(NativeFloorOptions... values) {
        super.onProgressUpdate(values);
        TriceFloorDataProvider.ProviderDelegate delegate = mProvider.mWeakDelegate.get();
        if (delegate != null && values.length > 0) {
            delegate.floorDataLoaded(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // One failure is reported after all floors, and only if some floor failed both attempts.
        if (mProvider.mNumFailedFloors > 0) {
            TriceFloorDataProvider.ProviderDelegate delegate = mProvider.mWeakDelegate.get();
            if (delegate != null) {
                delegate.floorDataLoadFailed();
            }
        }
    }

    /**
     * Download an image from a URL and store it in the cache directory.
     * @param url The address of the image.
     * @param filePath The path to save the file to.
     * @return True if the image was downloaded to the cache successfully, false otherwise.
     */
    private boolean downloadBitmapToCache(String url, String filePath) {
        boolean downloadSuccess = false;

        try {
            URL newUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)newUrl.openConnection();
            try {
                int statusCode = connection.getResponseCode();

                // Only 200 counts as success; any other status returns false without reading the body.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream input = connection.getInputStream();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        if (bitmap != null) {
                            FileOutputStream out = new FileOutputStream(filePath);
                            try {
                                // Re-encoded as lossless PNG, so the quality value of 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } finally {
                                out.close();
                            }
                            downloadSuccess = true;
                        }
                    } finally {
                        input.close();
                    }
                }
            } finally {
                connection.disconnect();
            }
        }
        catch (IOException e) {
            // Network or file errors return false, so the floor is retried or counted as failed.
            downloadSuccess = false;
        }

        return downloadSuccess;
    }

}
