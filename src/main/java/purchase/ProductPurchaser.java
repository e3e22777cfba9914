package purchase;

import android.app.Activity;
import android.webkit.WebView;

import com.torrelia.framwork.base.FragmentWebChromeClient;
import com.torrelia.framwork.bean.prop.ProductDetailsEntity;

/**
 * Buys a product the store page sends ("sendProduct") for the page shown in webView. The
 * payment service of the store is not rebuilt: this is a plain stand-in that makes no payment,
 * so a purchase leaves the page as it is (unpaid).
 */
public class ProductPurchaser {
    private final Activity activity;
    private final WebView webView;
    private final FragmentWebChromeClient chromeClient;

    public ProductPurchaser(Activity activity, WebView webView, FragmentWebChromeClient chromeClient) {
        this.activity = activity;
        this.webView = webView;
        this.chromeClient = chromeClient;
    }

    /**
     * Would pay for product; the stand-in pays nothing.
     */
    public void purchase(Activity activity, ProductDetailsEntity product) {
    }
}
