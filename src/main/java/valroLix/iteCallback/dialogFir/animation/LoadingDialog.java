/*
 * Shows a full-screen, non-interactive overlay in a PopupWindow over an Activity. The overlay
 * holds a centred image that either spins a single asset bitmap or plays a looping frame animation
 * built from an asset folder. show() builds the view tree, the popup and the frame animation on
 * first use and reuses them afterwards, then posts a PopupShowTask to the content view so the
 * popup appears on a later UI pass. The shared showing flag lets a dismiss() that runs before that
 * task cancel the pending show. loadingType, compared with decoded strings, picks the image size,
 * whether an asset bitmap backs a fixed-size panel, and spinning versus frames.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.InputStream;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

public class LoadingDialog{

	private Activity activity;

	private RelativeLayout backgroundLayout;
	private ImageView imageView;

	private RelativeLayout rootLayout;

	private AnimationDrawable frameAnimation;

	private AlphaAnimation fadeInAnimation;

	private AlphaAnimation fadeOutAnimation;

	private String assetPath;

	private String loadingType;

	private Animation.AnimationListener animationListener;

	/**
	 * Created once in show() and reused; package-private so PopupShowTask can display it.
	 */
	PopupWindow popupWindow;

	/**
	 * Read by PopupShowTask. dismiss() clears it before doing anything else, so a show task that
	 * is still queued does nothing; each show() sets it again.
	 */
	boolean showing = true;

	/**
	 * Nothing is built here; views are created on the first show(). assetPath names a single image
	 * for the spinning type and a folder of frames otherwise.
	 */
	public LoadingDialog(Activity activity , String assetPath , String loadingType) {
		this.assetPath = assetPath;
		this.activity = activity;
		this.loadingType = loadingType;
	}

	/**
	 * Creates the fade animations only once but reapplies their settings on every call. Fill-after
	 * keeps the final alpha after the 20 ms run, and the fade-out carries a DismissListener for
	 * this dialog.
	 */
	private void initAnimations() {
		if (fadeInAnimation == null) {
			fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		}
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(20); // Make animation instant
		fadeInAnimation.setInterpolator(new LinearInterpolator());

		if (fadeOutAnimation == null) {
			fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		}
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setDuration(20); // Make animation instant
		fadeOutAnimation.setInterpolator(new LinearInterpolator());
		if (animationListener == null)
			animationListener = new DismissListener(this);
		fadeOutAnimation.setAnimationListener(animationListener);
	}

	/**
	 * Clears showing first, so even when the popup is not visible yet, a queued PopupShowTask will
	 * skip showing it. The popup is dismissed only while it is showing and the activity is still
	 * alive. Animations are cleared before dismissal, and any exception from dismissal is logged
	 * instead of thrown.
	 */
	public void dismiss() {
		showing = false;
		String tag = Decoder
				.decodeWithTrailingSeed(new byte[] {},
						new byte[] {}, (byte) 69);
		String message = Decoder
				.decodeWithTrailingSeed(new byte[] {},
						new byte[] {}, (byte) 69);
		Logger.debug(tag, message);
		if (popupWindow != null && popupWindow.isShowing()) {
			String showingTag = Decoder
					.decodeWithTrailingSeed(new byte[] {},
							new byte[] {}, (byte) 69);
			String showingMessage = Decoder
					.decodeWithTrailingSeed(new byte[] {},
							new byte[] {}, (byte) 69);
			Logger.debug(showingTag, showingMessage);
			if (activity == null || activity.isFinishing()) {
				return;
			}
			String dismissTag = Decoder
					.decodeWithTrailingSeed(new byte[]{},
							new byte[]{}, (byte) 69);
			String dismissMessage = Decoder
					.decodeWithTrailingSeed(new byte[]{},
							new byte[]{}, (byte) 69);
			Logger.debug(dismissTag,
					dismissMessage);
			try {
				clearAnimations();
				popupWindow.dismiss();
			} catch (Exception e) {
				Logger.debug(
						Decoder.decodeWithTrailingSeed(
								new byte[] {},
								new byte[] {}, (byte) 69),
						Decoder.decodeWithTrailingSeed(
								new byte[] {},
								new byte[] {}, (byte) 69)
								+ e.getMessage());
			}
		}
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void clearAnimations() {
		if (backgroundLayout != null)
			backgroundLayout.clearAnimation();
		if (imageView != null)
			imageView.clearAnimation();
	}

	/**
	 * Can be called again: views, popup and frame animation built on an earlier call are reused,
	 * and only layout params, the fade-in and the chosen image animation are reapplied. Returns
	 * early, after setting showing, if the activity is gone or finishing.
	 */
	public void show() {
		showing = true;
		initAnimations();

		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		if (rootLayout == null) {
			rootLayout = new RelativeLayout(activity);
		}
		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		rootLayout.setLayoutParams(rootLayoutParams);
		
		if (imageView == null) {
			String tag = Decoder
					.decodeWithTrailingSeed(new byte[] {}, new byte[] {},
							(byte) 69);
			String message = Decoder
					.decodeWithLeadingSeed((byte) 69,
							new byte[] {},
							new byte[] {});
			Logger.debug(tag,
					message);
			imageView = new ImageView(activity);
		}
		// Density converts dp to pixels, and adding 0.5 before the int cast rounds to the nearest
		// pixel. At density 2.0 the image is 160 px for the small type and 320 px otherwise.
		final float scale = activity.getResources().getDisplayMetrics().density;

		String smallType = Decoder
				.decodeWithSeed(new byte[] {},
						(byte) 69, new byte[] {});
		int imageViewSize;
		if (smallType.equals(loadingType)) {
			imageViewSize = (int) (80 * scale + 0.5f);
		} else {
			imageViewSize = (int) (160 * scale + 0.5f);
		}

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				imageViewSize, imageViewSize);

		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		imageView.setLayoutParams(layoutParams);
		
		String backgroundType = Decoder.decodeWithSeed(new byte[]{}, (byte) 69, new byte[]{});
		
		
		// This type puts the image inside a 180 dp panel whose background is an asset bitmap; at
		// density 2.0 the panel is 360 px square. The panel and image are attached to rootLayout
		// only after the bitmap has been decoded.
		if (backgroundType.equals(loadingType)) {
			if (backgroundLayout == null) {
				try {
					backgroundLayout = new RelativeLayout(activity);
					int backgroundSize = (int) (180 * scale + 0.5f);

					RelativeLayout.LayoutParams backgroundLayoutParams = new RelativeLayout.LayoutParams(
							backgroundSize, backgroundSize);
					backgroundLayout.setLayoutParams(backgroundLayoutParams);
					
					InputStream backgroundStream = activity
							.getAssets()
							.open(Decoder.decodeWithLeadingSeed(
											(byte) 69,
											new byte[] {}, new byte[] {}));
					
					if(backgroundStream == null) {
						
						String tag = Decoder
								.decodeWithLeadingSeed((byte) 69,
										new byte[] {},
										new byte[] {});
						String message = Decoder
								.decodeWithLeadingSeed((byte) 69,
										new byte[] {},
										new byte[] {});
						Logger.debug(tag,
								message);
					} else {
						Bitmap backgroundBitmap = BitmapFactory.decodeStream(backgroundStream);
						BitmapDrawable drawable = new BitmapDrawable(
								backgroundBitmap);
						backgroundLayout.setBackground(drawable);

						// The rule is added after setLayoutParams, but it still takes effect
						// because the panel holds this same params object.
						backgroundLayoutParams
								.addRule(RelativeLayout.CENTER_IN_PARENT);

						rootLayout.addView(backgroundLayout);

						backgroundLayout.addView(imageView);
					}

				} catch (Exception e) {
					Logger.debug(
							Decoder.decodeWithTrailingSeed(
									new byte[] {},
									new byte[] {}, (byte) 69),
							e.getMessage());
				}
			}
		} else {
			// Other types use a plain panel that fills the root, with the image centred in it.
			if (backgroundLayout == null) {
				backgroundLayout = new RelativeLayout(activity);
				backgroundLayout.setLayoutParams(rootLayoutParams);
				rootLayout.addView(backgroundLayout);
				backgroundLayout.addView(imageView);
			}
		}
		
		if (popupWindow == null) {
			popupWindow = new PopupWindow(rootLayout,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}
		// Showing is posted to the content view rather than done here, so it runs on the UI thread
		// after the current pass. If the content view is absent, the popup is never shown.
		final View rootview = activity.getWindow().findViewById(
				android.R.id.content);

		if (rootview != null) {
			rootview.post(new PopupShowTask(this, rootview));
		}
		// The popup takes no focus or touches, so input passes through to the activity window
		// beneath it.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(false);
		
		backgroundLayout.startAnimation(fadeInAnimation);
		
		String rotateType = Decoder.decodeWithSeed(new byte[]{}, (byte) 69, new byte[]{});
		
		if (rotateType.equals(loadingType)) {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetPath));
				imageView.setImageBitmap(bitmap);

				// One turn every 900 ms around the image centre, repeating without end, with a
				// linear interpolator so the spin speed stays even.
				Animation rotation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotation.setDuration(900);

				rotation.setFillAfter(true);
				rotation.setRepeatCount(Animation.INFINITE);
				rotation.setRepeatMode(-1);
				rotation.setInterpolator(new LinearInterpolator());

				imageView.startAnimation(rotation);
			} catch (Exception e) {
				Logger
						.debug(
								Decoder.decodeWithTrailingSeed(
										new byte[] {}, new byte[] {}, (byte) 69),
								Decoder
										.decodeWithTrailingSeed(
												new byte[] {}, new byte[] {},
												(byte) 69)
										+ e.getMessage());
			}
		} else {
		try {
			// Frames are built only on the first show and reused afterwards, even if assetPath or
			// its contents later differ.
			if (frameAnimation == null) {
				frameAnimation = new AnimationDrawable();
				
				// Here assetPath is treated as a folder. Each entry becomes one 30 ms frame in
				// listing order, so 20 files give a 600 ms loop.
				String[] list = activity.getAssets().list(assetPath);
				
				
				Bitmap frame;
				for(int i =0;i<list.length;i++){
					InputStream in = activity.getAssets().open(assetPath+File.separator+list[i]);
					frame = BitmapFactory.decodeStream(in);
					in.close();
					BitmapDrawable drawable = new BitmapDrawable(frame);
					frameAnimation.addFrame(drawable, 30);
				}
					
				

				frameAnimation.setOneShot(false);

				imageView.setBackgroundDrawable(frameAnimation);
			}
					Logger
					.debug(
							Decoder.decodeWithTrailingSeed(
									new byte[] {},
									new byte[] {}, (byte) 69),
							Decoder.decodeWithSeed(
									new byte[] {}, (byte) 69,
									new byte[] {}));
		
			// Started on every show, including when the drawable was built on an earlier call; any
			// failure while reading assets is logged instead of thrown.
			frameAnimation.start();
		} catch (Exception e) {
			Logger.debug(
					Decoder.decodeWithTrailingSeed(
							new byte[] {},
							new byte[] {}, (byte) 69),
					Decoder
							.decodeWithTrailingSeed(
									new byte[] {},
									new byte[] {}, (byte) 69)
							+ e.getMessage());
		}
		}
		
	}
}
