// Stand-in for GMA web view options (no members used).
package webview;

public class WebViewOptions {
}
