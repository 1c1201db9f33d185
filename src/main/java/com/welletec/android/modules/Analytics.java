/*
 * Flurry is set up once through the static oneTimeInit or initIfNeeded, which must run before the
 * instance's init; init throws otherwise. Native code drives an instance through handleRequest to
 * choose a Countly server, start Countly with an app ID and log events. Countly startup is
 * deferred: the requested server is only stored, and evaluateCountlyInit applies it on init and
 * again on each lifecycle start and stop. The static flags gFlurryEnabled and gCountlyEnabled, set
 * during setup, decide which back ends logEvent actually reaches.
 */
package com.welletec.android.modules;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.welletec.android.trunk.Lifecycle;
import com.welletec.android.trunk.NativeUse;
import com.welletec.android.trunk.lifecycle.DefaultLifecycleActor;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

/* This class 
 * initialises the flurry/countly analytics modules
 * and forwards each event to the loggers selected by a mask
 */
public class Analytics {

	/**
	 * eventType values for logEvent; only Flurry tells them apart.
	 */
	public static final int kEventUntimed=0;
	public static final int kEventStartTime=1;
	public static final int kEventEndTime=2;
	/**
	 * Bit flags ORed into loggerMask, so a mask of 3 sends an event to both back ends.
	 */
	public static final int kMaskFlurry=1;
	public static final int kMaskCountly=2;
	/**
	 * Codes read by handleRequest to choose the action and how to cast its args.
	 */
	public static final int kRequestCountlyServer=0;
	public static final int kRequestInit=1;
	public static final int kRequestLogEvent=2;


	/**
	 * Static state shared by every instance; setup writes these flags and logEvent reads them.
	 */
	private static boolean gOneTimeInitCalled=false;
	private static boolean gFlurryEnabled=false;
	private static boolean gCountlyEnabled=false;
	private static boolean gPushRegistered=false;
	private static boolean gEnableOutputToConsole=false;
	private static Class<? extends Activity> gLauncherClass;
	private static String gPushProjectID;
	private static boolean gWithPush=false;
	private static boolean gPushTestMode=false;
	private String mCountlyAppID="";
	/**
	 * Server asked for by native code, compared with the server Countly was last set up for.
	 */
	private String mRequestedCountlyServer="";
	private String mCurrentCountlyServer="";
	
	/**
	 * Writes only when logging was enabled through oneTimeInit.
	 */
	static void MyLog(String message){

        if(gEnableOutputToConsole ) { Log.i("FatApp","Analytics:"+ message); }
	}
	
	
	/**
	 * A null or empty identifier skips Flurry but still marks setup as done, so initIfNeeded will
	 * not try again. When Flurry is set up, a lifecycle actor opens and closes its session on each
	 * start and stop of the current activity.
	 */
	private static void oneTimeInit(String flurryIdentifier,boolean bEnableLogging,Context context){
		gEnableOutputToConsole = bEnableLogging;
		if(flurryIdentifier!=null && !flurryIdentifier.equals("")){
			if(bEnableLogging)
			{
				FlurryAgent.setLogLevel(Log.INFO);
				FlurryAgent.setLogEnabled(true);
			}
			else
				FlurryAgent.setLogEnabled(false);
			FlurryAgent.setLogEvents(true);
			FlurryAgent.init(context,flurryIdentifier);
			Lifecycle.gActors.addActor(new DefaultLifecycleActor(){
				public void onStart(){
					FlurryAgent.onStartSession(Lifecycle.gActivity);
				}

				public void onStop(){
					FlurryAgent.onEndSession(Lifecycle.gActivity);
				}
			});
			gFlurryEnabled=true;
		}
		else
			Log.i("FatApp","Analytics:not initialising Flurry : flurry identifier has not been supplied");
		gOneTimeInitCalled=true;
	}
	
	/**
	 * Uses the application context, while initIfNeeded passes the current activity.
	 */
	public static void oneTimeInit(String flurryIdentifier,boolean bEnableLogging){
		oneTimeInit(flurryIdentifier, bEnableLogging,Lifecycle.gApplicationContext);
	}

	@NativeUse
	public static void initIfNeeded(String flurryIdentifier,boolean bEnableLogging){
		if (gOneTimeInitCalled==false)
			oneTimeInit(flurryIdentifier, bEnableLogging,Lifecycle.gActivity);
	}

	/**
	 * Only stores the settings; they take effect the next time evaluateCountlyInit initialises
	 * Countly for a changed server.
	 */
	@NativeUse
	public static void setPushParams(Class<? extends Activity> launcherClass, String project_id, boolean dbgPush){
		gLauncherClass = launcherClass;
		gPushProjectID = project_id;
		gWithPush = true;
		gPushTestMode = dbgPush;
	}


	/**
	 * Expected args per code: a server String; an app ID String; or Integer mask, Integer type,
	 * Integer count, Double sum, String name and String[] pairs. Any other code is ignored.
	 */
	@NativeUse
    private void handleRequest(int code, Object[] args){
    	switch(code){
    	case kRequestCountlyServer:
    		setCountlyServer((String)args[0]);
    		break;
        case kRequestInit:
            init((String)args[0]);
            break;
        case kRequestLogEvent:
            logEvent((Integer)args[0],(Integer)args[1],(Integer)args[2],(Double)args[3],(String)args[4],(String[])args[5]);
            break;
        }
    }


	
	/**
	 * Nothing changes yet; the switch happens in evaluateCountlyInit.
	 */
	void setCountlyServer(String countly_server){
		mRequestedCountlyServer = countly_server;
		
		
		
	}
	
	/**
	 * Acts only when the requested server differs from the current one. For example, current ""
	 * and requested S starts Countly on S; a later request of "" only clears gCountlyEnabled
	 * without re-initialising. Copying the request into mCurrentCountlyServer makes repeated calls
	 * do nothing until the request changes again.
	 */
	void evaluateCountlyInit()
	{
		if(!mCurrentCountlyServer.equals(mRequestedCountlyServer)){
			if (mRequestedCountlyServer.isEmpty())
			{
				MyLog("disabling logging to countly");
				gCountlyEnabled=false;
			}
			else{
			
				MyLog("enabling logging to countly server "+mRequestedCountlyServer);
				Countly.sharedInstance().init(Lifecycle.gApplicationContext, mRequestedCountlyServer,mCountlyAppID, null, DeviceId.Type.ADVERTISING_ID);
				if(gWithPush && !gPushRegistered)
				{
					Countly.CountlyMessagingMode countly_mode = gPushTestMode?Countly.CountlyMessagingMode.TEST:Countly.CountlyMessagingMode.PRODUCTION;
					Countly.sharedInstance().initMessaging(Lifecycle.gActivity, gLauncherClass, gPushProjectID, countly_mode);
				}
				gCountlyEnabled=true;
			}
			mCurrentCountlyServer=mRequestedCountlyServer;
		}
	}
	
	/**
	 * Throws if oneTimeInit was never called. A null or empty app ID leaves Countly off for good,
	 * because no actor is added.
	 */
	void init(String countly_appID){
		if(gOneTimeInitCalled==false){
			Log.i("FatApp","Analytics:developer error:oneTimeInit() not called");
			throw(new RuntimeException());
		}
		if(countly_appID!=null && countly_appID.length()>0)
	    {
			if(gEnableOutputToConsole)
			{
				MyLog("enabling countly debug output");
				Countly.sharedInstance().setLoggingEnabled(true);
			}
			
	    	mCountlyAppID = countly_appID;
			Lifecycle.gActors.addActor(new DefaultLifecycleActor(){
				// The server is evaluated before starting, so a change takes effect before the
				// session opens.
				public void onStart(){
					evaluateCountlyInit();
					if (gCountlyEnabled==true)
						Countly.sharedInstance().onStart();
				}
				// The old session is stopped before any server change is applied.
				public void onStop(){
					if (gCountlyEnabled==true)
						Countly.sharedInstance().onStop();
					evaluateCountlyInit();
				}
			});
			// Applies a server requested before init, without waiting for the next onStart.
			evaluateCountlyInit();
	    }
	    else
	    	Log.i("FatApp","Analytics:not initialising Countly : app ID has not been supplied");
		
	}

	/**
	 * Pairs are read two at a time: ["a","1","b","","c","3"] gives {a=1}, because b has an empty
	 * value. An odd trailing key is dropped. A null eventPairs throws NullPointerException.
	 */
	void logEvent(int loggerMask,int eventType,int countlyCount,double countlySum,String eventName,String[] eventPairs){
		 Map<String, String> parMap=new HashMap<String, String>(); 
			for (int p=0;p<eventPairs.length;p++)
			{
				if(p<eventPairs.length && p+1<eventPairs.length && eventPairs[p].length()!=0 && eventPairs[p+1].length()!=0)
				{
					parMap.put(eventPairs[p], eventPairs[p+1]);
				   	p++;
				   	continue;
				}
				// stop at the first incomplete or empty key/value pair
				break;
			}
			MyLog("mask:"+loggerMask+":event:"+eventName);
			// Flurry logs untimed events, starts timed events or ends them; any other eventType is
			// ignored.
			if((loggerMask&kMaskFlurry)!=0 && gFlurryEnabled==true)
				if(eventType==kEventUntimed)
				{
					FlurryEventRecordStatus status = FlurryAgent.logEvent(eventName, parMap, false);
					MyLog("flurry:logEvent:"+status);
				}
				else if(eventType==kEventStartTime)
				{					
					FlurryEventRecordStatus status = FlurryAgent.logEvent(eventName, parMap, true);
					MyLog("flurry:logEvent:"+status);
				}
				else if(eventType==kEventEndTime)
				{					
					FlurryAgent.endTimedEvent(eventName, parMap);
					MyLog("flurry:endTimedEvent");
				}
			// Countly receives only untimed events, together with the count and sum.
			if((loggerMask&kMaskCountly)!=0 && gCountlyEnabled==true)
				if(eventType==kEventUntimed)
				{
					Countly.sharedInstance().recordEvent(eventName, parMap, countlyCount, countlySum);
					MyLog("countly:recordEvent");
				}
		}
	}
