/*
 * Shows camera options as two checkboxes and three horizontal galleries, and seeds each from
 * extras of the launching intent. Gallery selections are written straight into fields of a
 * CameraAct instance that this screen creates itself. The checkbox states are copied into that
 * instance's checkboxes only when Done is pressed, which then closes the screen. One listener
 * takes the selection callbacks from all three galleries and branches on the gallery's view id.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;

import com.google.ads.AdView;

public class CameraSettings extends Activity implements AdapterView.OnItemSelectedListener {
	
	private CheckBox shutterSoundCB;
	private CheckBox autoFocusCB;
	private Gallery shots;
	private Gallery selfTimer;
	private Gallery cameraSelection;
	
	private ImageAdapter ia;
	private CameraAct ca;
	
	private PhotoSortrActivity psa;
    private Button doneButton;

	private int length;
	
	AdView adView;

	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_settings);
        
        adView = (AdView)findViewById(R.id.adView);
		adView.bringToFront();    
        
        
        // Displays at least 600 pixels wide are locked to landscape, and narrower ones to
        // portrait.
        if (getWindowManager().getDefaultDisplay().getWidth() >= 600) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        
        
        Intent callingIntent = getIntent();
        
        ia = new ImageAdapter(this);
		ca = new CameraAct();
		psa = new PhotoSortrActivity();
	
		length = psa.getCollageLength();
		length = 11 - length;
		
		  // Each extra falls back to unchecked or position 0 when the intent omits it, so a bare
		  // launch starts with everything off and the first camera icon selected.
		  this.shutterSoundCB = (CheckBox) this.findViewById(R.id.shutter_sound);
		  this.shutterSoundCB.setChecked(callingIntent.getBooleanExtra("shutterSound", false));

		  this.autoFocusCB = (CheckBox) this.findViewById(R.id.auto_focus);
		  this.autoFocusCB.setChecked(callingIntent.getBooleanExtra("autoFocus", false));

		    this.shots = (Gallery) this.findViewById(R.id.shots);
	        this.shots.setAdapter(new ShotsAdapter(this));
	        this.shots.setSelection(callingIntent.getIntExtra("shotsPosition", 0));
	        this.shots.setOnItemSelectedListener(this);
	        
		    this.selfTimer = (Gallery) this.findViewById(R.id.self_timer);
	        this.selfTimer.setAdapter(new ImageAdapter(this));
	        this.selfTimer.setSelection(callingIntent.getIntExtra("selfPosition", 0));
	        this.selfTimer.setOnItemSelectedListener(this);
	        
		    this.cameraSelection = (Gallery) this.findViewById(R.id.camera_select);
	        this.cameraSelection.setAdapter(new CameraAdapter(this));
	        this.cameraSelection.setSelection(callingIntent.getIntExtra("position", 0));
	        this.cameraSelection.setOnItemSelectedListener(this);

	        this.doneButton = (Button)this.findViewById(R.id.cam_settings_done);
	        this.doneButton.setOnClickListener(new View.OnClickListener() {
               
	        	@Override
	            public void onClick(View v) {
	        		// Both checkboxes are mirrored only here on Done, not as they change, so
	        		// leaving by Back copies nothing.
	        		if(CameraSettings.this.autoFocusCB.isChecked()) {
	        			ca.autoFocusCB.setChecked(true);
	        		} else {
	        			ca.autoFocusCB.setChecked(false);
	        		}
	        		
	        		if(CameraSettings.this.shutterSoundCB.isChecked()) {
	        			ca.shutterSoundCB.setChecked(true);
	        		} else {
	        			ca.shutterSoundCB.setChecked(false);
	        		}
	        		CameraSettings.this.finish();
	            }
	        });
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
			// An id that matches none of the cases leaves ca unchanged.
			switch(parent.getId())
			{
				case R.id.self_timer:
						// Position 0 turns the timer off, and positions 1 to 5 map to 5 seconds
						// each, so position 3 gives a 15 second delay. Higher positions keep the
						// timer on but leave selfTime as it was.
						if(position == 0) {
	                        ca.isSelfTime = false;
	                        
	                    } else {
	                        ca.isSelfTime = true;
	                        if(position == 1) {
	                        	ca.selfTime = 5;
	                        } else if(position == 2) {
	                        	ca.selfTime = 10;
	                        } else if(position == 3) {
	                        	ca.selfTime = 15;
	                        } else if(position == 4) {
	                        	ca.selfTime = 20;
	                        } else if(position == 5) {
	                        	ca.selfTime = 25;
	                        }
	                    }
					break;
				case R.id.shots:
						// Position 0 turns multi-shot off, and any other position is used as the
						// shot count itself, so position 4 means 4 shots.
						if(position == 0) {
	                        ca.isShots = false;
	                        
	                    } else {
	                        ca.isShots = true;
	                        ca.shot = position;
	                    }
					break;
				case R.id.camera_select:
					// Position 0 sets camera_flip to 0 and position 1 sets it to 1, matching the
					// rear and front icons in CameraAdapter's order. Other positions change
					// nothing.
					if(position == 0) {
						ca.camera_flip = 0;
					} else if(position == 1) {
						ca.camera_flip = 1;
					}
					break;
				
			}
	}

	/**
	 * ca keeps whatever was selected last.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
