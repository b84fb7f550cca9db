/*
 * Shows a floating caller-information panel over other apps for as long as the service runs. When
 * the service is created, BindData inflates the panel and fills its text views from static fields
 * of Bha_prchnkhn_Utils. It picks an operator icon by matching Bha_prchnkhn_Utils.simIcon against
 * a fixed list of names. It then adds the panel through WindowManager at the top, center or
 * bottom, following the integer "pos" in the "mypref" preferences. Those static fields are read
 * once, so they must be set before the service starts; the close icon removes the panel and stops
 * the service.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Bha_prchnkhn_LayoutService extends Service {
	
	/**
	 * Root of the inflated panel; the same object passed to addView in BindData is the one the
	 * close listener removes, so it must not be replaced while the panel is shown.
	 */
	private ViewGroup mView; 
	private LayoutInflater inflater;
    /**
     * Kept as a field so the close listener removes the panel through the same window manager that
     * added it.
     */
    WindowManager wm;
    Typeface typeface;
    TextView txt,txtUsername,txtUsernumber,txtsimoperator;
    ImageView ivClose,simIcon;
    SharedPreferences prefs;
   

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override  
    public void onCreate() {  
        // All setup runs here, so the panel appears as soon as the service is created; starting an
        // already running service again does not call onCreate, so no second panel is added.
        BindData();
       

        super.onCreate();  
    }
	
	/**
	 * Width is Bha_prchnkhn_Utils.getScreenWidth() minus 100, so 1080 gives 980, and height wraps
	 * the content. TYPE_PHONE lets the panel draw above other apps, and NOT_FOCUSABLE with
	 * NOT_TOUCH_MODAL sends key input and touches outside the panel to the windows below it. Each
	 * call inflates and adds a new panel, but mView keeps only the latest one.
	 */
	public void BindData()
	{
		 
		// set layout parameter of window manager
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				Bha_prchnkhn_Utils.getScreenWidth()-100,
				 WindowManager.LayoutParams.WRAP_CONTENT ,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN|WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
						|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
		        PixelFormat.TRANSLUCENT);
		
		// Private preferences file; only its "pos" key is read here.
		prefs=getSharedPreferences("mypref",MODE_PRIVATE);

		wm=(WindowManager)getSystemService(WINDOW_SERVICE);
		
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the size comes from the params passed to addView rather
        // than from the layout root.
        mView = (ViewGroup)inflater.inflate(R.layout.bha_prchnkhn_layout_service,null);
        
        txt=(TextView)mView.findViewById(R.id.txt);
        ivClose=(ImageView)mView.findViewById(R.id.ls_close);
        simIcon=(ImageView)mView.findViewById(R.id.ls_simIcon);
        txtUsername=(TextView)mView.findViewById(R.id.ls_userName);
        txtUsernumber=(TextView)mView.findViewById(R.id.ls_userNumber);
        txtsimoperator=(TextView)mView.findViewById(R.id.ls_SimOperator);
        
        // The same asset font is applied to all four text views below.
        typeface=Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");

        txt.setTypeface(typeface);
        txtUsername.setTypeface(typeface);
        txtUsernumber.setTypeface(typeface);
        txtsimoperator.setTypeface(typeface);
        try{
        	// Names are compared ignoring letter case and the first match wins, so a name that
        	// differs from a listed one only in case still matches it. Any unlisted name falls
        	// through to the invalid icon. A null simIcon throws NullPointerException on this
        	// first comparison.
        	if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Reliance Jio Infocomm"))
             	simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
             else if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Bharti Airtel"))
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_airtel);
             else if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("IDEA"))
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_idea);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Vodafone"))
            	  simIcon.setImageResource(R.drawable.bha_prchnkhn_vodafone);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Aircel"))
            	  simIcon.setImageResource(R.drawable.bha_prchnkhn_aircel);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Uninor"))
            	  simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Tata Indicom"))
            	  simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Reliance Mobile GSM"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Tata Docomo"))
            	  simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("T24 (BIG BAZAAR)"))
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Videocon"))
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("BSNL - Callone GSM"))
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);  
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Virgin Mobile gsm")) 
            	 simIcon.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
             else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Reliance mobile cdma"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("S tel"))
   	    		 simIcon.setImageResource(R.drawable.bha_prchnkhn_stel);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("loop mobile"))
 	    		 simIcon.setImageResource(R.drawable.bha_prchnkhn_loopmobile);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("mts"))
 	    		 simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("mts india"))
  	    		 simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("videocon mobile services"))
   	    		 simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Reliance"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Bsnl"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("Reliance mobile cdma"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("mtnl - dolphin"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("etisalat india"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("bsnl - collone cdma"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("ping cdma"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_pingcdma);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("telenor"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("ufone"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_ufone);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("zong"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_zong);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("jazz"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("warid"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);	
        	 else  if(Bha_prchnkhn_Utils.simIcon.equalsIgnoreCase("mobilink"))
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_moblink);	
        	 else
        		 simIcon.setImageResource(R.drawable.bha_prchnkhn_invalid);
             
        }catch(Exception e)
        {
        	// Only icon selection is guarded; the panel is still filled and shown after a failure
        	// here.
        	e.printStackTrace();
        }
        
        // Plain reads of static fields: values set after this point do not update a panel that is
        // already shown.
        txtUsername.setText(Bha_prchnkhn_Utils.UserName);
        txtUsernumber.setText(Bha_prchnkhn_Utils.UserNo);
        txtsimoperator.setText(Bha_prchnkhn_Utils.SimOperator);
        
        
        ivClose.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View arg0) {
				// The view must be removed before the service stops; this is the only place in the
				// service that removes it.
				wm.removeView(mView);
				stopSelf();
			}
        	
        });
		
		
		// A missing key defaults to 0, which means top; 1 means center, and any other value, such
		// as 2 or -1, means bottom. The key is read once per comparison.
		if(prefs.getInt("pos", 0)==0)
		{
			params.gravity=Gravity.TOP; 
			wm.addView(mView, params);
		}
		else if(prefs.getInt("pos", 0)==1)
		{
			params.gravity=Gravity.CENTER; 
			wm.addView(mView, params);
		}
		else
		{
			params.gravity=Gravity.BOTTOM; 
			wm.addView(mView, params);
		}
		
		
	}

}
