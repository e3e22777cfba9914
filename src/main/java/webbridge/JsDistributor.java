package webbridge;

import org.jetbrains.annotations.NotNull;

/**
 * The receiver of a web page's bridge calls (see FragmentWebChromeClient): each call by method
 * name, the page's callback id and its JSON parameters, and the page's loading progress.
 */
public interface JsDistributor {

    void distribute(@NotNull String method, @NotNull String callbackId, @NotNull String paramJson);

    void onLoadingProgress(int progress);
}
