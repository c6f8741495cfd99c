/*
 * Copies every file listed in one asset folder to a storage folder chosen by the asset folder's
 * name, one file at a time. CopyAssets opens the input and output stream for each asset, and the
 * private copyFile moves the bytes between them.
 */
package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssetsToSdcard {
	  Context mContext;
	  public CopyAssetsToSdcard(Context context) {
	     this.mContext = context;
	  }
	   
	  public void CopyAssets(String strAssetsPath, String strRoot){
	   AssetManager assetManager = mContext.getAssets();
	   
	   String[] files = null;
	   try {
	      files = assetManager.list(strAssetsPath);
	   } catch (IOException e) {
	       Log.e("tag", e.getMessage());
	   }
	   // Each file has its own try block, so a failed copy is logged and the loop goes on to the
	   // next file.
	   for(String filename : files) {
	       System.out.println("File name => "+filename);
	       InputStream in = null;
	       OutputStream out = null;
	       try { 
	        
	       // "noeffect" goes to EditImages/Effects and "noframe" goes to Frames/hd, both opened
	       // under the external storage directory, while "bg" goes to Background/thumbs under
	       // strRoot.
	       if(strAssetsPath.equals("noeffect")) {
			  File outDir = new File(strRoot+"/PhotoCollage/EditImages/Effects/");
			  outDir.mkdirs();
			  in = assetManager.open("noeffect/" + filename);
		      out = new FileOutputStream(Environment.getExternalStorageDirectory().toString()+"/PhotoCollage/EditImages/Effects/" + filename);
			} else if(strAssetsPath.equals("noframe")) {
				File outDir = new File(strRoot+"/PhotoCollage/Frames/hd/");
				outDir.mkdirs();
				in = assetManager.open("noframe/" + filename);
			    out = new FileOutputStream(Environment.getExternalStorageDirectory().toString()+"/PhotoCollage/Frames/hd/" + filename);
			} else if(strAssetsPath.equals("bg")) {
				File outDir = new File(strRoot+"/PhotoCollage/Background/thumbs/");
				outDir.mkdirs();
				in = assetManager.open("bg/" + filename);
			    out = new FileOutputStream(strRoot+"/PhotoCollage/Background/thumbs/" + filename);
			}
			
			    copyFile(in, out);
			    in.close();
			    out.flush();
			    out.close();
		  } catch(Exception e) {
			  Log.e("tag1", e.getMessage());
		  } finally {
			  // The streams are closed again here so they are released even when opening or
			  // copying throws.
			  try {
				  if(in != null) in.close();
				  if(out != null) out.close();
			  } catch(IOException e) {
				  Log.e("tag1", "close failed", e);
			  }
		  }
	   }
	  }
	  private void copyFile(InputStream in, OutputStream out) throws IOException {
	      byte[] buffer = new byte[1024];
	      int read;
	      // Only the count returned by read is written, so a last partial chunk, for example 300
	      // of 1024 bytes, adds no stale bytes.
	      while((read = in.read(buffer)) != -1){
	        out.write(buffer, 0, read);
	      }
	      
	   }
}
