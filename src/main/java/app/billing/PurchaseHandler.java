/*
 * Serves as one callback object for in-app billing, ad views and Google Play services tasks: the
 * final type field picks what each callback does, and owner holds the context object that the
 * callback casts to. For hint purchases, a type 10, 12, 14 or 16 handler gets the billing setup
 * result and queries one product. It passes along a child handler of type 9, 11, 13 or 15 that
 * owns it, and that child follows the owner chain back to the screen to launch the purchase flow.
 * The remove-ads purchase uses the same parent and child pattern, with the default setup branch
 * and type 19. Type 17 and the default response branch only read formatted prices into the screens
 * and post UI updates. Outside billing, accept sends a one-way binder request built from owner,
 * then rewrites failed app set ID lookups, and onConfigurationChanged forwards to an AdView.
 */
package app.billing;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.hints.AdLoadTask;
import app.hints.BillingPurchaseListener;
import app.hints.BillingSetupRunnable;
import app.hints.GetHintsClickListener;
import app.hints.GetHintsSetupListener;
import app.hints.GetHintsSetupRunnable;
import app.hints.PriceUpdateTask;
import app.hints.RemoveAdsClickListener;

import binder.BaseProxy;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.RemoveAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each instance must be registered only for the callback its type expects, because most switch
 * branches, including the default ones, cast owner to a specific class and fail on any other.
 */
public final class PurchaseHandler implements Continuation, ProductDetailsResponseListener, AdViewParentApi, BillingClientStateListener, RemoteCall {
    /**
     * The class this must hold depends on type: GetHintsClickListener for 10 to 16, a parent
     * PurchaseHandler for 9, 11, 13, 15 and 19, GetHintsSetupRunnable for 17, a Parcelable or null
     * for accept, an AppSetIdClient for then, and an AdView for onConfigurationChanged. It is
     * public and not final, so callers can set it after construction.
     */
    public Object owner;
    /**
     * Fixed at construction and read by every switch, so a handler keeps one role for its whole
     * life.
     */
    public final int type;

    /**
     * Leaves owner null, so accept on this handler writes the 0 marker and no request data.
     */
    public PurchaseHandler() {
        this.type = 4;
    }

    /**
     * The billing result is ignored; only the purchase list is kept, stored as owner under type 6.
     */
    public PurchaseHandler(BillingResult billingResult, ArrayList purchases) {
        this.type = 6;
        this.owner = purchases;
    }

    /**
     * The general constructor used for the parent and child handlers; the caller must pair type
     * with an owner of the class that type's branches cast to.
     */
    public PurchaseHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void accept(Object client, Object completionSource) {
        try {
            BaseGmsClient serviceClient = (BaseGmsClient) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            // getService returns the bound interface, which is cast to BaseProxy to reach its
            // descriptor string and raw binder.
            BaseProxy proxy = (BaseProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            // The interface token has to be written first so the receiving side can check the
            // descriptor before it reads the payload.
            parcel.writeInterfaceToken(proxy.descriptor);
            // owner must be a Parcelable or null here; any other class fails this cast, and the
            // catch below rethrows the ClassCastException.
            Parcelable requestData = (Parcelable) this.owner;
            if (requestData == null) {
                // A 0 flag tells the reader that no object follows, and a 1 flag means the
                // parcelled object comes next, so a null request can still be sent.
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                requestData.writeToParcel(parcel, 0);
            }
            try {
                // One-way call, no reply parcel
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // Reached only after transact returns; if it throws, setResult is skipped and the
            // exception leaves through the catch.
            source.setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw only satisfies the compiler. It lets
            // checked exceptions such as RemoteException from transact escape accept without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Types 10, 12, 14 and 16 each query one hint product. Each hands the result to a new
        // handler of the next lower type (9, 11, 13, 15) that owns this handler. Types 10 to 16
        // need a GetHintsClickListener owner.
        switch (this.type) {
            case 10: {
                // The same build of a one-product INAPP query repeats in each hint case; only the
                // product ID and the child's type change.
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("buy_50_hints");
                productBuilder.setProductType(BillingClient.ProductType.INAPP);
                QueryProductDetailsParams.Product product = productBuilder.build();
                queryBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).hintsScreen.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(9, this));
                break;
            }
            case 12: {
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("buy_120_hints");
                productBuilder.setProductType(BillingClient.ProductType.INAPP);
                QueryProductDetailsParams.Product product = productBuilder.build();
                queryBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).hintsScreen.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(11, this));
                break;
            }
            case 14: {
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("buy_300_hints");
                productBuilder.setProductType(BillingClient.ProductType.INAPP);
                QueryProductDetailsParams.Product product = productBuilder.build();
                queryBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).hintsScreen.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(13, this));
                break;
            }
            case 16: {
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("buy_800_hints");
                productBuilder.setProductType(BillingClient.ProductType.INAPP);
                QueryProductDetailsParams.Product product = productBuilder.build();
                queryBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).hintsScreen.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(15, this));
                break;
            }
            case 18:
                // 0 is the billing library's OK response code; any other code takes no action in
                // this handler.
                if (billingResult.getResponseCode() == 0) {
                    // Billing setup succeeded
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // Each successful setup creates a new single-thread executor to run the task,
                    // and shuts it down so its thread ends once the task is done.
                    executor.execute(new AdRetryTask(13, this));
                    executor.shutdown();
                }
                break;
            // Every type other than 10, 12, 14, 16 and 18 lands here and is treated as the
            // remove-ads purchase: owner must be a RemoveAdsClickListener, and the response goes
            // to a type 19 child.
            default: {
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("remove_ads_1");
                productBuilder.setProductType(BillingClient.ProductType.INAPP);
                QueryProductDetailsParams.Product product = productBuilder.build();
                queryBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams query = queryBuilder.build();
                ((RemoveAdsClickListener) this.owner).ads.billingClient.queryProductDetailsAsync(query, new PurchaseHandler(19, this));
                break;
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the four hint setup types log the disconnect; every other type returns silently,
        // and nothing here reconnects.
        switch (this.type) {
            case 10:
                Log.e("test", "onBillingServiceDisconnected 50Hints");
                break;
            case 12:
                Log.e("test", "onBillingServiceDisconnected 120Hints");
                break;
            case 14:
                Log.e("test", "onBillingServiceDisconnected 300Hints");
                break;
            case 16:
                Log.e("test", "onBillingServiceDisconnected 800Hints");
                break;
            default:
                return;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // Types 9, 11, 13, 15 and 19 launch purchases, while 17 and the default branch only read
        // prices.
        switch (this.type) {
            case 9:
                Log.e("test", "if (productDetailsList != null)");
                // A flow is launched for each returned product, so an empty list launches nothing.
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    Log.e("test", "productDetails = " + productDetails);
                    // Each flow carries exactly one ProductDetailsParams, so returned products are
                    // never bundled into a single purchase.
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    Log.e("test", "launchBillingFlow");
                    // Here owner is the type 10 handler that ran the query, and its owner is the
                    // GetHintsClickListener. Both casts must hold.
                    GetHints getHints = ((GetHintsClickListener) ((PurchaseHandler) this.owner).owner).hintsScreen;
                    // GetHints is both the Activity that hosts the purchase flow and the holder of
                    // the billing client.
                    getHints.billingClient.launchBillingFlow(getHints, flowParams);
                }
                return;
            // Same steps as type 9; the product was chosen by the type 12 parent that created this
            // handler.
            case 11:
                Log.e("test", "if (productDetailsList != null)");
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    Log.e("test", "productDetails = " + productDetails);
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    Log.e("test", "launchBillingFlow");
                    GetHints getHints = ((GetHintsClickListener) ((PurchaseHandler) this.owner).owner).hintsScreen;
                    getHints.billingClient.launchBillingFlow(getHints, flowParams);
                }
                return;
            // Same steps as type 9, for the product queried by the type 14 parent.
            case 13:
                Log.e("test", "if (productDetailsList != null)");
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    Log.e("test", "productDetails = " + productDetails);
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    Log.e("test", "launchBillingFlow");
                    GetHints getHints = ((GetHintsClickListener) ((PurchaseHandler) this.owner).owner).hintsScreen;
                    getHints.billingClient.launchBillingFlow(getHints, flowParams);
                }
                return;
            // Same steps as type 9, for the product queried by the type 16 parent.
            case 15:
                Log.e("test", "if (productDetailsList != null)");
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    Log.e("test", "productDetails = " + productDetails);
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    Log.e("test", "launchBillingFlow");
                    GetHints getHints = ((GetHintsClickListener) ((PurchaseHandler) this.owner).owner).hintsScreen;
                    getHints.billingClient.launchBillingFlow(getHints, flowParams);
                }
                return;
            // Reads the prices of all four hint products instead of buying; the product IDs decide
            // which price field each result fills.
            case 17:
                Log.e("test", "onProductDetailsResponse");
                Log.e("test", "if (productDetailsList != null)");
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    String productId;
                    boolean isFiftyHints;
                    // If reading the product ID throws, the product is logged and skipped with
                    // continue, before the price branches run.
                    try {
                        productId = productDetails.getProductId();
                        Log.e("test", "ProductId = " + productId);
                                isFiftyHints = productId.equalsIgnoreCase("buy_50_hints");
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // The price holder is read again on each pass, and owner must be a
                    // GetHintsSetupRunnable.
                    GetHintsSetupListener setupListener = ((GetHintsSetupRunnable) this.owner).owner;
                    try {
                        // Example: a product with ID BUY_120_HINTS fails this test but matches the
                        // next one because case is ignored, so it sets hintTwoPrice and posts
                        // PriceUpdateTask with index 1. An ID that matches none of the four
                        // branches is ignored.
                        if (isFiftyHints) {
                            Log.e("test", "if ProductId");
                            // A product with no one-time offer makes
                            // getOneTimePurchaseOfferDetails return null. The dereference then
                            // throws, the catch below logs it, and the loop moves on to the next
                            // product.
                            setupListener.hintsScreen.hintOnePrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            Log.e("test", "formattedPrice = " + setupListener.hintsScreen.hintOnePrice);
                            // The price field is written on the callback's thread, and the screen
                            // update is posted to the main thread with an index of 0 to 3 that
                            // tells the products apart.
                            setupListener.hintsScreen.runOnUiThread(new PriceUpdateTask(this, 0));
                        } else if (productId.equalsIgnoreCase("buy_120_hints")) {
                            Log.e("test", "if ProductId");
                            setupListener.hintsScreen.hintTwoPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            Log.e("test", "formattedPrice = " + setupListener.hintsScreen.hintTwoPrice);
                            setupListener.hintsScreen.runOnUiThread(new PriceUpdateTask(this, 1));
                        } else if (productId.equalsIgnoreCase("buy_300_hints")) {
                            Log.e("test", "if ProductId");
                            setupListener.hintsScreen.hintThreePrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            Log.e("test", "formattedPrice = " + setupListener.hintsScreen.hintThreePrice);
                            setupListener.hintsScreen.runOnUiThread(new PriceUpdateTask(this, 2));
                        } else if (productId.equalsIgnoreCase("buy_800_hints")) {
                            Log.e("test", "if ProductId");
                            setupListener.hintsScreen.hintFourPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            Log.e("test", "formattedPrice = " + setupListener.hintsScreen.hintFourPrice);
                            setupListener.hintsScreen.runOnUiThread(new PriceUpdateTask(this, 3));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            // Here owner is the default-branch setup handler, and its own owner is the
            // RemoveAdsClickListener; both casts must hold.
            case 19:
                for (ProductDetails productDetails : list) {
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                    BillingFlowParams flowParams = flowBuilder.build();
                    RemoveAds removeAds = ((RemoveAdsClickListener) ((PurchaseHandler) this.owner).owner).ads;
                    // RemoveAds serves as the Activity for the flow as well as the holder of the
                    // billing client.
                    removeAds.billingClient.launchBillingFlow(removeAds, flowParams);
                }
                return;
            // Every type not listed above is treated as the remove-ads price lookup with a
            // BillingSetupRunnable owner; its listener is read once, before the loop.
            default:
                BillingPurchaseListener billingPurchaseListener = ((BillingSetupRunnable) this.owner).listener;
                Log.e("test", "onProductDetailsResponse");
                Log.e("test", "if (productDetailsList != null)");
                for (ProductDetails productDetails : list) {
                    Log.e("test", "for");
                    try {
                        String productId = productDetails.getProductId();
                        Log.e("test", "ProductId = " + productId);
                        // Only remove_ads_1, in any letter case, sets priceValue; a failure while
                        // reading a product is logged and the loop goes on.
                        if (productId.equalsIgnoreCase("remove_ads_1")) {
                            Log.e("test", "if ProductId");
                            billingPurchaseListener.ads.priceValue = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            Log.e("test", "formattedPrice = " + billingPurchaseListener.ads.priceValue);
                            // The price is stored first, then the UI-side work is posted to the
                            // main thread.
                            billingPurchaseListener.ads.runOnUiThread(new AdLoadTask(4, this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    /**
     * owner must be the AdView whose configuration changed.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Calls the AdView superclass implementation through its accessor
        AdView.access$001((AdView) this.owner, configuration);
    }

    /**
     * Continuation for an app set ID lookup whose owner is an AppSetIdClient. Some failure codes
     * retry on fallbackClient, two become plain exceptions with a message, and success,
     * cancellation and every other failure pass through unchanged.
     */
    @Override
    public Object then(Task task) {
        // Cancelled tasks are excluded, so a cancel is never retried or rewrapped.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                // Example: a task that fails with status 15 skips the first two checks and returns
                // a failed task with the timeout message, while a status matching none of the
                // checks falls through to return the original task.
                int statusCode = ((ApiException) exception).getStatusCode();
                // For these four codes the lookup is repeated on the client stored in
                // owner.fallbackClient, and that task's result replaces this one.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    // Fall back to the second client for these status codes
                    return ((AppSetIdClient) this.owner).fallbackClient.getAppSetIdInfo();
                }
                // The replacement is a plain Exception, so callers downstream no longer see the
                // ApiException or its status code.
                if (statusCode == 43000) {
                    // Handle internal errors
                    Exception exception2 = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    // Tasks.forException returns a task that has already failed, so the
                    // continuation chain fails with this message.
                    return Tasks.forException(exception2);
                }
                if (statusCode == 15) {
                    // Handle timeouts
                    Exception exception3 = new Exception("The operation to get app set ID timed out. Please try again later.");
                    return Tasks.forException(exception3);
                }
            }
        }
        // Failures that are not ApiException also reach here and are returned unchanged.
        return task;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException; the cast is unchecked and erased, so
        // the original throwable, checked or not, propagates unchanged, and no return value is
        // ever produced.
        throw (T) thrown;
    }
}
