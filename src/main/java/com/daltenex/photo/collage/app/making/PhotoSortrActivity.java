/*
 * Runs the collage editing screen: a PhotoSortrView canvas, a hidden strip of background
 * thumbnails, and buttons to change the background, add items, save and share. Items come in
 * through one of four activities picked from an Add dialog, and onActivityResult passes each
 * accepted result to the canvas and marks a collage as made. Save and share draw the canvas into a
 * bitmap, write it as a JPEG, and keep its name in savedFileName, which the share intent then
 * reads. Static fields hold the gallery state, file lists and chosen background across activity
 * instances in the same process, so onCreate can rebuild an adapter that an earlier instance
 * built.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdView;
import com.spitwebsolution.lazyadapter.ClipArtImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the roles of click, item-click and item-selected listener itself, so the four buttons and
 * the background gallery all report to this instance.
 */
public class PhotoSortrActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {

	/**
	 * Static, but replaced on every onCreate with the canvas in the newly inflated layout.
	 */
	private static PhotoSortrView photoSorter;
	private RelativeLayout collageLayout;
	private static ProgressDialog pd;
	/**
	 * Mirrors whether the background gallery is visible; the background button and the back key
	 * both toggle it.
	 */
	private static boolean isGalleryOpen;
	/**
	 * Set on any accepted result from an add activity and never cleared here; it gates save, share
	 * and the exit confirmation on back.
	 */
	private static boolean isCollageMade = false;
	/**
	 * Refreshed from the canvas on each Add click and returned by getCollageLength, so it is 0
	 * until the first Add click.
	 */
	private static int collageLength = 0;

	/**
	 * Request codes for the android-activities which are launched and return
	 * results
	 */
	private static final int REQ_SELECTED_IMAGES = 2;
	/**
	 * Matched against the request code in onActivityResult to pick what the canvas does with the
	 * result.
	 */
	private static final int REQ_TEXT_BITMAP = 1;
	private static final int REQ_CAMERA_IMAGES = 3;
	private static final int REQ_FRAME_IMAGE = 4;
	private static final int REQ_CLIP_ART = 5;

	private static final int SAVE_BUTTON = 1;
	private static final int ADD_BUTTON = 2;
	private static final int CONFIG_BUTTON = 3;
	private static final int SHARE_BUTTON = 4;

	/**
	 * What values the handler reacts to: HANDLE_SELECTED_IMAGE dismisses the loading dialog,
	 * HANDLE_BACKGROUND only logs.
	 */
	private static final int HANDLE_BACKGROUND = 1;
	private static final int HANDLE_SELECTED_IMAGE = 2;

	/**
	 * Becomes true once a background adapter has been built, by the background button or by
	 * createGallery; onCreate and onPause only touch lazyAdapter when it is set.
	 */
	private static boolean isGalleryOpenFirstTime;
	private LazyAdapter lazyAdapter;
	/**
	 * Parallel to BG_FILENAME: entry i is the thumbnail path of file i, and gallery position i is
	 * used to index BG_FILENAME to open the full-size copy.
	 */
	private static String[] bgfilePaths;
	private static String[] BG_FILENAME;
	private static String[] CLIP_FILENAME;
	private static String savedFileName;
	public static Gallery galleryView;
	CollageMakingApplication application;
	/**
	 * Last clicked gallery position, restored with setSelection when the activity is recreated.
	 */
	public static int backgroundPosition;
	private static Bitmap[] IMAGES_BITMAP;
	/**
	 * Per instance, so after each onCreate only the first selection callback sets the background;
	 * later selections from scrolling do not, while clicks always do.
	 */
	private boolean bgpFirst = true;
	AdView adView;
	/**
	 * Display width in pixels, used to fix orientation and to choose which background set to
	 * download.
	 */
	private static int pixel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// these for taking title from values>strings
		setTitle(R.string.instructions);
		// Comes after requestWindowFeature, which Android only accepts before content is set.
		setContentView(R.layout.photo_sortr_view);
		application = (CollageMakingApplication) getApplication();

		adView = (AdView) findViewById(R.id.adView);
		adView.bringToFront();

		// Check for the screen size
		pixel = getWindowManager().getDefaultDisplay().getWidth();
		// Compares the width read before any orientation change; e.g. 800 px gives landscape and
		// 480 px gives portrait.
		if (pixel >= 600) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// dp and ds are only logged; ds truncates the density, so 1.5 becomes 1.
		int dp = (int) (pixel * getResources().getDisplayMetrics().density);
		int ds = (int) getResources().getDisplayMetrics().density;
		Log.e("@$@$@$@$@$@$", "dp: " + dp + " pixel: " + pixel + " ds: " + ds);
		photoSorter = (PhotoSortrView) findViewById(R.id.photo_sortr_view);

		// CLIPART(SDCARD)
		photoSorter.strRoot = application.strRoot;

		// Copy Background images
		CopyAssetsToSdcard cats = new CopyAssetsToSdcard(this);
		// Runs before the listing below, which reads the thumbs folder under the same root.
		cats.CopyAssets("bg", application.strRoot);

		galleryView = (Gallery) findViewById(R.id.collage_bg_gallery);
		// Rebuilds the adapter only when an earlier instance in this process already built one;
		// otherwise the background button builds it on demand.
		if (isGalleryOpenFirstTime) {
			File sdcards = new File(application.strRoot
					+ "/PhotoCollage/Background/thumbs");
			BG_FILENAME = sdcards.list();

			// To reverse the list:
			int j = 0;
			int i;
			String[] TEMP = new String[BG_FILENAME.length];
			// Copies the names back to front into TEMP, e.g. [a, b, c] becomes [c, b, a];
			// BG_FILENAME itself is reversed so that it stays index-aligned with bgfilePaths.
			for (i = BG_FILENAME.length - 1; i >= 0; i--) {
				TEMP[j] = BG_FILENAME[i];
				j++;
			}
			BG_FILENAME = TEMP;

			bgfilePaths = new String[BG_FILENAME.length];
			for (i = 0; i < BG_FILENAME.length; i++) {
				bgfilePaths[i] = application.strRoot
						+ "/PhotoCollage/Background/thumbs/" + BG_FILENAME[i];
			}
			lazyAdapter = new LazyAdapter(this, this, bgfilePaths);
			galleryView.setAdapter(lazyAdapter);
		}
		// The gallery always starts hidden, so the open flag is reset to match.
		galleryView.setVisibility(View.INVISIBLE);
		isGalleryOpen = false;
		// With bgpFirst still true, the first selection callback loads the full-size image at this
		// position as the canvas background.
		galleryView.setSelection(backgroundPosition);
		galleryView.setOnItemClickListener(this);
		galleryView.setOnItemSelectedListener(this);

		Button configButton = (Button) findViewById(R.id.collage_bg);
		configButton.setOnClickListener(this);
		Button saveButton = (Button) findViewById(R.id.collage_save);
		saveButton.setOnClickListener(this);
		Button shareButton = (Button) findViewById(R.id.collage_share);
		shareButton.setOnClickListener(this);
		Button addButton = (Button) findViewById(R.id.collage_add);
		addButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Estimates free memory as max minus used Java heap minus native allocations; e.g. max 64
		// MB, total 20 MB, free 5 MB and native 10 MB give 64 - (15 + 10) = 39 MB. It is only
		// logged.
		double max = Runtime.getRuntime().maxMemory();
		double heapSize = Runtime.getRuntime().totalMemory();
		double heapRemaining = Runtime.getRuntime().freeMemory();
		double nativeUsage = Debug.getNativeHeapAllocatedSize();

		double remaining = max - (heapSize - heapRemaining + nativeUsage);

		Log.e("Max Memory: ", "max: " + max);
		Log.e("Total Memory", "heapSize: " + heapSize);
		Log.e("freeMemory: ", "heapRemaining: " + heapRemaining);
		Log.e("NativeHeapAllocatedSize: ", "nativeUsage: " + nativeUsage);
		Log.e("remaining: ", "" + remaining);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// lazyAdapter exists only when the flag is set; clearing the loader cache and notifying
		// the gallery makes thumbnails load again when shown.
		if (isGalleryOpenFirstTime) {
			lazyAdapter.imageLoader.clearCache();
			lazyAdapter.notifyDataSetChanged();
			System.gc();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// The trackball or d-pad centre press is passed to the canvas and consumed.
			photoSorter.trackballClicked();
			result = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open gallery is closed without calling super, so this back press does not leave
			// the activity.
			if (isGalleryOpen) {
				galleryView.setVisibility(View.INVISIBLE);
				isGalleryOpen = false;

			} else if (isCollageMade) {
				// With a collage made, back leaves only when Yes is chosen; No cancels the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure you want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();

				// Returns false without calling super, so the activity stays until the dialog
				// answer.
				return result;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Draws the view at its current size into an ARGB_8888 bitmap, 4 bytes per pixel, so 720 x
	 * 1280 takes about 3.7 MB, then saves it and returns it.
	 */
	public Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(0, 0, v.getWidth(), v.getHeight());
		v.draw(c);
		saveBitmap(b, "/CollageMade/", "Collage_");
		return b;
	}

	private void saveBitmap(Bitmap bitmap, String dir, String fileName) {
		try {
			File sdcard = Environment.getExternalStorageDirectory();
			File pictureDir = new File(sdcard, dir);
			pictureDir.mkdirs();
			// The name is stored before writing, e.g. Collage_ plus the current milliseconds plus
			// .jpg, so callers read it from savedFileName after the call.
			savedFileName = fileName + System.currentTimeMillis() + ".jpg";
			File f = new File(pictureDir, savedFileName);
			FileOutputStream fos = new FileOutputStream(f);
			// Quality 100 is the highest JPEG quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			// Nothing was saved: say so here; the buttons check for the missing name.
			savedFileName = null;
			Toast.makeText(this, "Collage could not be saved, please try again!",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Builds an ACTION_SEND intent with a file URI of the last saved collage; it reads
	 * savedFileName, so it must follow a successful save.
	 */
	private Intent createShareIntent() {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Asks that the target activity be cleared from this task when the task is reset.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.setType("image/*");

		// add saved collage uri for intent
		File screenCapture = new File(application.strRoot
				+ "/CollageMade/" + savedFileName);
		Uri uri = Uri.fromFile(screenCapture);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		return shareIntent;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collage_bg:
			if (!isGalleryOpen) {
				// First open: build the adapter from the thumbs folder, or offer a download when
				// the folder is missing or holds exactly one entry.
				if (!isGalleryOpenFirstTime) {
					File sdcards = new File(application.strRoot
							+ "/PhotoCollage/Background/thumbs");
					if (sdcards.exists()) { // Only if Background folder exists in
											// sdcard
						BG_FILENAME = sdcards.list();
						// Exactly one entry leads to the download prompt; any other count, zero
						// included, builds the gallery.
						if (BG_FILENAME.length != 1) {
							Log.e("images length", "" + BG_FILENAME.length);
							// Allocated before reversing; the length is the same either way.
							bgfilePaths = new String[BG_FILENAME.length];
							
							// To reverse the list:
							int j = 0;
							int i;
							String[] TEMP = new String[BG_FILENAME.length];
							for (i = BG_FILENAME.length - 1; i >= 0; i--) {
								TEMP[j] = BG_FILENAME[i];
								j++;
							}
							BG_FILENAME = TEMP;
							
							for (i = 0; i < BG_FILENAME.length; i++) {
								bgfilePaths[i] = application.strRoot
										+ "/PhotoCollage/Background/thumbs/"
										+ BG_FILENAME[i];
							}
							// Setting isGalleryOpenFirstTime here lets later clicks, onPause and a
							// recreated activity reuse or rebuild this adapter.
							lazyAdapter = new LazyAdapter(this, this,
									bgfilePaths);
							galleryView.setAdapter(lazyAdapter);
							isGalleryOpenFirstTime = true;
							galleryView.setVisibility(View.VISIBLE);
							isGalleryOpen = true;
						} else { // Ask to download
							AlertDialog.Builder builder = new AlertDialog.Builder(
									this);
							builder.setTitle("Download:");
							builder.setMessage(
									"Collage has to download a set of backgrounds"
											+ " from an internet server."
											+ " \n \nA netwrok connection is recommended for this, "
											+ "as the files are around 20 megabytes in size."
											+ " \n \nWould you like to proceed now?")
									.setCancelable(false)
									.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Picks the set code from the screen width: 1025 to
													// 1280 px gives 5, 481 to 1024 gives 4, 321 to 480
													// gives 3, and anything else gives 0; e.g. 800 px
													// gives 4.
													if (pixel > 1024
															&& pixel <= 1280) {
														Log.e("tablet:...",
																"pixel: "
																		+ pixel);
														new Download(
																PhotoSortrActivity.this,
																5,
																application.strRoot);
													} else if (pixel > 480
															&& pixel <= 1024) { // For
																				// Medium
																				// Screen
																				// size
														new Download(
																PhotoSortrActivity.this,
																4,
																application.strRoot);
													} else if (pixel > 320
															&& pixel <= 480) { // For
																				// Small
																				// Screen
																				// size
														new Download(
																PhotoSortrActivity.this,
																3,
																application.strRoot);
													} else {
														new Download(
																PhotoSortrActivity.this,
																0,
																application.strRoot);
													}
												}
											})
									.setNegativeButton(
											"Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
					} else { // Ask to download
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this);
						builder.setTitle("Download:");
						builder.setMessage(
								"Collage has to download a set of backgrounds"
										+ " from an internet server."
										+ " \n \nA netwrok connection is recommended for this, "
										+ "as the files are around 20 megabytes in size."
										+ " \n \nWould you like to proceed now?")
								.setCancelable(false)
								.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// Same width ranges and set codes as the prompt for
												// a folder with one entry.
												if (pixel > 1024
														&& pixel <= 1280) { // For Big Screen size
													new Download(
															PhotoSortrActivity.this,
															5,
															application.strRoot);
												} else if (pixel > 480
														&& pixel <= 1024) { // For Medium Screen size
													new Download(
															PhotoSortrActivity.this,
															4,
															application.strRoot);
												} else if (pixel > 320
														&& pixel <= 480) { // For Small Screen size
													new Download(
															PhotoSortrActivity.this,
															3,
															application.strRoot);
												} else {
													new Download(
															PhotoSortrActivity.this,
															0,
															application.strRoot);
												}
											}
										})
								.setNegativeButton(
										"Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});
						AlertDialog alert = builder.create();
						alert.show();
					}
				} else { // Already initialized
					// The adapter already exists, so the gallery is only shown.
					galleryView.setVisibility(View.VISIBLE);
					isGalleryOpen = true;
				}
			} else { // Second Time Clicked
				// A click while the gallery is open hides it.
				galleryView.setVisibility(View.INVISIBLE);
				isGalleryOpen = false;
			}
			break;
		case R.id.collage_save:
			// loadBitmapFromView sets savedFileName to null when writing fails, so the success
			// toast only shows after a real save.
			if (isCollageMade) {
				loadBitmapFromView(photoSorter);
				if (savedFileName != null)
					Toast.makeText(this,
							"Collage Saved at sdcard/CollageMade/" + savedFileName,
							Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "Please Create Collage and try again!",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.collage_share:
			// Each share writes a new file first, then offers it through the chooser only if the
			// save succeeded.
			if (isCollageMade) {
				loadBitmapFromView(photoSorter);
				if (savedFileName != null)
					startActivity(Intent.createChooser(createShareIntent(),
							"Share via"));
			} else {
				Toast.makeText(this, "Please Create Collage and try again!",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.collage_add:
			// Caps the canvas at 10 items; with 10 or more, only a toast is shown and no dialog
			// opens.
			collageLength = photoSorter.getImagesLength();
			 if(collageLength >= 10){
			 Toast.makeText(getApplicationContext(), "Maximum 10 images allowed", Toast.LENGTH_SHORT).show();
			 }else{

				// The array order fixes the which values 0 to 3 handled in the switch below.
				String[] addValues = { "ClipArts", "Text", "Camera", "Images" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Add:");
				builder.setNegativeButton("Cancel", null);
				builder.setItems(addValues,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0: // clip arts

									File sdcards = new File(
											application.strRoot
													+ "/PhotoCollage/ClipArts");
									if (sdcards.exists()) {
										CLIP_FILENAME = sdcards.list();
										// Unlike backgrounds, any nonempty ClipArts folder counts
										// as downloaded.
										if (CLIP_FILENAME.length != 0) {
											Intent clipIntent = new Intent(
													PhotoSortrActivity.this,
													ClipArtActivity.class);
											startActivityForResult(clipIntent,
													REQ_CLIP_ART);
										} else { // Ask to download
											AlertDialog.Builder builder = new AlertDialog.Builder(
													PhotoSortrActivity.this);
											builder.setTitle("Download:");
											builder.setMessage(
													"Collage has to download a set of cliparts"
															+ " from an internet server."
															+ " \n \nA netwrok connection is recommended for this, "
															+ "as the files are around 20 megabytes in size."
															+ " \n \nWould you like to proceed now?")
													.setCancelable(false)
													.setPositiveButton(
															"Ok",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	// Clip arts always use set code 1, whatever the
																	// screen width.
																	new Download(
																			PhotoSortrActivity.this,
																			1,
																			application.strRoot);
																}
															})
													.setNegativeButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	dialog.cancel();
																}
															});
											AlertDialog alert = builder
													.create();
											alert.show();
										}
									} else { // Ask to download
										AlertDialog.Builder builder = new AlertDialog.Builder(
												PhotoSortrActivity.this);
										builder.setTitle("Download:");
										builder.setMessage(
												"Collage has to download a set of cliparts"
														+ " from an internet server."
														+ " \n \nA netwrok connection is recommended for this, "
														+ "as the files are around 20 megabytes in size."
														+ " \n \nWould you like to proceed now?")
												.setCancelable(false)
												.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																new Download(
																		PhotoSortrActivity.this,
																		1,
																		application.strRoot);
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																dialog.cancel();
															}
														});
										AlertDialog alert = builder.create();
										alert.show();
									}
									break;
								case 1: // Text-bitmap
									Intent intent = new Intent(
											PhotoSortrActivity.this,
											TextToBitmapActivity.class);
									startActivityForResult(intent,
											REQ_TEXT_BITMAP);
									break;
								case 2: // Camera
									Intent cameraIntent = new Intent(
											PhotoSortrActivity.this,
											CameraAct.class);
									startActivityForResult(cameraIntent,
											REQ_CAMERA_IMAGES);
									break;
								case 3: // Image Types
									Intent galleryIntent = new Intent(
											PhotoSortrActivity.this,
											CustomGalleryActivity.class);
									startActivityForResult(galleryIntent,
											REQ_SELECTED_IMAGES);
								}
							}
						});
				builder.show();
			 }
			break;
		}
	}

	// For Open the Gallery
	public void createGallery(Context context) {
		// Builds the adapter without reversing the names, so positions follow the order list()
		// returns; BG_FILENAME and bgfilePaths stay aligned, and the flag is set so later code
		// reuses the adapter.
		File sd = new File(application.strRoot
				+ "/PhotoCollage/Background/thumbs");
		if (sd.exists()) {
			BG_FILENAME = sd.list();
			bgfilePaths = new String[BG_FILENAME.length];
			for (int i = 0; i < BG_FILENAME.length; i++) {
				bgfilePaths[i] = application.strRoot
						+ "/PhotoCollage/Background/thumbs/" + BG_FILENAME[i];
			}
			// The given context is passed to the adapter, which uses it to create thumbnail views
			// and read styled attributes.
			lazyAdapter = new LazyAdapter(context, this, bgfilePaths);
			galleryView.setAdapter(lazyAdapter);
			isGalleryOpenFirstTime = true;
		}
	}

	/**
	 * Deletes only the direct children of the Orignal folder under external storage, and does
	 * nothing when that path is not a directory.
	 */
	private void deleteFrames() {
		File sdcard = Environment.getExternalStorageDirectory();
		File pictureDir = new File(sdcard, "/PhotoCollage/EditImages/Orignal");
		if (pictureDir.isDirectory()) {
			String[] child = pictureDir.list();
			for (String str : child) {
				new File(pictureDir, str).delete();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so isCollageMade changes only on RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQ_TEXT_BITMAP:
				isCollageMade = true;
				photoSorter.addImage(this);
				break;
			case REQ_SELECTED_IMAGES:
				isCollageMade = true;

				pd = ProgressDialog
						.show(this, "", "Loading...",
								false);
				// Waits 2000 ms before loading the selected images; the 1000 ms ticks do nothing.
				// onFinish then sends HANDLE_SELECTED_IMAGE, so the handler dismisses the progress
				// dialog.
				CountDownTimer cdt = new CountDownTimer(2000, 1000) {

					@Override
					public void onTick(long l) {

					}

					@Override
					public void onFinish() {
						// Reads the chosen image paths as a string list stored under the
						// selected_images key.
						photoSorter.selectedImages(PhotoSortrActivity.this,
								data.getStringArrayListExtra("selected_images"));
						handler.sendEmptyMessage(HANDLE_SELECTED_IMAGE);
					}
				};
				cdt.start();

				break;
			case REQ_FRAME_IMAGE:
				isCollageMade = true;
				// The canvas reads the item itself, so no intent data is passed.
				photoSorter.addFrameImage(this);
				break;
			case REQ_CAMERA_IMAGES:
				isCollageMade = true;
				photoSorter.getBitmaps(this);
				break;
			case REQ_CLIP_ART:
				isCollageMade = true;
				// Position defaults to 0 when the clip art activity sets no position.
				photoSorter.addClipArt(this,
						data.getIntExtra("position", 0));
				break;
			}
		}

	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// BG_FILENAME[position] names both the thumbnail and the full-size file, so the same name
		// is opened under the hd folder.
		if (bgpFirst) {
			InputStream is = null;
			try {
				is = new FileInputStream(new File(application.strRoot
						+ "/PhotoCollage/Background/hd/" + BG_FILENAME[position]));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// BitmapDrawable decodes the stream in its constructor, which is why the stream can be
			// closed right after.
			Drawable d = new BitmapDrawable(is);
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			photoSorter.setBackgroundDrawable(d);
			bgpFirst = false;
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Kept in a static field so a recreated activity reselects this background.
		backgroundPosition = position;
		InputStream is = null;
		try {
			is = new FileInputStream(new File(application.strRoot
					+ "/PhotoCollage/Background/hd/" + BG_FILENAME[position]));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Same decode-then-close order as in onItemSelected, but it runs on every click.
		Drawable d = new BitmapDrawable(is);
		try {
			if (is != null)
				is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		photoSorter.setBackgroundDrawable(d);
	}

	/**
	 * Backs the background gallery with thumbnail paths; each item is its position, and the images
	 * are drawn by a ClipArtImageLoader, which onPause clears.
	 */
	public class LazyAdapter extends BaseAdapter {
		private Context mContext;
		private Activity activity;
		private String[] data;
		public ClipArtImageLoader imageLoader;
		private int mGalleryItemBackground;

		public LazyAdapter(Context c, Activity a, String[] d) {
			mContext = c;
			activity = a;
			data = d;
			imageLoader = new ClipArtImageLoader(activity);
			TypedArray attr = mContext
					.obtainStyledAttributes(R.styleable.HelloGallery);
			// Reads the first HelloGallery attribute as a resource id for item frames; 0 means no
			// resource was found.
			mGalleryItemBackground = attr.getResourceId(0, 0);
			attr.recycle();
		}

		public int getCount() {
			return data.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageView;
			// Reuses a recycled view when one is given; new views are fixed at 100 x 100 px and
			// stretched to fit.
			if (convertView == null) {
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
				imageView
						.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setBackgroundResource(mGalleryItemBackground);
			} else {
				imageView = (ImageView) convertView;
			}
			// Hands the path and view to the loader on every bind, reused views included.
			imageLoader.DisplayImage(data[position], imageView);
			return imageView;
		}
	}

	public int getCollageLength() {
		return collageLength;
	}
	
	/**
	 * Created with no looper argument, so it runs messages on the thread that builds the activity;
	 * it receives HANDLE_SELECTED_IMAGE after the delayed image load.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.e("msg", msg.toString() + "Handle: " + HANDLE_BACKGROUND);
			if (msg.what == HANDLE_BACKGROUND) {
				Log.e("Bggggggg", "Background.... called........");
			} else if (msg.what == HANDLE_SELECTED_IMAGE) {
				// pd is the static loading dialog from the last image selection; it is dismissed
				// only while still showing.
				if (pd.isShowing()) {
					pd.dismiss();
				}
			}
		}
	};

}
