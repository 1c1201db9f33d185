/*
 * Bridges native code and the Fyber ad SDK. Native code sends request codes to handleRequest,
 * which dispatches to init, cache, show or currency-check methods that work through the
 * FyberWrapper delegates. Results go back to native code through nativeCall with response codes,
 * and isVideoCurrencyPremium and isIdle read answers back from it. Every method after init
 * dereferences the wrapper that init creates, so init must come first. init also registers a
 * lifecycle actor that sends activity results to the offer wall response or to the video and
 * interstitial delegates, according to the request code.
 */
package com.welletec.android.modules;

import android.content.Intent;

import com.welletec.android.trunk.Lifecycle;
import com.welletec.android.trunk.NativeUse;
import com.welletec.android.trunk.lifecycle.DefaultLifecycleActor;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.utils.FyberLogger;

public class FyberAdapter {
    /**
     * Request codes read by handleRequest; each case casts params to its own layout.
     */
    public static final int kRequestInit = 0;
    public static final int kRequestCache =1;
    public static final int kRequestShow = 2; 
    public static final int kRequestCheckVirtualCurrencyClient = 3;
    public static final int kRequestPlayBillingResolution = 4;
    public static final int kRequestOtherBillingResolution = 5;
    
    /**
     * Response codes passed to nativeCall; the last two are queries whose first returned element
     * is read as a Boolean.
     */
    public static final int kResponseInitStateChanged = 0;
    public static final int kResponseAdNetworkHasCache = 1;
    public static final int kResponseAdNetworkResponded = 2;
    public static final int kResponseWaitForVideoReward=3;
    public static final int kResponseVideoRewardReceived = 4;
    public static final int kResponseIsVideoCurrencyPremium = 5;
    public static final int kResponseIsIdle = 6;
    
    /**
     * The only service id acted on; any other id falls to a default branch that does nothing.
     */
    public static final int kAD_NETWORK_FYBER = 0;
    public static final int kAD_TYPE_OFFER_WALL = 0;
    public static final int kAD_TYPE_REWARDED_VIDEO = 1;
    public static final int kAD_TYPE_INTERSTITIAL = 2;
    
    /**
     * Activity request codes matched in the onActivityResult actor registered by init;
     * showOfferWall passes the offer wall code to startActivityForResult.
     */
    public static final int fyberOfferWallRequestCode = 0x80100;
    public static final int fyberRewardedVideoRequestCode = 0x80101;
    public static final int fyberInterstitialRequestCode = 0x80102;
    

    /**
     * Sent as the second element of a kResponseInitStateChanged payload.
     */
    public static final Integer kInitState_NOT_CALLED = 0;
    public static final Integer kInitState_STARTED = 1;
    public static final Integer kInitState_FAILED = 2;
    public static final Integer kInitState_SUCCEEDED = 3;

    /**
     * Null until init runs; each init replaces it with a new wrapper bound to this adapter.
     */
    private FyberWrapper gFyberWrapper;
    /**
     * Set by showRewardedVideo before launching, and public so it can be read from outside this
     * class.
     */
    public String mCurrencyName;
    
    @NativeUse
    private void handleRequest(int code, Object[] params){
        switch(code){
        case kRequestInit:
            init((String)params[0],(String)params[1],(String)params[2],(Boolean)params[3]);
            break;
        case kRequestCache:
        {
            int nService = (Integer)params[0];
            int nType = (Integer)params[1];
            switch(nType){
            case kAD_TYPE_OFFER_WALL:
                cacheOfferWall(nService);
                break;
            case kAD_TYPE_REWARDED_VIDEO:
                cacheRewardedVideo(nService);
                break;
            case kAD_TYPE_INTERSTITIAL:
                cacheInterstitial(nService);
                break;
            }
        }
        break;
        case kRequestShow:
        {
            int nService = (Integer)params[0];
            int nType = (Integer)params[1];
            switch(nType){
            case kAD_TYPE_OFFER_WALL:
                showOfferWall(nService,(String)params[2]);
                break;
            case kAD_TYPE_REWARDED_VIDEO:
                showRewardedVideo(nService,(String)params[2]);
                break;
            case kAD_TYPE_INTERSTITIAL:
                showInterstitial(nService);
                break;
            }
        }
        break;
        case kRequestCheckVirtualCurrencyClient:
            checkVirtualCurrencyClient((String)params[0]);
            break;
        case kRequestPlayBillingResolution:
        {
            int billingResponseCode = (Integer)params[0];
            playBillingResolution(billingResponseCode);
        }
        break;
        case kRequestOtherBillingResolution:
        {
            int otherBillingResolution = (Integer)params[0];
            otherBillingResolution(otherBillingResolution);
        }
        break;
        }
    }
    
    void response(int code, Object[] params){
        nativeCall(code,params);
    }
    
    /**
     * Payload is [service, state, reason].
     */
    void initStateResponse(Integer service,Integer initState,String reason){
        nativeCall(kResponseInitStateChanged,new Object[]{service,initState,reason});
    }
    
    void setAdNetworkHasCache(Integer service,Integer type,Boolean bHasCache){
        nativeCall(kResponseAdNetworkHasCache,new Object[]{service,type,bHasCache});
    }
    
    void setAdNetworkResponded(Boolean responded){
        nativeCall(kResponseAdNetworkResponded,new Object[]{responded});
    }
    
    public void setWaitForVideoReward(Boolean wait,Boolean isScreenHidingAvoided){
        nativeCall(kResponseWaitForVideoReward,new Object[]{wait,isScreenHidingAvoided});
    }
    
    public void setVideoRewardReceived(Double delta, String currencyName, String transactionId){
        nativeCall(kResponseVideoRewardReceived,new Object[]{delta,currencyName,transactionId});
    }
    
    /**
     * Native code must return a non-null array whose first element is a Boolean; otherwise this
     * throws.
     */
    public boolean isVideoCurrencyPremium(){
        Object[] ret = nativeCall(kResponseIsVideoCurrencyPremium,null);
        return (Boolean)ret[0];  
    }
    
    public boolean isIdle(){
        Object[] ret = nativeCall(kResponseIsIdle,null);
        return (Boolean)ret[0];
    }
    
    /**
     * STARTED is reported before the SDK starts. SUCCEEDED is reported only if start and the
     * settings calls do not throw; a RuntimeException is reported as FAILED with its message. The
     * actor is registered either way, and each call adds another one.
     */
    void init(String fyber_appId, String fyber_token, String iap_ad_unitID, boolean bSandboxBuild){
        gFyberWrapper = new FyberWrapper(this, bSandboxBuild);
        if(bSandboxBuild)
            FyberLogger.enableLogging(true);
        try {
            initStateResponse(kAD_NETWORK_FYBER, kInitState_STARTED, fyber_appId+ ", " + fyber_token);
            Fyber.Settings fyberSettings = Fyber.with(fyber_appId, Lifecycle.gActivity)
                    .withSecurityToken(fyber_token)
                    .start();

            // Turns off the SDK's own user notifications on completion and on reward.
            fyberSettings.notifyUserOnCompletion(false);
            fyberSettings.notifyUserOnReward(false);
            initStateResponse(kAD_NETWORK_FYBER, kInitState_SUCCEEDED,"Succeeded");

        } catch (RuntimeException e) {
            initStateResponse(kAD_NETWORK_FYBER, kInitState_FAILED,e.getLocalizedMessage());
        }
        
        Lifecycle.gActors.addActor(new DefaultLifecycleActor(){
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                switch(requestCode)
                {
                // Any offer wall result, whatever its resultCode, is reported as responded.
                case fyberOfferWallRequestCode:
                   setAdNetworkResponded(true);
                   break;
                case fyberRewardedVideoRequestCode:
                    gFyberWrapper.mRewardedVideoDelegate.onActivityResult(requestCode,resultCode,data);
                   break;
                case fyberInterstitialRequestCode:
                   gFyberWrapper.mInterstitialDelegate.onActivityResult(requestCode,resultCode,data);
                   break;
                }
            }

        });
    }

    /**
     * No work is done for any service; the offer wall is fetched when it is shown.
     */
    void cacheOfferWall(int fyberMarketPlaceID){
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            break;
        default:
            break;
        }

    }
    
    /**
     * Only the Fyber id asks the video delegate for availability.
     */
    void cacheRewardedVideo(int fyberMarketPlaceID){
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            gFyberWrapper.mRewardedVideoDelegate.requestAvailability();
            break;
        default:
            break;
        }
    }
    
    /**
     * Caching here is what lets showInterstitial find an ad later.
     */
    void cacheInterstitial(int fyberMarketPlaceID){
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            gFyberWrapper.mInterstitialDelegate.requestInterstitial();
            break;
        default:
            break;
        }
    }

    
    /**
     * Errors and unavailability report responded=false straight away. An available ad opens an
     * activity whose result reaches the actor from init, which reports responded=true.
     */
    void showOfferWall(int fyberMarketPlaceID,String currencyName){
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            final RequestCallback requestCallback = new RequestCallback() {

                @Override
                public void onRequestError(RequestError error) {
                    gFyberWrapper.MyLog("AdFramework-Fyber:OfferWall:onRequestError:"+error);
                    setAdNetworkResponded(false);
                }

                @Override
                public void onAdAvailable(Intent intent) {
                    Lifecycle.gActivity.startActivityForResult(intent,fyberOfferWallRequestCode);
                }

                @Override
                public void onAdNotAvailable(AdFormat adFormat) {
                    setAdNetworkResponded(false);
                }
            };

            // Call the request() method to request the OfferWall.
            OfferWallRequester.create(requestCallback)
                    .request(Lifecycle.gApplicationContext);

            break;
        default:
            break;
        }

    }
    
    /**
     * The name is stored even when the service id is not Fyber.
     */
    void showRewardedVideo(int fyberMarketPlaceID,String currencyName){
        mCurrencyName = currencyName;
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            gFyberWrapper.mRewardedVideoDelegate.launchRewardedVideoWithCurrency(currencyName);
            break;
        default:
            break;
        }
    }
    
    /**
     * Without a cached interstitial, responded=false is reported and nothing is launched.
     */
    void showInterstitial(int fyberMarketPlaceID){
        switch(fyberMarketPlaceID)
        {
        case kAD_NETWORK_FYBER:
            if(!gFyberWrapper.mInterstitialDelegate.hasInterstitial()){
                setAdNetworkResponded(false);
                break;
            }
            gFyberWrapper.mInterstitialDelegate.launchInterstitial();
            break;
        default:
            break;
        }
    }

    void checkVirtualCurrencyClient(String currencyName){
        gFyberWrapper.mRewardedVideoDelegate.checkVirtualCurrencyClient(currencyName);
    }

    void playBillingResolution(int billingResponseCode){
    }
    
    void otherBillingResolution(int otherBillingResolution){
    }


    /**
     * Implemented in native code; it is the single channel for all responses and queries.
     */
    private native Object[] nativeCall(int code,Object[] args);
}
