/*
 * Connects to Google Play Billing, loads product details and tracks which products the user owns.
 * setup connects the client, and on success calculate runs a chain of asynchronous steps: in-app
 * details are queried, then subscription details, then owned in-app purchases, then owned
 * subscriptions, which sets the owned flags. The static lists skudetails and pembelian form one
 * shared catalogue that the static lookups read, so ids must be added before setup. BERUBAH gates
 * whether calculate runs. The empty hook methods are meant to be overridden to show messages and
 * react to events.
 */
package com.velterex.massdensity;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingClass {
	private Activity mActivity=null;
	/**
	 * Details for each SKU returned by the queries, with no SKU stored twice; static, so all
	 * instances and the static getters share one catalogue.
	 */
	private static List<SkuDetails> skudetails=new ArrayList<SkuDetails>();
	/**
	 * Owned flag per entry, kept at the same index as skudetails; SubCheck appends to both
	 * together, so index k in one list matches index k in the other.
	 */
	private static List<Boolean> pembelian=new ArrayList<Boolean>();
	/**
	 * True while the catalogue needs querying; set by resetAllCheck and the add methods, and
	 * cleared only after the subscription purchase query finishes.
	 */
	private static boolean BERUBAH=true; 
	private BillingClient billingClient;
	/**
	 * SKU ids to query as in-app products and, below, as subscriptions; add them before setup,
	 * since calculate runs from the setup callback.
	 */
	private List<String> inappid=new ArrayList<String>();
	private List<String> subappid=new ArrayList<String>();
	
	public BillingClass (Activity mAct){
	this.mActivity=mAct;
	}
	/**
	 * Empty hooks, overridden to show messages and react to setup and purchase-check completion.
	 */
	public void requestSnackbar(final String txt){}
	
	public void onSetupFailed(){}
	public void onSetupFinished(){}
	public void OnCheckPurchaseFinished(){}
	/**
	 * Returns at once when there is no activity. Builds the client with pending purchases enabled
	 * and BillingListener for purchase results, then connects. On OK it runs calculate if needed
	 * and calls onSetupFinished; otherwise it reports the response code and calls onSetupFailed. A
	 * disconnect only shows a message.
	 */
	public void setup(){
		if (this.mActivity==null)return;
		// Establish connection to billing client
		// purchase updates are handled by BillingListener
		this.billingClient = BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(new BillingListener()).build();
       this.billingClient.startConnection(new BillingClientStateListener() {
           @Override
           public void onBillingSetupFinished(BillingResult billingResult) {
               if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
               	if (BillingClass.this.BERUBAH)BillingClass.this.calculate();
                   onSetupFinished();
                   
             } else {
            	   requestSnackbar("Billing Response failed!: "+ billingResult.getResponseCode());
            	   onSetupFailed();
           }
           }
           @Override
           public void onBillingServiceDisconnected() {
           	requestSnackbar("Checking billing service disconnection!");
           }
       });
	}
	/**
	 * Each SubCheck calls nextTask from its response callback, so subscriptions are queried only
	 * after in-app details arrive, and purchases only after both.
	 */
	public void calculate(){ 
		
		if (!BERUBAH)return;
		
		   // query in-app details, then subscription details, then owned purchases
		   new SubCheck(this.inappid,BillingClient.SkuType.INAPP){
			   @Override
			   public void nextTask(){
				   new SubCheck(BillingClass.this.subappid,BillingClient.SkuType.SUBS){
					   @Override
					   public void nextTask(){
						   BillingClass.this.checkPurchased();
					   }
				   };
				   
			   }
		   };
	}
	
	/**
	 * Replaces both lists with new empty ones so their shared indexing starts again from zero; the
	 * next calculate refills them.
	 */
	public void resetAllCheck(){
		
		BillingClass.skudetails=new ArrayList<SkuDetails>();
		BillingClass.pembelian=new ArrayList<Boolean>();
		BillingClass.BERUBAH=true;
		
	}
	/**
	 * Looks up the loaded details for this SKU; if none is loaded yet, for example before setup
	 * finishes, it returns without launching the flow. The outcome arrives in BillingListener.
	 */
	public void Buy(String skuid){
		int mendaftar=-1;
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (skuid.equals(jskuid)){
				mendaftar=i;
				break;
			}
		}
		if (mendaftar<0)return;
		BillingFlowParams flowParams = BillingFlowParams.newBuilder()
          .setSkuDetails(BillingClass.skudetails.get(mendaftar))
          .build();
  this.billingClient.launchBillingFlow(mActivity, flowParams);
	}
        private void checkPurchased(){
  	  this.checkPurchased(BillingClient.SkuType.INAPP);
        }
      /**
       * Sets the flag of every loaded SKU found among the owned purchases. After INAPP it queries
       * SUBS; after SUBS it clears BERUBAH and fires OnCheckPurchaseFinished. Flags are only set
       * to true here, so they fall back to false only through resetAllCheck.
       */
      private void checkPurchased(final String type){
      	this.billingClient.queryPurchasesAsync( type, new PurchasesResponseListener() {
             @Override
             public void onQueryPurchasesResponse(BillingResult billingResult,List<Purchase> purchases) {
             	 
             	for (int i=0;i<purchases.size();i++){
             		Purchase purchase=purchases.get(i);
             		 for (int j=0;j<purchase.getSkus().size();j++){
                 		for (int k=0;k<BillingClass.skudetails.size();k++){
                 			if (purchase.getSkus().get(j).equals(BillingClass.skudetails.get(k).getSku())){
                 				BillingClass.pembelian.set(k,true);
                 			}
                 		}
                 		
                 	}
             	}
             	if (type.equals(BillingClient.SkuType.INAPP)){
             		BillingClass.this.checkPurchased(BillingClient.SkuType.SUBS);
             	} else {
             		BillingClass.this.BERUBAH=false;
             		 BillingClass.this.OnCheckPurchaseFinished();
             	}
               }
         });
      }
	  
	/**
	 * Receives the results of launched purchase flows: on OK each purchase goes to handlePurchase,
	 * and every other code only shows a message.
	 */
	private class BillingListener implements PurchasesUpdatedListener{
	    @Override
	        public void onPurchasesUpdated(BillingResult billingResult,List<Purchase> purchases) {
	     if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK
	                && purchases != null) {
	            for (Purchase purchase : purchases) {
	                handlePurchase(purchase);
	            }
	        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
	            // Handle an error caused by a user cancelling the purchase flow.
	        	requestSnackbar("User canceled purchase");
	        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
	        	requestSnackbar("Item Owned");
	        }
	     
	        else {
	        	// Handle any other error codes.
	        	requestSnackbar("Purchase failed!");
	        }
	       
	    }
	}
	
	/**
	 * Only the PURCHASED state is handled, so pending purchases are left as they are. After the
	 * flags are set, an unacknowledged purchase is acknowledged, and the thank-you message shows
	 * whatever the acknowledge result is.
	 */
	private void handlePurchase(Purchase purchase) {
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			//if item is purchased
			for (int i=0;i<purchase.getSkus().size();i++){
				for (int j=0;j<BillingClass.skudetails.size();j++){
					if (purchase.getSkus().get(i).equals(BillingClass.skudetails.get(j).getSku())){
						//keep track of purchased
						BillingClass.pembelian.set(j, true);
						break;
					}
				}
			}
			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams =AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
				billingClient.acknowledgePurchase(acknowledgePurchaseParams,new AcknowledgePurchaseResponseListener() {
					@Override
					public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
						requestSnackbar("Thank you for purchased Computational Lab app. You need restart this phone to hide all ads.");
					}
				});
			}
		}
		
	}
	public  void addInnAppId(String a){
		
		this.inappid.add(a);
		this.BERUBAH=true;
	}
	public  void addSubAppId(String a){
		
		this.subappid.add(a);
		this.BERUBAH=true;
	}
	/**
	 * Linear search of the shared catalogue; gives false both for an SKU that is not loaded and
	 * for one that is not owned.
	 */
	public static boolean isPurchased(String skuid){
		boolean purchased=false;
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (jskuid.equals(skuid)){
				purchased=BillingClass.pembelian.get(i);
				break;
			}
		}
		
		
		return purchased;
	
	}
	/**
	 * Gives an empty string when the SKU is not loaded; getDescription and getPrice work the same
	 * way.
	 */
	public static String getTitle(String skuid){
		String title="";
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (jskuid.equals(skuid)){
				title=BillingClass.skudetails.get(i).getTitle();
				break;
			}
		}
		
		
		return title;
	
	}
	public static String getDescription(String skuid){
		String description="";
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (jskuid.equals(skuid)){
				description=BillingClass.skudetails.get(i).getDescription();
				break;
			}
		}
		
		
		return description;
	
	}
	public static String getPrice(String skuid){
		String price="";
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (jskuid.equals(skuid)){
				price=BillingClass.skudetails.get(i).getPrice();
				break;
			}
		}
		return price;
	
	}
	/**
	 * Maps the subscription period code to text through the pair table, with the code at index 2j
	 * and its text at 2j+1. For example, P3M matches at j=2, which gives index 5, "three months".
	 * An unmatched period or an unloaded SKU gives an empty string.
	 */
	public static String getPeriod(String skuid){
		String period="";
		for (int i=0;i<BillingClass.skudetails.size();i++){
			String jskuid=BillingClass.skudetails.get(i).getSku();
			if (jskuid.equals(skuid)){
				// pairs of ISO 8601 period code and readable text
				String[] convertpd=new String[]{"P1W","one week","P1M","one month","P3M","three months","P6M","six months","P1Y","one year"};
				int found=-1;
				for (int j=0;j<5;j++){
					if (convertpd[j*2+0].equals(BillingClass.skudetails.get(i).getSubscriptionPeriod())){
						found=j;
						break;
					}
				}
				if (found>=0)period=convertpd[found*2+1];
				break;
			}
		}
		return period;
	
	}
	/**
	 * The constructor sends the query, so creating an instance is the whole call; nextTask is the
	 * continuation and runs after the response, whether or not it succeeded. With no client the
	 * constructor returns before querying, so nextTask does not run and the chain stops.
	 */
	public class SubCheck{
		public SubCheck(List<String> skuid,String type){
		    if (BillingClass.this.billingClient==null)return;
		    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		    params.setSkusList(skuid).setType(type);
		    BillingClass.this.billingClient.querySkuDetailsAsync(params.build(),
		        new SkuDetailsResponseListener() {
		            @Override
		            public void onSkuDetailsResponse(BillingResult billingResult,
		                        List<SkuDetails> skuDetailsList) {
		            	// New SKUs are appended to both lists together with a false flag, and SKUs
		            	// already present are skipped, so repeated calculate runs do not grow the
		            	// lists.
		            	if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK&&skuDetailsList!=null) {
		            		   for (SkuDetails temp : skuDetailsList) {
		            			   boolean cekdouble=false;
		            		      for (int i=0;i<BillingClass.skudetails.size();i++){
		            		    	  if (BillingClass.skudetails.get(i).getSku().equals(temp.getSku())){
		            		    		  cekdouble=true;
		            		    		  break;
		            		    	  }
		            		    	  
		            		    	  
		            		      }
		            		      if (!cekdouble){
		            		    	  BillingClass.skudetails.add(temp);
		            		    	  BillingClass.pembelian.add(false);
		            		      }
		            		     
		            		      }
		            	}
		                
		                nextTask();
		            }
		        });
		}
		public void nextTask(){
			
		}
	}
	/**
	 * Joins each details string with its owned flag into one message for requestSnackbar.
	 */
	public void printSKU(){
		String tulis="";
		for (int i=0;i<BillingClass.skudetails.size();i++){
			tulis=tulis+BillingClass.skudetails.get(i).toString();
			tulis=tulis+"pembelian:"+String.valueOf(BillingClass.pembelian.get(i));
		}
	requestSnackbar(tulis);	
	}
	
}
