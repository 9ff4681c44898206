/*
 * Runs one safe-cracking round in which the player drags on the safe layout to turn a dial image.
 * Each change of angle goes from onTouch into handleRotation, which plays a click roughly every 6
 * degrees. When the dial enters a ±3 degree window around targetAngle, handleRotation vibrates on
 * some stages and posts timeoutRunnable to run one second later. checkLock compares currentAngle
 * with targetAngle using a tolerance chosen by stage. startRound picks a random direction and
 * first target and shows one, two or three locks by stage, while resetGame ends the round and
 * brings back the next and back buttons. Fields such as inTarget, canTrigger, roundOver and
 * savedAngle carry state from one touch event to the next.
 */
package com.beldenix.safe.cracker.simulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own OnTouchListener and is registered on safeLayout in onCreate, so every
 * touch on that layout arrives in onTouch.
 */
public class SafeSimulatorActivity extends Activity implements OnTouchListener
{
	ImageView safeRoller, safeBackground, lockOne, lockTwo, lockThree, repeatButton, policeImage;
	private ImageView nextButton, backButton;
	TextView timerText;
	AnimationDrawable policeAnimation;
	private LinearLayout checkLayout, oneForm, twoForm, threeForm;
	RelativeLayout rootLayout, safeLayout;
	private ImageView safeArrows;
	PausableCountDownTimer timer;
	AdView adView;
	private static String AD_MOB_UNIT_ID = "";
	InterstitialAd interstitialAd;
	SharedPreferences prefs;
	private int HEIGHT_LIMIT;
	/**
	 * Counts the targets picked since startRound reset it to 0; its parity decides which side of 0
	 * the next targetAngle falls on.
	 */
	int attemptCount;
    /**
     * Set in onCreate to a value from 0 to 5, because it indexes the six-entry backgroundIds and
     * rollerIds lists in startRound.
     */
    int stage;
	int totalTimeMillis;
	int counter;
	/**
	 * All angles here are in degrees, 0 at the top of the touched view and positive toward its
	 * right side.
	 */
	float touchStartAngle;
	/**
	 * Dial angle kept from the last ACTION_UP, so the next drag continues from where the dial
	 * stopped instead of snapping back.
	 */
	float savedAngle;
	boolean roundOver;
	/**
	 * True while the dial sits in the inner half of a 6 degree step, or after it settles inside
	 * the target window; handleRotation clicks when this flips to false.
	 */
	boolean inTarget;
	/**
	 * Set false once the target window has fired and only set true again after a click step
	 * outside the window, so one visit to the window fires only once.
	 */
	boolean canTrigger;
	float currentAngle;
	boolean firstTouch;
	/**
	 * Always within -180 to 180, matching the wrapped range of currentAngle.
	 */
	float targetAngle;
	boolean clockwise, lockOneOpened, lockTwoOpened, lockThreeOpened;
	boolean lockOneHit, lockTwoHit, lockThreeHit;
	private ArrayList backgroundIds, rollerIds;
	MediaPlayer sound1Player, sound2Player, sound3Player, unlockSoundPlayer, policeSoundPlayer, winnerSoundPlayer;
	boolean spinEnabled;
	boolean keepScreenFlag;
	public Vibrator vibrator;
	final Handler handler = new Handler();
	Context context;
	/**
	 * Posted by handleRotation one second after the dial enters the target window, and removed
	 * again at the next click outside the window and in onDestroy.
	 */
	final Runnable timeoutRunnable = new SafeStateUpdater(this);
	final void requestAd()
	{	
		AdRequest adRequest = new AdRequest.Builder().a();
	    interstitialAd.a(adRequest);
	}
	
	/**
	 * Ends the current round: sets roundOver so that onTouch holds the dial at 0, clears
	 * savedAngle so the next round starts from an unturned dial, and swaps the safe views for the
	 * next and back buttons.
	 */
	public void resetGame()
	{
		
		attemptCount = 0;
		touchStartAngle = 0;
		savedAngle = 0;
		
		// timer is created at the end of onCreate, so it is null only if this runs before that
		// point.
		if(timer!=null)
		{
			timer.cancel();
		}
		roundOver = true;
		
		YoYo.with(Techniques.FadeOut).duration(500).
		withListener(new HideRollerAnimatorListener(this)).playOn(safeRoller);
		
		YoYo.with(Techniques.FadeOut).duration(500).
		withListener(new HideBackgroundAnimatorListener(this)).playOn(safeBackground);

		safeArrows.setVisibility(View.INVISIBLE);
		
		oneForm.setVisibility(View.INVISIBLE);
		twoForm.setVisibility(View.INVISIBLE);
		threeForm.setVisibility(View.INVISIBLE);
		
		nextButton.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.RollIn).duration(800).playOn(nextButton);
		
		backButton.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.Swing).duration(800).playOn(backButton);
		
		adView.setVisibility(View.VISIBLE);
		timerText.setVisibility(View.INVISIBLE);
		
		
		rootLayout.setBackgroundResource(R.mipmap.levelbg);
		
		// Pausing, seeking to 0 and then starting always replays the winner sound from the
		// beginning, even if it was already playing.
		if(winnerSoundPlayer.isPlaying())
		{
			winnerSoundPlayer.pause();
		}
		winnerSoundPlayer.seekTo(0);
		winnerSoundPlayer.start();
		
	}

	/**
	 * Tolerance depends on stage: ±12 degrees on stage 0, ±8 on stages 1 and 2, ±10 on stages 3 to
	 * 5, and both ends are excluded. For example, on stage 3 with targetAngle 50 the window is 40
	 * to 60, so 45 hits and 60 misses. Lock numbers above the stage's lock count are ignored.
	 */
	public void checkLock(int numberOfLock)
	{
		float leftArea = 0;
		float rightArea = 0;
		
		if(stage!=0 && stage!=1 && stage!=2)
		{
			leftArea = targetAngle-10;
			rightArea = targetAngle+10;
			if(numberOfLock==1)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockOneHit = true;
				}		
				// A new target is drawn whether or not the lock was hit, so the next lock always
				// has a fresh angle; the last lock of a stage does not advance.
				advanceTargetAngle();
			}
			else if(numberOfLock==2)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockTwoHit = true;
				}
				advanceTargetAngle();
			}
			else if(numberOfLock==3)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockThreeHit = true;
				}
			}
		}
		else if(stage==1 || stage==2)
		{
			leftArea = targetAngle-8;
			rightArea = targetAngle+8;
			if(numberOfLock==1)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockOneHit = true;
				}		
				advanceTargetAngle();
			}
			else if(numberOfLock==2)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockTwoHit = true;
				}
			}
			
		}
		else
		{
			leftArea = targetAngle-12;
			rightArea = targetAngle+12;
			if(numberOfLock==1)
			{
				if(currentAngle > leftArea && currentAngle < rightArea)
				{
					lockOneHit = true;
				}		
			}
		}
	}
	
	/**
	 * Stop and reset return the player to its idle state, the only state in which MediaPlayer
	 * accepts a new data source.
	 */
	public void playRawSound(Context context, MediaPlayer player, int soundId)
	{
		if(player!=null)
    	{
	    	player.stop();
	    	player.reset();
    	}
		
		// Raw resources sit inside the package file, so the descriptor comes with a start offset
		// and length that must be passed on to setDataSource.
		AssetFileDescriptor afd = context.getResources().openRawResourceFd(soundId);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (afd != null)
        {
			try
			{
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// The player keeps its own reference to the data, so the descriptor can be closed
				// before prepare.
				afd.close();
				// prepare is synchronous, so start can follow it at once; any failure along this
				// chain is only printed and the sound is skipped.
				player.prepare();
				player.start();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * nextFloat is in [0, 1), so each target lands in [0, 180) or (-180, 0] and the sides
	 * alternate on every call. For example, when clockwise is true the first call (attemptCount 1)
	 * gives a negative target and the second gives a positive one; counterclockwise reverses this.
	 */
	public void advanceTargetAngle()
	{
		attemptCount++;
		Random rand = new Random();
		
		if(clockwise)
		{
			if(attemptCount%2 == 0)
			{
				targetAngle = rand.nextFloat()*180;
			}
			else
			{
				targetAngle = rand.nextFloat()*-180;
			}
		}
		else
		{
			if(attemptCount%2 == 0)
			{
				targetAngle = rand.nextFloat()*-180;
			}
			else
			{
				targetAngle = rand.nextFloat()*180;
			}
		}
		
	}
	
	public void startRound()
	{
		Random rand = new Random();
		// The direction is picked before advanceTargetAngle because it decides the sign of the
		// first target.
		clockwise = rand.nextBoolean();
		
		attemptCount = 0;
		advanceTargetAngle();
		
		if (clockwise) 
		{
			safeArrows.setImageResource(R.drawable.safe_arrow_left);
		} else {
			safeArrows.setImageResource(R.drawable.safe_arrow_right);
		}
		safeArrows.setVisibility(View.VISIBLE);
		
		checkLayout.setVisibility(View.VISIBLE);

		// Before the first layout getWidth and getHeight return 0, so this pivot can be wrong when
		// called from onCreate; onTouch sets the pivot again on every move.
		safeRoller.setPivotX(safeRoller.getWidth() / 2);
		safeRoller.setPivotY(safeRoller.getHeight() / 2);
		safeRoller.setRotation(0f);
		
		
		spinEnabled = true;
		lockOneHit = false;
		lockTwoHit = false;
		lockThreeHit = false;
		
		lockOneOpened = false;
		lockTwoOpened = false;
		lockThreeOpened = false;
		
		// Both flags start true so that the first entry into the target window fires at once.
		inTarget = true;
		canTrigger = true;
		// Makes the next ACTION_DOWN start the timer for this round.
		firstTouch = true;
		
		
		// Lock count per stage: one on stage 0, two on stages 1 and 2, three on stages 3 to 5,
		// matching the lock numbers checkLock handles.
		if(stage==0)
		{
			twoForm.setVisibility(View.GONE);
			threeForm.setVisibility(View.GONE);
		}
		else if(stage==1 || stage==2)
		{
			twoForm.setVisibility(View.VISIBLE);
			threeForm.setVisibility(View.GONE);
		}
		else
		{
			twoForm.setVisibility(View.VISIBLE);
			threeForm.setVisibility(View.VISIBLE);
		}
		
		lockOne.setImageResource(R.drawable.lock_orange);
		lockTwo.setImageResource(R.drawable.lock_orange);
		lockThree.setImageResource(R.drawable.lock_orange);
		
		
		// reset layout to see changes					
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) safeRoller
				.getLayoutParams();
		
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) safeArrows
				.getLayoutParams();

		safeRoller.setLayoutParams(params);
		safeArrows.setLayoutParams(params2);

		// The lists hold Integer resource ids as raw objects, hence the cast.
		safeBackground.setImageResource((Integer) backgroundIds.get(stage));
		
		safeBackground.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.FadeIn).duration(10).playOn(safeBackground);
		
		safeRoller.setImageResource((Integer) rollerIds.get(stage));
		
		safeRoller.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.FadeIn).duration(10).playOn(safeRoller);
		
		// With totalTimeMillis at 90000 this shows 90 seconds.
		timerText.setText(getString(R.string.timer) + " "+ totalTimeMillis / 1000 + " "+ getString(R.string.seconds));
		
		nextButton.setVisibility(View.INVISIBLE);
		
		backButton.setVisibility(View.INVISIBLE);
		
		safeRoller.setPivotX(safeRoller.getWidth() / 2);
		safeRoller.setPivotY(safeRoller.getHeight() / 2);
		safeRoller.setRotation(0f);

		// Cleared last, so onTouch only feeds rotation into handleRotation once every view and
		// flag above is ready.
		roundOver = false;
		
	}
	
	/**
	 * The target window is targetAngle ±3, with both ends excluded. Outside it, Java's % keeps the
	 * sign, so tempAngle lies in (-6, 6). For example, currentAngle 2 gives 2 and sets inTarget,
	 * then 4 gives 4 and plays a click, then 7 gives 1 and sets inTarget again, and 10 gives 4 and
	 * clicks again.
	 */
	public void handleRotation()
	{
		float leftPos = targetAngle;
		float rightPos = targetAngle;
		float tempAngle = 0;
		
		leftPos = targetAngle-3;
		rightPos = targetAngle+3;
		tempAngle = currentAngle % 6;
		


		Log.e("tempAngle", String.valueOf(tempAngle));
		
		// Outside the window: handle the click steps.
		if(currentAngle <= leftPos || currentAngle >= rightPos)
		{
			if(tempAngle <= 3 && tempAngle >= -3)			
			{ 
				inTarget = true; 
			}
			else
			{ 
				if(!inTarget)
				{
					// still in outer area
					canTrigger = true; 
				}
				else
				{
					// just crossed circle boundary
					handler.removeCallbacks(timeoutRunnable);
					// Which player gives the click depends on stage; the other player is paused
					// first so two clicks never overlap.
					inTarget = false;
					
					if(stage==0){			
											        	
			        	if(sound3Player.isPlaying())
			        	{
			        		sound3Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);	
						
					} else if (stage == 1) {					
						
						if(sound3Player.isPlaying())
			        	{
			        		sound3Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);
						
					} else if (stage == 2) {

						if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);
					} else if (stage == 3) {
						
						if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	playRawSound(this, sound2Player, R.raw.safe_sound_2);
						
					} else if (stage == 4) {
						
						if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);
						
					} else if (stage == 5) {
									        	
			        	if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);	
						
					}		
					
				}
				
			}
			
		}
		else
		{ 
			// Inside the window: fire once per visit, guarded by canTrigger.
			if(!canTrigger)
			{
				// still in inner area
				inTarget = true; 
			}
			else
			{
				// just crossed circle boundary
				if(stage == 1)
				{					
					vibrator.vibrate(300);			
				}
				else if(stage == 3)
				{					
					vibrator.vibrate(200);		
				}
				// If the dial is still in the window a second later, with no click outside it in
				// between, timeoutRunnable runs.
				handler.postDelayed(timeoutRunnable, 1000);
				
				canTrigger = false;
												
				if(stage!=0)
				{
					if(stage==1)
		        	{
		        		if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	if(sound3Player.isPlaying())
			        	{
			        		sound3Player.pause();
			        	}
			        	playRawSound(this, sound3Player, R.raw.safe_sound_3);
		        		
		        	} 
		        	else if(stage==2)
		        	{
		        		if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	playRawSound(this, sound2Player, R.raw.safe_sound_2);
		        		
		        	} 
		        	else if(stage==3)
		        	{
		        		if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	playRawSound(this, sound1Player, R.raw.safe_sound_1);	
		            
		            } 
		        	else if(stage==4)
		        	{ 
		        		if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	playRawSound(this, sound2Player, R.raw.safe_sound_2);
		        		
		        	} 
		        	else if(stage==5)
		        	{ 
		        		if(sound1Player.isPlaying())
			        	{
			        		sound1Player.pause();
			        	}
			        	if(sound2Player.isPlaying())
			        	{
			        		sound2Player.pause();
			        	}
			        	playRawSound(this, sound2Player, R.raw.safe_sound_2);
		        		
		        	} 
				}
				else {					
						        	        	
		        	if(sound1Player.isPlaying())
		        	{
		        		sound1Player.pause();
		        	}
		        	if(sound3Player.isPlaying())
		        	{
		        		sound3Player.pause();
		        	}
		        	playRawSound(this, sound3Player, R.raw.safe_sound_3);
		        		        						
				}
				
				if(stage==0)
				{
					if(sound3Player.isPlaying())
		        	{
		        		sound3Player.pause();
		        	}
		        	if(sound1Player.isPlaying())
		        	{
		        		sound1Player.pause();
		        	}
		        	playRawSound(this, sound1Player, R.raw.safe_sound_1);
				}
				
			}
		}
	}
	
	/**
	 * Cancel has no listener, so it only closes the dialog.
	 */
	@Override
	public void onBackPressed()  // This is the method called when the user presses the back button
	 {
		// Silences the end sounds while the dialog is open. Cancel leaves them paused, so a later
		// seekTo and start can still play them.
		if(winnerSoundPlayer.isPlaying())
		{
			winnerSoundPlayer.pause();
		}
		if(policeSoundPlayer.isPlaying())
		{
			policeSoundPlayer.pause();
		}

		 AlertDialog.Builder alertbox;
		 // Holo dialog theme from Android 3.0 on, a plain light theme on older versions.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		 {
			 ContextThemeWrapper cw = new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			 alertbox = new AlertDialog.Builder(cw);
		 	// If Android 3.0+
		 	}else{
		 		ContextThemeWrapper cw = new ContextThemeWrapper(this,android.R.style.Theme_Light_NoTitleBar);
			 	alertbox = new AlertDialog.Builder(cw);
		    		// If below Android 3.0
		    	}
		    	alertbox.setTitle("Exit!");
		        alertbox.setMessage("Are you sure you want to leave the Game?");
		        alertbox.setIcon(R.mipmap.ic_launcher);
			alertbox.setPositiveButton("Yes", new ExitDialogListener(this));

			alertbox.setNegativeButton("Cancel",null);
			AlertDialog dialog = alertbox.create();
			dialog.show();
	 }

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_simulator_layout);
				
		context = this;
				
		// One round lasts 90 seconds, which is also the length passed to the timer at the end of
		// onCreate.
		totalTimeMillis = 90000;
		
		backgroundIds = new ArrayList();
		rollerIds = new ArrayList();
		
		counter = 0;
		attemptCount = 0;
		stage = 0;
		
		touchStartAngle = 0;
		savedAngle = 0;
		roundOver = false;
		inTarget = true;
		canTrigger = true;
		currentAngle = 0;
		lockOneHit = false;
		lockTwoHit = false;
		lockThreeHit = false;
		
		lockOneOpened = false;
		lockTwoOpened = false;
		lockThreeOpened = false;
		
		spinEnabled = true;
		firstTouch = true;
		clockwise = true;
		
		keepScreenFlag = true;
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		rootLayout.setKeepScreenOn(keepScreenFlag);

	    DisplayMetrics outMetrics = new DisplayMetrics ();
	    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
	    
	    // Screen height plus a margin of 30 pixels, or 50 when that sum passes 1000. For example,
	    // a height of 800 gives 830, and 1920 gives 1950 first and then 1970.
	    HEIGHT_LIMIT = outMetrics.heightPixels + 30;
	    if(HEIGHT_LIMIT > 1000)
	    {
	    	HEIGHT_LIMIT = outMetrics.heightPixels + 50;
	    }
	    // Look up the AdView as a resource and load a request.
	    adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().a();
	    adView.a(adRequest);
	    
	    AD_MOB_UNIT_ID = getResources().getString(R.string.AD_UNIT_ID);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.a(AD_MOB_UNIT_ID);
		
		Log.d("Ad ID", "ID"+AD_MOB_UNIT_ID);
		interstitialAd.a(new SafeAdListener(this));
		requestAd();
		
		// The six players are created once here and reused for every sound, which is why
		// playRawSound resets a player rather than making a new one.
		sound1Player = MediaPlayer.create(this, R.raw.safe_sound_1);
		sound2Player = MediaPlayer.create(this, R.raw.safe_sound_2);
		sound3Player = MediaPlayer.create(this, R.raw.safe_sound_3);
		unlockSoundPlayer = MediaPlayer.create(this, R.raw.step_unlock_sounds);
		policeSoundPlayer = MediaPlayer.create(this, R.raw.safe_police_catcher);
		winnerSoundPlayer = MediaPlayer.create(this, R.raw.winner_sound);
		vibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
		safeRoller = (ImageView) findViewById(R.id.safe_roller);
		safeBackground = (ImageView) findViewById(R.id.backgrounds_safe);
		timerText = (TextView) findViewById(R.id.timer);		
		nextButton = (ImageView) findViewById(R.id.next_button);
		backButton = (ImageView) findViewById(R.id.back_main);
		safeLayout = (RelativeLayout) findViewById(R.id.safe_layout);
		safeArrows = (ImageView) findViewById(R.id.safe_arrows);
		checkLayout = (LinearLayout) findViewById(R.id.check_layout);
		oneForm = (LinearLayout) findViewById(R.id.one_form);
		twoForm = (LinearLayout) findViewById(R.id.two_form);
		threeForm = (LinearLayout) findViewById(R.id.three_form);
		lockOne = (ImageView) findViewById(R.id.one_lock);
		lockTwo = (ImageView) findViewById(R.id.two_lock);
		lockThree = (ImageView) findViewById(R.id.three_lock);
		policeImage = (ImageView)findViewById(R.id.police);
		repeatButton = (ImageView)findViewById(R.id.repeat);
				
		safeLayout.setOnTouchListener(this);
		
		prefs = getSharedPreferences("My_Pref", MODE_PRIVATE);
		
		nextButton.setOnClickListener(new DelayedClickListener(this));
		backButton.setOnClickListener(new BackToStagesClickListener(this));
		repeatButton.setOnClickListener(new RestartClickListener(this));
		
		// The image lists must be filled before the intent check below, because startRound reads
		// them by stage.
		backgroundIds.add(R.drawable.safe_close_bg_1);
		backgroundIds.add(R.drawable.safe_close_bg_2);
		backgroundIds.add(R.drawable.safe_close_bg_3);
		backgroundIds.add(R.drawable.safe_close_bg_4);
		backgroundIds.add(R.drawable.safe_close_bg_5);
		backgroundIds.add(R.drawable.safe_close_bg_6);
		
		rollerIds.add(R.drawable.safe_close_roller_1);
		rollerIds.add(R.drawable.safe_close_roller_2);
		rollerIds.add(R.drawable.safe_close_roller_3);
		rollerIds.add(R.drawable.safe_close_roller_4);
		rollerIds.add(R.drawable.safe_close_roller_5);
		rollerIds.add(R.drawable.safe_close_roller_6);
		
		
		// Each test reads the extra with a different default, but for a present value the chain
		// just finds the branch equal to it. For example, extra 3 fails the tests for 0, 1 and 2
		// and matches the fourth. A missing extra returns the first default, 0. A value outside 0
		// to 5 matches no branch, so stage stays 0 and startRound is not called.
		Intent i = getIntent();
		if(i.getIntExtra("stage", 0) == 0)
		{
			stage = i.getIntExtra("stage", 0);
			startRound();
		}
		else if(i.getIntExtra("stage", 1) == 1)
		{
			stage = i.getIntExtra("stage", 1);
			startRound();
		}
		else if(i.getIntExtra("stage", 2) == 2)
		{
			stage = i.getIntExtra("stage", 2);
			startRound();
		}
		else if(i.getIntExtra("stage", 3) == 3)
		{
			stage = i.getIntExtra("stage", 3);
			startRound();
		}
		else if(i.getIntExtra("stage", 4) == 4)
		{
			stage = i.getIntExtra("stage", 4);
			startRound();
		}
		else if(i.getIntExtra("stage", 5) == 5)
		{
			stage = i.getIntExtra("stage", 5);
			startRound();
		}
		
		timerText.setText(getString(R.string.timer)+ " "+ totalTimeMillis / 1000 + " "+ getString(R.string.seconds));

		policeAnimation = (AnimationDrawable)policeImage.getDrawable();
		
		// The timer is built after startRound, which does not touch it.
		timer = new SafeCountdownTimer(this, totalTimeMillis, 1000);
	}
	/**
	 * The countdown is paused whenever the activity leaves the foreground.
	 */
	protected void onPause() 
	{
		super.onPause();
		if(timer!=null)
		{
			timer.pause();
		}
	}

	protected void onResume() 
	{
		// Both onStart and onResume resume the timer, so a normal start calls start() twice.
		if(timer!=null)
		{
			timer.start();
		}
		super.onResume();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		if(timer!=null)
		{
			timer.start();
		}
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	protected void onDestroy() 
	{
		// A pending lock check plays the unlock sound, so it is dropped before the release.
		handler.removeCallbacks(timeoutRunnable);
		sound1Player.release();
		sound2Player.release();
		sound3Player.release();
		unlockSoundPlayer.release();
		policeSoundPlayer.release();
		winnerSoundPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{		
				
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			{
				if(firstTouch && !roundOver)
				{
					timer.start();
					firstTouch = false;
				}				
				
				// The angle comes from atan2 of the touch offset from the view centre, with x
				// first and y flipped. A touch straight above the centre gives 0, right of it 90,
				// left of it -90. The int cast drops the fraction, so 45.7 becomes 45.
				touchStartAngle =  (int) Math.toDegrees(Math.atan2(event.getX() - (view.getWidth() / 2), view.getHeight() / 2 - event.getY()));				
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				// Keeps the angle reached so that the next drag adds to it.
				savedAngle = currentAngle;
				break;
			}
			case MotionEvent.ACTION_MOVE: 
			{
				double radians = Math.atan2(event.getX() - (view.getWidth() / 2), view.getHeight() / 2 - event.getY());
				
				if(!roundOver)
				{
					// Rotation is the drag's change of angle added to the saved one. For example,
					// savedAngle 30 with a touch going from 90 to 0 gives 0 + 30 - 90 = -60.
					currentAngle = (int) Math.toDegrees(radians) + savedAngle - touchStartAngle ;
					// Wraps back into -180..180 before the rotation logic sees it. Example:
					// savedAngle 170 plus a 30 degree drag gives 200, stored as -160.
					if(currentAngle < -180) currentAngle += 360;
					if(currentAngle > 180)  currentAngle -= 360;
					handleRotation();
				}
				else
				{
					// While roundOver is set between rounds the dial is held at 0 and
					// handleRotation is skipped, so no sounds or lock checks fire.
					currentAngle = 0;
				}
				
				// Pivot and rotation are applied on every move, even between rounds, so the dial
				// image always matches currentAngle.
				float px = safeRoller.getWidth() / 2;
	            float py = safeRoller.getHeight() / 2;   
	            safeRoller.setPivotX(px);
	            safeRoller.setPivotY(py);
	            safeRoller.setRotation(currentAngle);
	            
	            
			}
		}
		// Returning true consumes ACTION_DOWN, which is what makes Android keep sending the MOVE
		// and UP events of the same gesture here.
		return true;
	}
}
