/*
 * Lets the user pick a clip art image from the files in the PhotoCollage/ClipArts folder under the
 * application's storage root. onCreate lists that folder, turns each name into a full path and
 * hands the paths to an inner adapter, which passes each grid cell to a ClipArtImageLoader to
 * fill. A tap returns the tapped index as the "position" extra with RESULT_OK and closes the
 * screen. onPause empties the loader's cache.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.spitwebsolution.lazyadapter.ClipArtImageLoader;

import java.io.File;

public class ClipArtActivity extends Activity {
	
	private LazyAdapter lazyAdapter;
	/**
	 * These fields are static, so the listing and the paths are shared by every instance of this
	 * screen and replaced by each onCreate.
	 */
	private static String[] IMAGES_FILENAME;
	private static Bitmap[] IMAGES_BITMAP;	
	private static String[] filePaths;
	private static ProgressDialog pd;
	private static GridView gridview;
	CollageMakingApplication application;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.clip_art_view);
        
        application = (CollageMakingApplication) this.getApplication();
        
   	 if(this.getWindowManager().getDefaultDisplay().getWidth() >= 600)
     {
    	 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
     } else {
    	 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
     }
        
        
        File  file = new File(application.strRoot + "/PhotoCollage/ClipArts");
        IMAGES_FILENAME = file.list();
        filePaths = new String[IMAGES_FILENAME.length];
        
        for (int i = 0; i < IMAGES_FILENAME.length; i++) {
        	// Paths keep the order of file.list(), so the position sent back indexes this same
        	// listing; position 2, for example, names filePaths[2].
        	filePaths[i] = application.strRoot + "/PhotoCollage/ClipArts/" + IMAGES_FILENAME[i];
        	
        }
        
        gridview = (GridView) findViewById(R.id.gridview);
        lazyAdapter = new LazyAdapter(this, ClipArtActivity.this, filePaths);
        gridview.setAdapter(lazyAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        		Log.e("eeeeee","gridview..............");
        		
        		// Only the index is returned, not the path.
        		setResult(Activity.RESULT_OK, (new Intent()).putExtra("position", position));
                finish();
            }
        });
     
    }
    
    @Override
    protected void onPause() 
    {
    	
    	super.onPause();
    	
    	// Clearing happens on every pause, including when the screen finishes after a pick.
    	lazyAdapter.imageLoader.clearCache();
    }
    
   
    
    
    /**
     * Binds one image cell per path, and getItem and getItemId both return the position.
     */
    public class LazyAdapter extends BaseAdapter 
    {
        
        private Activity activity;
        private String[] data;
        private Context mContext;
        
        
        public ClipArtImageLoader imageLoader; 
        
        public LazyAdapter(Context c, Activity a, String[] d) 
        {
            mContext = c;
            activity = a;
            data=d;
            // The loader is built from the activity and is public so that onPause can reach its
            // cache.
            imageLoader=new ClipArtImageLoader(activity);
           
        }
    
        public int getCount() 
        {
            return data.length;
        }
    
        public Object getItem(int position) 
        {
            return position;
        }
    
        public long getItemId(int position) 
        {
            return position;
        }
    
        public View getView(int position, View convertView, ViewGroup parent) 
        {
        	 ImageView imageView;
            // A recycled cell keeps its size, crop and padding, so only a new view needs them set.
            // In either case the loader is given the path for the cell's current position.
            if (convertView == null) 
            {  // if it's not recycled, initialize some attributes
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(100, 100));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(15, 15, 15, 15);
            } 
            else 
            {
               
            	imageView = (ImageView) convertView;
            }

            imageLoader.DisplayImage(data[position], imageView);
            
            return imageView;
        }
    }
}
