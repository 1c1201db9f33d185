/*
 * Application startup plus two static helpers that show native UI over Unity's current activity.
 * onCreate starts the shared lifecycle and swaps the thread's context class loader. It then
 * watches activity creation, finishing every activity that is not its task root until the first
 * task-root activity appears. showAlert and showShareSheet find the activity through reflection on
 * UnityPlayer and post the UI work to the main looper. The alert reports each button press back to
 * Unity as a message.
 */
package com.welletec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;

import com.welletec.android.googlegameservicesmanager.R;
import com.welletec.android.trunk.Lifecycle;
import com.soomla.SoomlaApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FatApp extends SoomlaApp
{

	// make sure the bundle has a parent and an internal loader
	public class BundlingClassLoader extends ClassLoader
	{
		/**
		 * Set from the constructor's second argument and not read anywhere in this class.
		 */
		public final ClassLoader mPackageClassLoader;

		BundlingClassLoader(ClassLoader parentLoader, ClassLoader packageClassLoader)
		{
			super(parentLoader);
			mPackageClassLoader = packageClassLoader;
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		Lifecycle.start(this);

		final ClassLoader packageClassLoader = getClassLoader();
		final ClassLoader parentClassLoader = Thread.currentThread().getContextClassLoader();

		// Argument order matters: the first loader becomes the delegation parent and the second is
		// only stored in the field.
		BundlingClassLoader bundlingLoader = new BundlingClassLoader(packageClassLoader, parentClassLoader);
		// Application.onCreate runs on the main thread, so this sets the main thread's context
		// loader.
		Thread.currentThread().setContextClassLoader(bundlingLoader);

		// Finish any activity created outside the task root; stop watching once the task root has been created.
		final Application app = this;
		this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(final Activity activity, Bundle bundle) {
				// After the first task-root activity is created the watcher removes itself, so
				// later activities are left alone.
				if(activity.isTaskRoot()) {
					final Application.ActivityLifecycleCallbacks callbacks = this;
					// Removal is posted to a later main-looper turn rather than done inside the
					// running callback.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							app.unregisterActivityLifecycleCallbacks(callbacks);
						}
					});
				} else {
					Log.i("FatApp", "finishing revived " + activity.getClass().getName());
					// Any activity waiting on this one sees a cancel.
					activity.setResult(Activity.RESULT_CANCELED);
					activity.finish();
				}
			}
			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

			}

			@Override
			public void onActivityStarted(Activity activity) {

			}
		});
	}
	
	/**
	 * Button results reach Unity as "0" or "1" through UnitySendMessage to the FatApp object's
	 * onNativeAlertCallback. Reflection failures are rethrown as RuntimeException on the calling
	 * thread, before anything is posted.
	 */
	static void showAlert(final String title, final String message, final String cancelButton, final String otherButton)
	{
		Handler mainHandler = new Handler(Looper.getMainLooper());
		
		try
		{
            final Class<?> upc = Class.forName("com.unity3d.player.UnityPlayer");
            Field activityField = upc.getField("currentActivity");
            final Activity currentActivity = (Activity)activityField.get(upc);
            final Method messageMethod = upc.getMethod("UnitySendMessage", String.class, String.class, String.class);
            mainHandler.post(new Runnable() {
				private void sendMessage(long arg) {
					try {
                        messageMethod.invoke(null, new Object[] {"FatApp", "onNativeAlertCallback", String.valueOf(arg)});
                    } catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void run() {
					AlertDialog alertDialog = new AlertDialog.Builder(currentActivity).create();
					alertDialog.setTitle(title);
					alertDialog.setMessage(message);
					// With two buttons, cancelButton sends 0 and otherButton sends 1.
					if (otherButton != null)
					{
	                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButton, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendMessage(0);
							}
	                    });
	                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, otherButton, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendMessage(1);
							}
	                    });
					}
					else
					{
	                    // With only one button, it takes the positive slot but keeps
	                    // cancelButton's label and still reports 0.
	                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, cancelButton, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendMessage(0);
							}
	                    });
					}
					// Back and outside touches no longer dismiss the dialog, so onCancel fires
					// only when cancel() is called in code.
					alertDialog.setCancelable(false);
					alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							sendMessage(0);
						}
					});
					alertDialog.show();
				}
			});
        }
        catch (ClassNotFoundException e)
        {
			throw new RuntimeException(e);
		}
        catch (NoSuchFieldException e)
        {
			throw new RuntimeException(e);
		}
        catch (IllegalArgumentException e)
        {
			throw new RuntimeException(e);
		}
        catch (IllegalAccessException e)
        {
			throw new RuntimeException(e);
		}
        catch (NoSuchMethodException e)
        {
			throw new RuntimeException(e);
		}
	}

	/**
	 * All four arguments may be null. The image is decoded and written on the caller's thread, and
	 * the chooser is built and started on the main thread.
	 */
	static void showShareSheet(final String title, final String subject, final String imageData, final String url)
	{
		Handler mainHandler = new Handler(Looper.getMainLooper());
		try {
			final Class<?> upc = Class.forName("com.unity3d.player.UnityPlayer");
			Field activityField = upc.getField("currentActivity");
			final Activity currentActivity = (Activity) activityField.get(upc);

			File tempImageFile = null;
			if (imageData != null) {
				// Decode the base64 image and write it to the cache directory.
				byte[] decodedBytes = Base64.decode(imageData, Base64.DEFAULT);
				File cacheDir = new File(currentActivity.getCacheDir(), "images");
				// A fixed name, so each share overwrites the previous image.
				tempImageFile = new File(cacheDir, "screenshot_image.png");
				cacheDir.mkdirs();
				// try-with-resources closes the stream even if the write throws, and the
				// IOException becomes a RuntimeException below.
				try (FileOutputStream fos = new FileOutputStream(tempImageFile)) {
					fos.write(decodedBytes);
				}
			}

			final File finalImageFile = tempImageFile;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					String mimeType;
					String authority = null;

					if (finalImageFile != null) { // Only get a provider if we are sharing an image.
						// Find the fileProvider authority.
						try {
							PackageInfo pi = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), PackageManager.GET_PROVIDERS);
							// Picks the first declared provider whose class is the support
							// FileProvider. If none matches, authority stays null and the image is
							// left out of the share.
							for (ProviderInfo pri : pi.providers) {
								if (pri.name.equals("android.support.v4.content.FileProvider")) {
									authority = pri.authority;
									break;
								}
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
					// For example, title "Hi" with url "u" gives "Hi u"; a lone title or url is
					// used as is; both null leaves no text.
					String finalText = null;
					if (title != null) {
						if (url == null) {
							finalText = title; // We only have the text.
						} else {
							finalText = title + " " + url; // Use both text and url.
						}
					} else if (url != null) {
						finalText = url; // Only the url.
					}
					int chooserTextStringId;
					// The image takes priority for MIME type and chooser label. With no usable
					// image, text gives text/plain, and with neither the type is the wildcard.
					if (authority != null && finalImageFile != null) { // We have an image from the screenshot.
						mimeType = "image/*";
						chooserTextStringId = R.string.send_image_to;
					} else if (finalText != null) { // Only text/url
						mimeType = "text/plain";
						chooserTextStringId = R.string.send_text_to;
					} else {
						mimeType = "*/*";
						chooserTextStringId = R.string.send_unknown_to;
					}

					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					if (finalText != null) {
						intent.putExtra(Intent.EXTRA_TEXT, finalText);
					}
					if (authority != null && finalImageFile != null) { // We have an image from the screenshot.
						// Turns the cache file into a content URI under the found authority so the
						// receiving app can read it.
						Uri uri = FileProvider.getUriForFile(currentActivity, authority, finalImageFile);
						intent.putExtra(Intent.EXTRA_STREAM, uri);
					}
					if (subject != null) {
						intent.putExtra(Intent.EXTRA_SUBJECT, subject);
					}
					intent.setType(mimeType);

					// The chooser title comes from the string resource picked above.
					currentActivity.startActivity(Intent.createChooser(intent, currentActivity.getText(chooserTextStringId)));
				}
			});
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		}catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
