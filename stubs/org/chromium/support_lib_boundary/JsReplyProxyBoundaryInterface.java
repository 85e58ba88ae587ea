// Stand-in for the webkit support-library boundary interface JsReplyProxyBoundaryInterface (only the type is used).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
