package app.billing;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play services app set ID client that PurchaseHandler.then falls back to; no
 * screen reaches it. fallbackClient holds the second client.
 */
public abstract class AppSetIdClient {
    public AppSetIdClient fallbackClient;

    public abstract Task getAppSetIdInfo();
}
