/*
 * Downloads one hard-coded batch of collage images (backgrounds, clip art or frames) from a remote
 * host into folders under a caller-given root, with a progress bar and a final result alert. The
 * constructor creates the local folders, checks for an active network and passes the URL list
 * chosen by its integer argument to an AsyncTask. The task's onPreExecute builds the bar through
 * onCreateDialog. doInBackground then fetches each URL in order and derives its local path.
 * onProgressUpdate and onPostExecute drive the bar and the alert on the UI thread. The integer and
 * an error flag are shared by all these steps.
 */
package com.daltenex.photo.collage.app.making;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Each instance runs at most one download, started from its own constructor, so creating an
 * instance is the whole public use. The integer passed in fixes both the URL list and how local
 * file names are formed. Three places must agree on its value: the constructor's choice of list,
 * onCreateDialog's progress maximum and doInBackground's naming branches. Adding a new list means
 * adding a branch to all three, or the bar's maximum and the saved paths fall out of step with the
 * URLs being fetched.
 */
public class Download {
	private Button startBtn;
	/**
	 * Created in onCreateDialog, which the task's onPreExecute calls before any work starts, and
	 * then read by onProgressUpdate and onPostExecute. It stays null until the task begins, so
	 * nothing may touch it before execute has been called. All three accesses happen on the UI
	 * thread through AsyncTask callbacks.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Chooses the batch. 0, 3, 4 and 5 are the background lists for the hd320X480, hd480X800,
	 * hd600X1024 and hd800X1280 server folders, 1 is the clip art list and 2 is the frame list.
	 * Any other value starts no download, since the constructor has no branch for it. It is set
	 * once in the constructor and read later from the background thread in doInBackground.
	 */
	private int handlerMessage;
	/**
	 * Used to reach the connectivity service and to build every dialog in this class. It must
	 * therefore be a context that can show windows, such as an Activity. The constructor and the
	 * task callbacks both rely on it.
	 */
	private Context mContext;
	/**
	 * The only id onCreateDialog handles. Any other id leaves mProgressDialog untouched and
	 * returns null.
	 */
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;// 定义进度栏
	/**
	 * Set when a server response has no content length, which stops the whole batch, or when a
	 * file fails. It makes onPostExecute show the network alert instead of the success message. It
	 * is never reset, so it holds for the life of this instance.
	 */
	private boolean isdownloadException = false;
	/**
	 * Root folder for every write. The constructor appends the PhotoCollage subfolders to it, and
	 * doInBackground joins it with a slash and the derived file name. It is used as given, with no
	 * check that it exists or can be written, so a bad root shows up only as per-file failures in
	 * the task's catch block.
	 */
	private String strRoot;
	/**
	 * 102 entries in four runs. frame(1) to frame(29) and black0 to black21 come from the hd
	 * folder at indices 0 to 50, then the same 51 names from the thumbs folder at 51 to 101.
	 * doInBackground saves each one under strRoot at the path that follows the first 56 characters
	 * of its URL. The hd and thumbs copies therefore land in the local Frames/hd and Frames/thumbs
	 * folders. The length, 102, is also the progress maximum for batch 2.
	 */
	private String[] framesURL = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(1).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(2).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(3).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(4).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(5).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(6).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(7).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(8).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(9).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(10).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(11).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(12).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(13).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(14).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(15).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(16).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(17).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(18).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(19).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(20).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(21).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(22).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(23).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(24).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(25).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(26).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(27).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(28).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/frame(29).png",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black0.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black1.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black2.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black3.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black4.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black5.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black6.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black7.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black8.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black9.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black10.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black11.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black12.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black13.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black14.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black15.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black16.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black17.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black18.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black19.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black20.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/hd/black21.png",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(1).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(2).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(3).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(4).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(5).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(6).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(7).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(8).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(9).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(10).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(11).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(12).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(13).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(14).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(15).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(16).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(17).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(18).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(19).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(20).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(21).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(22).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(23).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(24).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(25).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(26).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(27).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(28).png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/frame(29).png",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black0.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black1.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black2.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black3.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black4.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black5.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black6.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black7.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black8.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black9.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black10.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black11.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black12.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black13.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black14.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black15.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black16.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black17.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black18.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black19.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black20.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Frames/thumbs/black21.png" };
	/**
	 * 144 clip art images, decoration1 to decoration144, all in one server folder. Each is saved
	 * under PhotoCollage/ClipArts with its own file name, and the array length, 144, is the
	 * progress maximum for batch 1. Order affects only the progress count, since each entry
	 * carries its full path.
	 */
	private String[] clipartsURL = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration1.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration2.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration3.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration4.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration5.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration6.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration7.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration8.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration9.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration10.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration11.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration12.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration13.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration14.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration15.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration16.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration17.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration18.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration19.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration20.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration21.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration22.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration23.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration24.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration25.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration26.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration27.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration28.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration29.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration30.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration31.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration32.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration33.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration34.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration35.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration36.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration37.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration38.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration39.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration40.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration41.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration42.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration43.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration44.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration45.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration46.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration47.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration48.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration49.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration50.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration51.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration52.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration53.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration54.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration55.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration56.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration57.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration58.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration59.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration60.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration61.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration62.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration63.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration64.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration65.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration66.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration67.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration68.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration69.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration70.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration71.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration72.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration73.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration74.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration75.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration76.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration77.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration78.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration79.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration80.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration81.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration82.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration83.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration84.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration85.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration86.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration87.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration88.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration89.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration90.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration91.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration92.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration93.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration94.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration95.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration96.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration97.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration98.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration99.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration100.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration101.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration102.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration103.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration104.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration105.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration106.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration107.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration108.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration109.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration110.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration111.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration112.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration113.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration114.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration115.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration116.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration117.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration118.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration119.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration120.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration121.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration122.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration123.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration124.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration125.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration126.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration127.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration128.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration129.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration130.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration131.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration132.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration133.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration134.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration135.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration136.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration137.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration138.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration139.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration140.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration141.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration142.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration143.png",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/ClipArts/decoration144.png" };
	/**
	 * 82 entries. Indices 0 to 40 are the 41 shared thumbnails bg1 to bg41, and indices 41 to 81
	 * are the full-size bg1 to bg41 from the hd320X480 server folder. doInBackground depends on
	 * this split at index 41: the first part keeps its URL path, and the second part is renamed
	 * into the local Background/hd folder. Reordering or resizing either half would push
	 * thumbnails into the hd folder or give hd files the wrong number.
	 */
	private String[] bgThumbURL320X480 = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg41.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd320X480/bg41.jpg" };
	/**
	 * Same 82-entry layout as the 320X480 list, with the same 41 thumbnails first; only the second
	 * half comes from the hd480X800 server folder. Batch 3 uses it. Its hd files are written under
	 * the same local Background/hd names as every other background batch, so running one batch
	 * after another replaces the earlier full-size files.
	 */
	private String[] bgThumbURL480X800 = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg41.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd480X800/bg41.jpg" };
	/**
	 * Batch 4's list: the shared 41 thumbnails followed by 41 images from the hd600X1024 server
	 * folder. The index-41 split in doInBackground saves the second half as Background/hd/bg1.jpg
	 * to bg41.jpg.
	 */
	private String[] bgThumbURL600X1024 = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg41.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd600X1024/bg41.jpg" };
	/**
	 * Batch 5's list, with the hd half from the hd800X1280 server folder. As in the other three
	 * background lists, entry 41 is bg1 and entry 81 is bg41, matching the i - 40 numbering used
	 * when the local name is built.
	 */
	private String[] bgThumbURL800X1280 = {
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/thumbs/bg41.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg1.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg2.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg3.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg4.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg5.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg6.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg7.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg8.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg9.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg10.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg11.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg12.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg13.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg14.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg15.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg16.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg17.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg18.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg19.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg20.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg21.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg22.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg23.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg24.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg25.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg26.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg27.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg28.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg29.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg30.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg31.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg32.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg33.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg34.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg35.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg36.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg37.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg38.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg39.jpg",
			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg40.jpg",

			"http://www.collageassetshub.example/AndroidImageCollage/PhotoCollage/Background/hd800X1280/bg41.jpg" };

	/**
	 * Does all the work at construction: it makes the local folders, then either starts the
	 * background task or shows a network alert. Because it calls AsyncTask.execute and builds
	 * dialogs, it must run on the UI thread. handler picks the list and sroot is the root for all
	 * writes. Nothing about the outcome is returned to the caller; it is shown to the user only
	 * through the dialogs.
	 */
	public Download(Context context, int handler, String sroot) {
		mContext = context;
		handlerMessage = handler;
		// Logs the chosen batch number at error level on every construction, whether or not a
		// download starts.
		Log.e("handlerMessage", handlerMessage + "");
		strRoot = sroot;
		// mkdirs also builds missing parent folders, and its boolean result is ignored. A failure
		// here surfaces later as a FileNotFoundException for each file written into the missing
		// folder, which doInBackground catches and flags.
		new File(strRoot + "/PhotoCollage/Background/thumbs").mkdirs();
		// All four background resolutions share this one local hd folder. doInBackground never
		// writes into a resolution-specific local folder, so only this one is needed.
		new File(strRoot + "/PhotoCollage/Background/hd").mkdirs();
		new File(strRoot + "/PhotoCollage/ClipArts").mkdirs();
		// Frames/hd and Frames/thumbs match the two server folders in framesURL. Frame files keep
		// the path that follows the 56-character prefix of their URL, so these two folders must
		// exist for those writes to succeed.
		new File(strRoot + "/PhotoCollage/Frames/hd").mkdirs();
		new File(strRoot + "/PhotoCollage/Frames/thumbs").mkdirs();

		// The network check happens once, before any file is fetched. If the connection drops
		// later, individual requests fail inside the task and are reported by the final alert
		// instead.
		if (isNetworkAvailable()) {// 判断是否有网
			// Each branch hands the matching field array to the task. doInBackground later reads
			// the same field again by handlerMessage to build file names, instead of reading the
			// passed array. The array chosen here must therefore be the one that handlerMessage
			// names there.
			if (handlerMessage == 0) {
				startDownload(bgThumbURL320X480);
			} else if (handlerMessage == 1) {
				startDownload(clipartsURL);
			} else if (handlerMessage == 2) {
				startDownload(framesURL);
			} else if (handlerMessage == 3) {
				startDownload(bgThumbURL480X800);
			} else if (handlerMessage == 4) {
				startDownload(bgThumbURL600X1024);
			} else if (handlerMessage == 5) {
				startDownload(bgThumbURL800X1280);
			}
		} else {
			// 提示信息
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			// Shown when there is no active, connected network at construction time. No task is
			// created in this case, so no progress dialog appears and nothing is retried. A caller
			// wanting another attempt must construct a new Download.
			builder.setTitle("Netwrok Problem: ");
			// setCancelable(false) keeps the back key from closing the alert, so only the Ok
			// button does.
			builder.setMessage("Please check the network connection and try again!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// cancel closes the alert and nothing else happens on Ok; no
									// retry or callback follows.
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			// Shown from the thread running the constructor, which is one more reason the
			// constructor must be called on the UI thread.
			alert.show();
		}
	}

	/**
	 * Returns true only when there is an active network and it reports itself connected.
	 * getActiveNetworkInfo returns null when no default network is active, which the first half of
	 * the test covers. A connected network does not promise the asset host is reachable; that is
	 * found out per request in doInBackground.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Creates a new task on every call, since an AsyncTask instance can be executed only once. The
	 * URL array becomes the varargs parameter of doInBackground. Within this class it is called at
	 * most once per instance, from the constructor.
	 */
	private void startDownload(String[] urls) {
		new DownloadFileAsync().execute(urls);
	}

	// 创建新的进度栏
	protected Dialog onCreateDialog(int id) {
		// A plain method of this class, not the Activity callback of the same name, and only
		// onPreExecute calls it. It both builds and shows the dialog, storing it in
		// mProgressDialog, which the later task callbacks depend on. Its return value is ignored
		// by that caller.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			// A new dialog is made on each call, replacing any earlier reference held in the
			// field.
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage("Downloading file..");
			// The horizontal style shows a bar with a count, so the maximum set below and the
			// values from onProgressUpdate are counts of files, not bytes.
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The maximum equals the number of URLs in the batch, so the bar is full after the
			// last one: 82 for any background batch, 144 for clip art and 102 for frames. The
			// branches mirror the constructor's, and a handlerMessage outside 0 to 5 leaves the
			// maximum unset.
			if (handlerMessage == 0) {
				mProgressDialog.setMax(bgThumbURL320X480.length);
			} else if (handlerMessage == 1) {
				mProgressDialog.setMax(clipartsURL.length);
			} else if (handlerMessage == 2) {
				mProgressDialog.setMax(framesURL.length);
			} else if (handlerMessage == 3) {
				mProgressDialog.setMax(bgThumbURL480X800.length);
			} else if (handlerMessage == 4) {
				mProgressDialog.setMax(bgThumbURL600X1024.length);
			} else if (handlerMessage == 5) {
				mProgressDialog.setMax(bgThumbURL800X1280.length);
			}
			// The dialog is not cancelable, so the back key does not close it and only
			// onPostExecute does. The task has no cancel path, so the bar stays up for the whole
			// batch.
			mProgressDialog.setCancelable(false);
			// Shown from onPreExecute on the UI thread, before doInBackground starts.
			mProgressDialog.show();
			dialog = mProgressDialog;
			break;
		// Other ids build nothing, and the method returns null.
		default:
			break;
		}
		return dialog;
	}

	// 自定义线程，更新progressbar
	class DownloadFileAsync extends AsyncTask<String, String, String> {

		/**
		 * Runs on the UI thread before doInBackground. This order ensures mProgressDialog exists
		 * before the first onProgressUpdate arrives, which would otherwise dereference null.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Builds and shows the bar, with the batch's maximum, before any file is fetched.
			onCreateDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		/**
		 * Downloads each URL in order and returns only after the last one. A failure in one file
		 * is printed, noted for the final message and skipped, except a missing content length,
		 * which ends the whole batch early.
		 */
		@Override
		protected String doInBackground(String... aurl) {
			// i indexes both aurl and the field array named by handlerMessage, and it also numbers
			// the hd backgrounds. The two arrays have the same length because the constructor
			// passed that very field as aurl.
			for (int i = 0; i < aurl.length; i++) {
				// The three resources are declared outside the try and start as null so the
				// finally block can tell which were opened before a failure. A malformed URL, for
				// example, leaves all three null and the finally block closes nothing.
				URLConnection conexion = null;
				InputStream input = null;
				OutputStream output = null;
				try {
					// A malformed string throws here and is caught below. That sets
					// isdownloadException, and the loop goes on to the next URL.
					URL url = new URL(aurl[i]);
					conexion = url.openConnection();
					// connect sends the request. For HTTP URLs this connection is used only to
					// read the content length and is disconnected in the finally block.
					conexion.connect();
					// getContentLength returns -1 when the response has no length header or the
					// value does not fit an int. The return inside try still runs the finally
					// block but skips publishProgress, so the bar stops at the files finished so
					// far, and onPostExecute then shows the network alert. For example, if the
					// 10th of 82 URLs has no length, nine files are kept, the 10th is not saved
					// and the remaining 72 are never requested.
					if (conexion.getContentLength() == -1) {// 网络错误
						isdownloadException = true;
						return null;
					}
					// Stays null if no naming branch matches. Every batch this class starts has a
					// handlerMessage from 0 to 5, so one branch always sets it.
					String fileName = null;
					// The body is read from url.openStream(), which opens its own connection
					// separate from conexion, and is wrapped in a buffer.
					input = new BufferedInputStream(url
							.openStream());
					// Background batches 0, 3, 4 and 5 share one rule. URLs before index 41 are
					// thumbnails and keep their server path, and later ones are saved into the
					// local Background/hd folder under a renumbered name.
					if (handlerMessage == 0) {
						// The log shows the server-side path, which for hd entries differs from
						// the local name actually written.
						Log.e("Download....:::::",
								bgThumbURL320X480[i].substring(56));
						// The first 56 characters of each URL are the scheme, host and
						// AndroidImageCollage/ prefix, so index 0 becomes
						// PhotoCollage/Background/thumbs/bg1.jpg. At index 41 the else branch
						// gives bg + (41 - 40) = bg1.jpg under PhotoCollage/Background/hd, and
						// index 81 gives bg41.jpg. Using substring(56) for hd entries would point
						// into hd320X480, a folder the constructor never creates.
						if (i < 41)
							fileName = bgThumbURL320X480[i].substring(56);
						else
							fileName = "PhotoCollage/Background/hd/bg"
									+ (i - 40) + ".jpg";
					} else if (handlerMessage == 3) {
						Log.e("Download....:::::",
								bgThumbURL480X800[i].substring(56));
						// Batch 3 uses the same split. For example, index 50 is bg10 from the
						// hd480X800 server folder and is saved as
						// PhotoCollage/Background/hd/bg10.jpg, replacing any bg10.jpg left there
						// by another background batch.
						if (i < 41)
							fileName = bgThumbURL480X800[i].substring(56);
						else
							fileName = "PhotoCollage/Background/hd/bg"
									+ (i - 40) + ".jpg";
					} else if (handlerMessage == 4) {
						Log.e("Download....:::::",
								bgThumbURL600X1024[i].substring(56));
						// Batch 4 follows the same rule, so its hd files also go to the shared hd
						// folder. The number comes from the index and is not parsed from the URL,
						// which is why both halves must stay in bg1 to bg41 order.
						if (i < 41)
							fileName = bgThumbURL600X1024[i].substring(56);
						else
							fileName = "PhotoCollage/Background/hd/bg"
									+ (i - 40) + ".jpg";
					} else if (handlerMessage == 5) {
						Log.e("Download....:::::", bgThumbURL800X1280[i].substring(56));
						// For batch 5, thumbnails at indices 0 to 40 keep their path; index 40,
						// for example, becomes PhotoCollage/Background/thumbs/bg41.jpg. Index 41
						// onward is renumbered from 1.
						if (i < 41)
							fileName = bgThumbURL800X1280[i].substring(56);
						else
							fileName = "PhotoCollage/Background/hd/bg"
									+ (i - 40) + ".jpg";
					} else if (handlerMessage == 1) {
						Log.e("Download....:::::",
								clipartsURL[i].substring(56));
						// Clip art keeps its whole server path: index 0 becomes
						// PhotoCollage/ClipArts/decoration1.png and index 143 becomes
						// PhotoCollage/ClipArts/decoration144.png, both in the folder the
						// constructor makes.
						fileName = clipartsURL[i].substring(56);
					} else if (handlerMessage == 2) {
						Log.e("Download....:::::", framesURL[i].substring(56));
						// Frames keep their server path too: index 0 gives
						// PhotoCollage/Frames/hd/frame(1).png and index 51 gives
						// PhotoCollage/Frames/thumbs/frame(1).png. The hd and thumbs copies of one
						// frame therefore share a file name in different folders.
						fileName = framesURL[i].substring(56);
					}
					// Joins the root and the relative name with a slash. FileOutputStream creates
					// the file or truncates an existing one. It throws FileNotFoundException if
					// the parent folder is missing or not writable, and the catch below turns that
					// into a flagged, skipped file.
					output = new FileOutputStream(strRoot + "/"
							+ fileName);
					// Copies in 1024-byte chunks, so memory use stays fixed whatever the file
					// size.
					byte data[] = new byte[1024];
					long total = 0;
					int count;
					// read returns -1 only at the end of the stream and may return fewer bytes
					// than the buffer holds, so each pass writes only count bytes.
					while ((count = input.read(data)) != -1) {
						total += count;
						output.write(data, 0, count);
					}
					// An exception thrown during the copy jumps to the catch below and leaves the
					// file partly written; the finally closes the streams.
					output.flush();
					// Closing a stream that is already closed has no effect, so the second close
					// in finally matters only when an exception skipped these lines.
					output.close();
					input.close();

				} catch (Exception e) {
					// Any other error, such as a bad URL, a failed read or a missing folder, prints
					// the stack trace and turns the final message into the network alert. The loop
					// moves on to the next URL.
					isdownloadException = true;
					// The trace goes to standard error only. The user learns of the failure just
					// through the single alert at the end, which does not say which files failed.
					e.printStackTrace();
				} finally {
					// Runs for every URL, including the early return for a missing length, so each
					// file's streams are closed before the next iteration opens new ones.
					try {
						if (output != null)
							output.close();
						if (input != null)
							input.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only HTTP connections have disconnect, which releases the connection opened
					// for the length check. Every URL in these lists is http, so this runs for
					// each one whose connection was opened.
					if (conexion instanceof HttpURLConnection)
						((HttpURLConnection) conexion).disconnect();
				}
				// Sent once per URL, whether that file succeeded or not: i + 1, the count of URLs
				// done. It is passed as a string because the task's progress type is String.
				publishProgress("" + (i + 1));
			}
			// Both returns give null, and onPostExecute ignores its argument. Success or failure
			// reaches the UI only through isdownloadException.
			return null;
		}

		/**
		 * Runs on the UI thread for each publishProgress call. progress holds one string, the
		 * number of URLs processed, which is parsed back to an int for the bar. After the 41st
		 * URL, for example, a background batch shows 41 of 82.
		 */
		@Override
		protected void onProgressUpdate(String... progress) {
			Log.d("ANDRO_ASYNC", progress[0]);
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * Runs on the UI thread once doInBackground returns, both after the full loop and after
		 * the early return. It closes the progress dialog and shows one of two alerts, chosen by
		 * isdownloadException.
		 */
		@Override
		protected void onPostExecute(String unused) {
			// Dismissed before either alert. The dialog is not cancelable, so this is the only
			// place it closes.
			mProgressDialog.dismiss();

			// A missing content length or any file that failed leads to the network alert.
			if (isdownloadException) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				// Same alert as the constructor's no-network case. It is shown whenever any file
				// failed, even if the network was fine and the cause was, for example, a missing
				// local folder.
				builder.setTitle("Netwrok Problem: ");
				builder.setMessage(
						"Please check the network connection and try again!")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Ok only closes the alert; there is no retry, and the
										// flag stays set on this instance.
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				// Reached only when every URL returned a content length and every file was copied
				// without an exception.
				builder.setTitle("Download:");
				builder.setMessage("Download completed successfully.")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Ok only closes the alert; the downloaded files are
										// already on disk when it appears.
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}
}
