/*
 * Stand-in for Google Play services (a sign-in service, not served): loads an image from its Uri and hands the
 * drawable, or null when it cannot be read, to the listener.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageManager {
	public interface OnImageLoadedListener {
		void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
	}

	private final Context mContext;

	private ImageManager(Context context) {
		mContext = context;
	}

	public static ImageManager create(Context context) {
		return new ImageManager(context);
	}

	public void loadImage(OnImageLoadedListener listener, Uri uri) {
		Drawable drawable = null;
		try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
			drawable = Drawable.createFromStream(in, uri.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		listener.onImageLoaded(uri, drawable, drawable != null);
	}
}
